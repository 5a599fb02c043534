package app.device;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.util.Locale;

public final class HeaderEncoder {

    /** The X-INFO header: package, device model, OS version and time, Base64 encoded. */
    public static String encode(Context context) {
        String info = String.format(Locale.US, "pkg=%s&model=%s&os=%s&ts=%d", ApiKeys.getPackageName(context),
                Build.MODEL, Build.VERSION.RELEASE, System.currentTimeMillis());
        return Base64.encodeToString(Crypto.toBytes(info), Base64.NO_WRAP);
    }
}
