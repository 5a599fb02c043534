package app.device;

import com.amap.api.col.jmsl.hd;

import java.util.HashMap;
import java.util.Map;

/** URL, extra headers and form parameters of a map request. */
public final class RequestParams extends hd {
    public final HashMap<String, String> headers = new HashMap<>();
    public final HashMap<String, String> params = new HashMap<>();
    public String url;

    @Override
    public Map<String, String> b() {
        return headers;
    }

    @Override
    public Map<String, String> e() {
        return params;
    }

    @Override
    public String g() {
        return url;
    }
}
