/*
 * Locates the device for the city picker. locate passes a shared ref to CityLocationFetcher and,
 * if a fix was left in it, hands the fix to LocationConsumer, whose callback updates the app-wide
 * location and locatedCity.
 */
package com.calsavex.specialmovieticketordering.module.home.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.calsavex.specialmovieticketordering.MyApplication
import com.calsavex.specialmovieticketordering.module.base.MYBaseViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class CitySelectViewModel(app: Application) : MYBaseViewModel(app) {
    /** City of the latest fix; null while none has arrived. */
    val locatedCity = MutableLiveData<String?>(MyApplication.location.value?.city)

    fun locate() {
        val locationInfo = Ref.ObjectRef<AMapLocation?>()
        viewModelScope.launch {
            CityLocationFetcher(this@CitySelectViewModel, locationInfo).fetch()
            // A null ref means no fix, so neither the shared location nor locatedCity changes.
            if (locationInfo.element != null) {
                LocationConsumer({
                    MyApplication.location.value = it
                    locatedCity.value = it.city
                }, locationInfo).consume()
            }
        }
    }
}
