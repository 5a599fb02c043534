// Stand-in for the AMap web map SDK's public API (not served by Maven Central): only the members this project calls.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    public LatLng(double latitude, double longitude, boolean checkRange) {
        if (checkRange) {
            // Latitude is clamped to the poles, longitude wrapped into [-180, 180).
            longitude = (-180.0 <= longitude && longitude < 180.0) ? longitude
                    : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
            latitude = Math.max(-90.0, Math.min(90.0, latitude));
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
