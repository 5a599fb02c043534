/*
 * Holds a request's URL, headers and form parameters for the HttpRequest base class. The getters
 * return the live maps, so callers fill headers and params in place.
 */
package app.device;

import com.amap.api.col.jmsl.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/** URL, extra headers and form parameters of a map request. */
@Deprecated
public final class RequestParams extends HttpRequest {
    public final HashMap<String, String> headers = new HashMap<>();
    public final HashMap<String, String> params = new HashMap<>();
    public String url;

    @Override
    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public final Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }
}
