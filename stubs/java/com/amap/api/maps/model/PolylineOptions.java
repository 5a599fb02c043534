// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Polyline settings; sent to the map page as JSON. */
public final class PolylineOptions implements Cloneable {
    private List<LatLng> points = new ArrayList<LatLng>();

    public PolylineOptions add(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    @Override
    public PolylineOptions clone() {
        try {
            PolylineOptions copy = (PolylineOptions) super.clone();
            copy.points = new ArrayList<LatLng>(points);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
