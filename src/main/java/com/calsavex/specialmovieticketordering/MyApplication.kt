package com.calsavex.specialmovieticketordering

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation

class MyApplication : Application() {
    companion object {
        // The device's last position; null until the first fix arrives.
        val location = MutableLiveData<AMapLocation>()
    }
}
