/*
 * Reads and writes string values in a private SharedPreferences file; put saves in the background
 * through apply().
 */
package app.device;

import android.content.Context;

/** String values in a named SharedPreferences file. */
public final class PrefsUtil {
    public static Object get(Context context, String file, String key, Object defaultValue) {
        // defaultValue must be a String or null, because it is cast before use.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, (String) defaultValue);
    }

    public static void put(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
