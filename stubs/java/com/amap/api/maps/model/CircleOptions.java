// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.amap.api.maps.model;

/** Circle settings; sent to the map page as JSON. */
public final class CircleOptions implements Cloneable {
    private LatLng center;
    private double radius;
    private int fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    public CircleOptions clone() {
        try {
            return (CircleOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
