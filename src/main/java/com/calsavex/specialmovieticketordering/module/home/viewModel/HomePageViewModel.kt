/*
 * Locates the device and calls MyApi for the city list and for a city's movies, each in
 * viewModelScope with AGENT_ID, APP_ID and a signature from apiSign. API results go to the
 * callers' lambdas rather than to LiveData, while a location fix goes to MyApplication.location.
 */
package com.calsavex.specialmovieticketordering.module.home.viewModel

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.amap.api.location.AMapLocation
import com.calsavex.specialmovieticketordering.MyApplication
import com.calsavex.specialmovieticketordering.data.bean.CityBean
import com.calsavex.specialmovieticketordering.data.bean.MovieBean
import com.calsavex.specialmovieticketordering.data.net.MyApi
import com.calsavex.specialmovieticketordering.module.base.MYBaseViewModel
import com.calsavex.specialmovieticketordering.module.movie.AGENT_ID
import com.calsavex.specialmovieticketordering.module.movie.APP_ID
import com.calsavex.specialmovieticketordering.module.movie.apiSign
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class HomePageViewModel(app: Application, val api: MyApi) : MYBaseViewModel(app) {

    /** Locates the device and keeps the fix in MyApplication.location. */
    fun locate() {
        val locationInfo = Ref.ObjectRef<AMapLocation?>()
        viewModelScope.launch {
            HomeLocationFetcher(this@HomePageViewModel, locationInfo).fetch()
            // Without a fix in the ref, MyApplication.location keeps its previous value.
            if (locationInfo.element != null) {
                LocationActionHandler({ MyApplication.location.value = it }, locationInfo).handle()
            }
        }
    }

    fun getCityList(success: (List<CityBean>) -> Unit) {
        // The callback wrapper is built before launching and is invoked with the response's data.
        val callback = CityListCallback(success)
        viewModelScope.launch {
            callback(api.getCityList(AGENT_ID, APP_ID, apiSign()).data)
        }
    }

    fun getCityMovies(cityId: Int, success: (List<MovieBean>) -> Unit) {
        viewModelScope.launch {
            // city_id is signed as a string pair, while the request itself gets cityId.
            val sign = apiSign("city_id" to cityId.toString())
            // A null data field becomes an empty list, so success always receives a list.
            success(api.getCityMovies(AGENT_ID, APP_ID, cityId, sign).data ?: emptyList())
        }
    }

    companion object {
        /** The home's view model, shared by the home page and its movie page. */
        fun get(activity: FragmentActivity) = ViewModelProvider(activity, viewModelFactory {
            // The factory runs only when the activity has no instance yet; later calls return the
            // existing one with its api.
            initializer { HomePageViewModel(activity.application, MyApi.create(activity)) }
        })[HomePageViewModel::class.java]
    }
}
