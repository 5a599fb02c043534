package app.device;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class KeyEncoder {

    /** The API key, URL-encoded for a query string or header. */
    public static String encode(Context context) {
        try {
            return URLEncoder.encode(ApiKeys.getApiKey(context), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return ApiKeys.getApiKey(context);
        }
    }
}
