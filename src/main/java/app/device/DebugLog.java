package app.device;

import android.util.Log;

/** Debug output of the map SDK (written only when SdkConfig.DEBUG). */
public final class DebugLog {
    public static void log(String message) {
        Log.d("amap", message);
    }
}
