/*
 * Reads the app's package name and its web-service key from the manifest meta-data. A missing
 * bundle, a missing entry or an unknown package each give an empty string, so getApiKey never
 * returns null.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ApiKeys {
    public static final String KEY_META_DATA = "com.amap.api.v2.apikey";

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The app's key for the web service, from its manifest meta-data; "" when there is none. */
    public static String getApiKey(Context context) {
        try {
            // GET_META_DATA is needed here: without it the returned info has no metaData, and the
            // key would always read as empty.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String key = meta == null ? null : meta.getString(KEY_META_DATA);
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
