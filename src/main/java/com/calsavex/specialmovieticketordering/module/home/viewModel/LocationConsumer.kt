/*
 * Passes the location held in a shared reference to an action, which requires the reference to be
 * filled first.
 */
package com.calsavex.specialmovieticketordering.module.home.viewModel

import com.amap.api.location.AMapLocation
import kotlin.jvm.internal.Ref

class LocationConsumer(
    private val action: (AMapLocation) -> Unit,
    private val locationInfo: Ref.ObjectRef<AMapLocation?>
) {
    fun consume() {
        // Throws NullPointerException if no location was stored.
        action(locationInfo.element!!)
    }
}
