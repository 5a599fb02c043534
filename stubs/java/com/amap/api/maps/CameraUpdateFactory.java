// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate changeBearing(float bearing) {
        CameraUpdate update = new CameraUpdate("changeBearing");
        update.bearing = bearing;
        return update;
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        CameraUpdate update = new CameraUpdate("newLatLngBounds");
        update.bounds = bounds;
        update.padding = padding;
        return update;
    }
}
