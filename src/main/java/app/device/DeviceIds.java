package app.device;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIds {
    /** The advertising id once resolved; empty until then. */
    public static volatile String gaid;

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The OAID comes from an advertising-id service as well, which this build does not have. */
    public static String getOaid(Context context) {
        AdIdReader.AdInfo info = AdIdReader.read(context);
        return info == null || info.limitTracking ? null : info.id;
    }
}
