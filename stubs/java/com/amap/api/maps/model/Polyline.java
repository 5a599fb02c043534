// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.amap.api.maps.model;

import app.device.OverlayManager;

public final class Polyline {
    private final String id;

    public Polyline(OverlayManager overlays, PolylineOptions options, String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
