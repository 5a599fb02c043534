package app.device;

import com.amap.api.maps.model.LatLng;

public final class OffsetCalculator {

    /**
     * The forward offset of a point, as {longitude, latitude}. CoordinateConverter.transformOffset
     * gives the point mirrored about the input, so the offset point is the input doubled minus it.
     */
    public static double[] offset(double lng, double lat) {
        LatLng mirrored = CoordinateConverter.transformOffset(lat, lng);
        return new double[]{lng * 2 - mirrored.longitude, lat * 2 - mirrored.latitude};
    }
}
