package app.device;

import com.amap.api.maps.model.LatLng;

public final class GeoBounds {

    /**
     * The box around China in which the offset applies, leaving out the
     * CoordinateConverter.boundaryPoints polygon, which its callers convert separately.
     */
    public static boolean inChina(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return false;
        }
        return !(lat > 21.5 && lat < 25.6 && lng > 119.7 && lng < 122.5
                && LogUtil.contains(CoordinateConverter.boundaryPoints, new LatLng(lat, lng)));
    }
}
