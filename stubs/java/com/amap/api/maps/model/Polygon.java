// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.amap.api.maps.model;

import app.device.OverlayManager;

public final class Polygon {
    private final String id;

    public Polygon(OverlayManager overlays, PolygonOptions options, String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
