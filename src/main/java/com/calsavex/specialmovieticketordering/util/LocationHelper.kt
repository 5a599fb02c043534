/*
 * Wraps one shared location client for single fixes: initClient must run first, then getLocation
 * suspends until the client reports a location.
 */
package com.calsavex.specialmovieticketordering.util

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object LocationHelper {
    private var client: AMapLocationClient? = null

    fun initClient(context: Context) {
        client = AMapLocationClient(context.applicationContext).apply {
            // Each start gives one location and then stops.
            setLocationOption(AMapLocationClientOption().setOnceLocation(true))
        }
    }

    /** Waits for the next fix of the client made by initClient; null when there is no client. */
    suspend fun getLocation(): AMapLocation? {
        val locationClient = client ?: return null
        return suspendCancellableCoroutine { cont ->
            locationClient.setLocationListener { cont.resume(it) }
            // Cancelling the waiting coroutine stops the client.
            cont.invokeOnCancellation { locationClient.stopLocation() }
            // Started after the listener is set, so the first fix is not missed.
            locationClient.startLocation()
        }
    }
}
