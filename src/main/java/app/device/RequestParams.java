package app.device;

import com.amap.api.col.jmsl.hd;

import java.util.HashMap;
import java.util.Map;

/** URL, extra headers and form parameters of a map request. */
@Deprecated
public final class RequestParams extends hd {
    public final HashMap<String, String> headers = new HashMap<>();
    public final HashMap<String, String> params = new HashMap<>();
    public String url;

    @Override
    public final Map<String, String> b() {
        return this.headers;
    }

    @Override
    public final Map<String, String> e() {
        return this.params;
    }

    @Override
    public final String g() {
        return this.url;
    }
}
