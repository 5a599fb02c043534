/*
 * Sets AMap privacy consent using the home view model's context, initializes the location client,
 * then stores the fetched location in the caller's shared reference.
 */
package com.calsavex.specialmovieticketordering.module.home.viewModel

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.calsavex.specialmovieticketordering.util.LocationHelper
import kotlin.jvm.internal.Ref

class HomeLocationFetcher(
    private val model: HomePageViewModel,
    private val locationInfo: Ref.ObjectRef<AMapLocation?>
) {
    suspend fun fetch() {
        AMapLocationClient.updatePrivacyShow(model.context, true, true)
        AMapLocationClient.updatePrivacyAgree(model.context, true)

        // Client setup follows the two privacy calls, so consent is in place before it runs.
        LocationHelper.initClient(model.context)
        locationInfo.element = LocationHelper.getLocation()
    }
}
