package app.device;

import android.content.Context;

/** The application context, set when the map's web view client is made. */
public final class AppContextHolder {
    public static Context context;
}
