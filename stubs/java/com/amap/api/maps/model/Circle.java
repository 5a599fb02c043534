// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.amap.api.maps.model;

import app.device.OverlayManager;

public final class Circle {
    private final OverlayManager overlays;
    private final CircleOptions options;
    private final String id;

    public Circle(OverlayManager overlays, CircleOptions options, String id) {
        this.overlays = overlays;
        this.options = options;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCenter(LatLng center) {
        options.center(center);
        overlays.update(id, options);
    }

    public void setRadius(double radius) {
        options.radius(radius);
        overlays.update(id, options);
    }

    public void setFillColor(int color) {
        options.fillColor(color);
        overlays.update(id, options);
    }

    public void remove() {
        overlays.remove(id);
    }
}
