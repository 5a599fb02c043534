package app.device;

import android.util.Base64;

public final class BytesToText {
    /** Base64 text (no line breaks) of the first length bytes. */
    public static String encode(byte[] bytes, int length) {
        return Base64.encodeToString(bytes, 0, length, Base64.NO_WRAP);
    }
}
