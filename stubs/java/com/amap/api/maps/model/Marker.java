// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.amap.api.maps.model;

import app.device.OverlayManager;

/** A marker on the map page; changes are sent to the page through its overlay manager. */
public final class Marker {
    private final OverlayManager overlays;
    private final MarkerOptions options;
    private final String id;

    public Marker(OverlayManager overlays, MarkerOptions options, String id) {
        this.overlays = overlays;
        this.options = options;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public float getRotateAngle() {
        return options.getRotateAngle();
    }

    public void setPosition(LatLng position) {
        options.position(position);
        overlays.update(id, options);
    }

    public void setRotateAngle(float angle) {
        options.rotateAngle(angle);
        overlays.update(id, options);
    }

    public void showInfoWindow() {
        overlays.showInfoWindow(this);
    }

    public void remove() {
        overlays.remove(id);
    }
}
