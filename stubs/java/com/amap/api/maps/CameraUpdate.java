// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

/** A camera change; its fields are sent to the map page as JSON. */
public final class CameraUpdate {
    public final String type;
    public Float bearing;
    public LatLngBounds bounds;
    public Integer padding;

    CameraUpdate(String type) {
        this.type = type;
    }
}
