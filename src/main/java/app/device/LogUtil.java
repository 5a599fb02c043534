/*
 * Logs under one tag, with debug lines only when SdkConfig.DEBUG is set. It also holds three
 * helpers: the cached SDK identity, a dotted-version comparison and a point-in-polygon test.
 */
package app.device;

import android.util.Log;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class LogUtil {
    public static final String TAG = "amap-lite";

    public static void debug(String msg) {
        if (SdkConfig.DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(Throwable th) {
        Log.e(TAG, String.valueOf(th), th);
    }

    /** The SDK's product and version, built once from SdkConfig.SDK_VERSION ("..._1.3.0"). */
    public static SdkInfo sdkInfo() {
        if (SdkConfig.sharedInfo == null) {
            String name = SdkConfig.SDK_VERSION;
            // Keeps the text after the last underscore, so "..._1.3.0" gives "1.3.0"; with no
            // underscore, lastIndexOf gives -1 and the whole name is kept.
            SdkConfig.sharedInfo = new SdkInfo("3dmap-lite", name.substring(name.lastIndexOf('_') + 1));
        }
        return SdkConfig.sharedInfo;
    }

    /** Compares dotted versions part by part as numbers; a missing version is the oldest. */
    public static int compareVersion(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // The shorter version is padded with zeros, so "1.0" equals "1", and "1.10" beats
            // "1.9" because 10 > 9 as numbers.
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                // Parts that are not numbers fall back to string order, so "1.b" is newer than
                // "1.a".
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c > 0 ? 1 : -1;
            }
        }
        return 0;
    }

    /** Ray casting: whether the point lies inside the polygon given by its vertices. */
    public static boolean contains(List<LatLng> polygon, LatLng point) {
        boolean inside = false;
        int n = polygon.size();
        // j trails i by one vertex and starts at the last, so the closing edge from the last
        // vertex back to the first is tested too; an empty list gives false.
        for (int i = 0, j = n - 1; i < n; j = i++) {
            LatLng p = polygon.get(i);
            LatLng q = polygon.get(j);
            // The longitude test runs only when the edge straddles the point's latitude, so the
            // two latitudes differ and the division is never by zero; each crossing east of the
            // point flips inside.
            if ((p.latitude > point.latitude) != (q.latitude > point.latitude)
                    && point.longitude < (q.longitude - p.longitude) * (point.latitude - p.latitude)
                    / (q.latitude - p.latitude) + p.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}
