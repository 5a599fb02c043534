/*
 * Converts LatLng coordinates between datums using the Krasovsky ellipsoid constants, the
 * GeoBounds.inChina test and the boundaryPoints polygon. For points that GeoBounds accepts,
 * wgs84ToGcj02 uses the two-pass iterateDelta search. For points that only LogUtil.contains
 * matches against boundaryPoints, it passes the iterated point through transformOffset.
 * gcj02ToWgs84 estimates in integer units of 1e-5 degree with transformLat and transformLng, then
 * hands the estimate to fixAndConvert, which applies OffsetCalculator.offset. DPoint objects come
 * from DPoint.obtain and are recycled once their values are copied into a LatLng.
 */
package app.device;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.DPoint;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 坐标系转换工具
 */
public final class CoordinateConverter {

    // 克拉索夫斯基椭球参数
    public static final double semiMajorAxis = 6378245.0;
    /**
     * Both constants are read only by transformOffset, where they turn t1 and t2 into degree
     * shifts.
     */
    public static final double eccentricitySquared = 0.006693421622965943;

    // 特殊区域边界多边形顶点
    public static final ArrayList<LatLng> boundaryPoints;

    static {
        // Vertices are (latitude, longitude) pairs in order; wgs84ToGcj02 tests a point against
        // them only after GeoBounds.inChina has rejected it.
        boundaryPoints = new ArrayList<LatLng>(Arrays.asList(
                new LatLng(23.379947, 119.757001),
                new LatLng(24.983296, 120.474496),
                new LatLng(25.518722, 121.359866),
                new LatLng(25.413290, 122.443582),
                new LatLng(24.862708, 122.288354),
                new LatLng(24.461292, 122.188319),
                new LatLng(21.584761, 120.968923),
                new LatLng(21.830837, 120.654445)
        ));
    }

    /**
     * 转换经纬度坐标
     */
    public static LatLng fixAndConvert(Context context, LatLng coord) {
        // A null context returns null before coord is read; points outside GeoBounds come back as
        // the same instance, unchanged.
        if (context == null) {
            return null;
        } else if (!GeoBounds.inChina(coord.latitude, coord.longitude)) {
            return coord;
        }
        // DPoint keeps longitude in x and latitude in y, so the arguments are swapped relative to
        // LatLng and read back as (dp.y, dp.x).
        DPoint dp = DPoint.obtain(coord.longitude, coord.latitude);
        try {
            if (GeoBounds.inChina(dp.y, dp.x)) {
                // result[0] becomes the new longitude and result[1] the latitude; if offset
                // throws, the catch leaves dp as it was and the unshifted point is returned.
                double[] result = OffsetCalculator.offset(dp.x, dp.y);
                dp.recycle();
                dp = DPoint.obtain(result[0], result[1]);
            }
        } catch (Throwable t) {
            // 异常忽略
        }
        LatLng latLng = new LatLng(dp.y, dp.x, false);
        dp.recycle();
        return latLng;
    }

    /**
     * 转换经纬度坐标
     */
    public static LatLng wgs84ToGcj02(LatLng coord) {
        // Null comes back as null; a point outside both GeoBounds and boundaryPoints comes back as
        // the same instance.
        if (coord == null) {
            return coord;
        }
        try {
            if (GeoBounds.inChina(coord.latitude, coord.longitude)) {
                DPoint dp = iterateDelta(coord.longitude, coord.latitude);
                LatLng latLng = new LatLng(dp.y, dp.x, false);
                dp.recycle();
                return latLng;
            } else {
                LatLng pt = new LatLng(coord.latitude, coord.longitude);
                if (LogUtil.contains(boundaryPoints, pt)) {
                    // The iterated point is handed to transformOffset as (dp.y, dp.x), that is
                    // latitude first, and the shifted result replaces coord.
                    DPoint dp = iterateDelta(coord.longitude, coord.latitude);
                    coord = transformOffset(dp.y, dp.x);
                }
            }
        } catch (Throwable t) {
            // Any failure returns the input coord, because coord is reassigned only after
            // transformOffset succeeds.
            t.printStackTrace();
        }
        return coord;
    }

    /**
     * 转换经纬度坐标
     */
    public static LatLng gcj02ToWgs84(Context context, LatLng coord) {
        DPoint dp;
        try {
            if (GeoBounds.inChina(coord.latitude, coord.longitude)) {
                double longitude = coord.longitude;
                double latitude = coord.latitude;
                // Degrees become integer units of 1e-5 degree, truncated toward zero and reduced
                // modulo 36000000 (360 degrees); for example longitude 116.397128 becomes
                // 11639712.
                double scaledLng = (long) (longitude * 100000.0) % 36000000;
                double scaledLat = (long) (latitude * 100000.0) % 36000000;
                // The first estimate subtracts transformLat from the scaled longitude and
                // transformLng from the scaled latitude, both evaluated at the input point.
                int guessLng = (int) (scaledLng + (-transformLat(scaledLng, scaledLat)));
                int guessLat = (int) (scaledLat + (-transformLng(scaledLng, scaledLat)));
                // The second pass re-evaluates the corrections at the first estimate, with
                // latitude using the refined longitude, adds one unit toward the input's sign, and
                // the int casts truncate.
                int resultLng = (int) ((-transformLat(guessLng, guessLat)) + scaledLng + (scaledLng > 0.0d ? 1 : -1));
                int resultLat = (int) ((-transformLng(resultLng, guessLat)) + scaledLat + (scaledLat > 0.0d ? 1 : -1));
                dp = DPoint.obtain(resultLng / 100000.0d, resultLat / 100000.0d);

                // With a null context fixAndConvert returns null, and that null is what this
                // method returns.
                LatLng result = fixAndConvert(context, new LatLng(dp.y, dp.x, false));
                dp.recycle();
                return result;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Points outside GeoBounds and any failure, including a null coord, return coord
        // unchanged.
        return coord;
    }

    /**
     * 坐标系反算法，迭代两次求偏移
     */
    public static DPoint iterateDelta(double inputLng, double inputLat) {
        // Each pass builds a guess as the input minus the current offset, runs the forward formula
        // on that guess, and corrects the guess by the residual.
        double offsetLng = 0.006401062;
        double offsetLat = 0.0060424805;
        DPoint dp = null;

        // Exactly two passes run; the DPoint from the last pass is returned for the caller to
        // recycle.
        for (int i = 0; i < 2; i++) {
            dp = DPoint.obtain();
            double lng = inputLng - offsetLng;
            double lat = inputLat - offsetLat;
            DPoint tmp = DPoint.obtain();

            // 0.017453292519943295 is pi/180, so these trigonometric arguments are 3000 times the
            // coordinate, in radians.
            double xy = lng * 3000.0 * 0.017453292519943295;
            double cosVal = 0.000003 * Math.cos(xy);
            double atan2 = Math.atan2(lat, lng) + cosVal;
            double rxy = 0.00002 * Math.sin(lat * 3000.0 * 0.017453292519943295);
            // The guess is treated in polar form: the radius sqrt(lat²+lng²) gets a small sine
            // term, the angle atan2 gets a small cosine term, and both are converted back to x and
            // y with fixed shifts.
            tmp.x = (Math.sqrt(lat * lat + lng * lng) + rxy) * Math.cos(atan2) + 0.0065;

            double cosy = 0.000003 * Math.cos(xy);
            double sinAtan2 = Math.atan2(lat, lng) + cosy;
            double siny = 0.00002 * Math.sin(lat * 3000.0 * 0.017453292519943295);
            tmp.y = (Math.sqrt(lat * lat + lng * lng) + siny) * Math.sin(sinAtan2) + 0.006;

            // Rounding to 8 decimals happens at every step; a NaN here makes roundTo8 throw.
            tmp.x = roundTo8(tmp.x);
            tmp.y = roundTo8(tmp.y);
            // Because lng is inputLng minus the offset, this equals the guess plus (input minus
            // forward(guess)), so the guess moves by the residual.
            dp.x = roundTo8((inputLng + lng) - tmp.x);
            dp.y = roundTo8((inputLat + lat) - tmp.y);

            // The next pass's guess, inputLng minus offsetLng, therefore starts exactly at this
            // estimate.
            offsetLng = inputLng - dp.x;
            offsetLat = inputLat - dp.y;
        }
        return dp;
    }

    /**
     * 坐标反算辅助计算
     */
    public static double transformLat(double a, double b) {
        // Arguments are in 1e-5 degree units, so a = 11639712 gives sin(116.39712) as the
        // trigonometric term.
        double v = a / 18000.0 * Math.cos(b / 100000.0);
        return b / 9000.0 * Math.sin(a / 100000.0) + v;
    }

    /**
     * 坐标反算辅助计算
     */
    public static double transformLng(double a, double b) {
        double v = a / 18000.0 * Math.sin(b / 100000.0);
        return b / 9000.0 * Math.cos(a / 100000.0) + v;
    }

    /**
     * Builds t1 and t2 from the point's offsets dx and dy using polynomial and sine terms, scales
     * them into dLat and dLng, and returns the input mirrored by that shift: for latitude, 2*lat -
     * (lat + dLat) = lat - dLat.
     */
    public static LatLng transformOffset(double lat, double lng) {
        double dx = lng - 105.0;
        double dy = lat - 35.0;
        double t1 = -100.0 + 2.0 * dx + 3.0 * dy + 0.2 * dy * dy + 0.1 * dx * dy + 0.2 * Math.sqrt(Math.abs(dx));
        t1 += (20.0 * Math.sin(6.0 * dx * Math.PI) + 20.0 * Math.sin(2.0 * dx * Math.PI)) * 2.0 / 3.0;
        t1 += (20.0 * Math.sin(dy * Math.PI) + 40.0 * Math.sin(dy / 3.0 * Math.PI)) * 2.0 / 3.0;
        t1 += (160.0 * Math.sin(dy / 12.0 * Math.PI) + 320.0 * Math.sin(dy * Math.PI / 30.0)) * 2.0 / 3.0;

        double t2 = 300.0 + dx + 2.0 * dy + 0.1 * dx * dx + 0.1 * dx * dy + 0.1 * Math.sqrt(Math.abs(dx));
        t2 += (20.0 * Math.sin(6.0 * dx * Math.PI) + 20.0 * Math.sin(2.0 * dx * Math.PI)) * 2.0 / 3.0;
        t2 += (20.0 * Math.sin(dx * Math.PI) + 40.0 * Math.sin(dx / 3.0 * Math.PI)) * 2.0 / 3.0;
        t2 += (150.0 * Math.sin(dx / 12.0 * Math.PI) + 300.0 * Math.sin(dx / 30.0 * Math.PI)) * 2.0 / 3.0;

        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);

        // magic*sqrtMagic is (1 - e²sin²φ)^1.5, so the latitude divisor uses the meridian radius
        // a(1-e²)/(1-e²sin²φ)^1.5, and longitude uses a/sqrt(magic)*cos φ.
        double dLat = (t1 * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * Math.PI);
        double dLng = (t2 * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * Math.PI);
        LatLng latLng = new LatLng(lat + dLat, lng + dLng);
        return new LatLng(lat * 2 - latLng.latitude, lng * 2 - latLng.longitude);
    }

    public static double roundTo8(double d) {
        // Rounds half up; for example, 1.234567891 gives 1.23456789. new
        // BigDecimal(d) uses the exact binary value and throws NumberFormatException for NaN or
        // infinity.
        return new BigDecimal(d).setScale(8, RoundingMode.HALF_UP).doubleValue();
    }
}
