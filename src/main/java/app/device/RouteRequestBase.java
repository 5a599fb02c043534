/*
 * Runs one blocking GET for a route query. Subclasses supply the base URL, the query string and a
 * parser. request() joins them, turns HTTP and I/O failures into AMapException codes, and returns
 * the parsed walk route.
 */
package app.device;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.WalkRouteResultV2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import streams.StreamUtils;

/**
 * A route request: request() GETs getRequestUrl() + buildQueryString() and hands the body to
 * parseWalkRoute.
 */
public abstract class RouteRequestBase {
    public final Context context;
    public final Object query;

    public RouteRequestBase(Context context, Object query) {
        this.context = context;
        this.query = query;
    }

    public abstract Object parseWalkRoute(String raw) throws AMapException;

    public abstract String getRequestUrl();

    public abstract String buildQueryString();

    public WalkRouteResultV2 request() throws AMapException {
        String body;
        try {
            // The two strings are joined with nothing between them, so buildQueryString must carry
            // its own separator.
            HttpURLConnection conn = (HttpURLConnection) new URL(getRequestUrl() + buildQueryString()).openConnection();
            // Allows 15 seconds each for connecting and for reading.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                String message = conn.getResponseMessage();
                conn.disconnect();
                // The service refuses a request without a valid key with 403.
                throw new AMapException(status == HttpURLConnection.HTTP_FORBIDDEN ? AMapException.AMAP_INVALID_USER_KEY : "HTTP " + status + " " + message);
            }
            body = Crypto.toText(StreamUtils.readAll(conn.getInputStream()));
            conn.disconnect();
        } catch (IOException e) {
            // Any I/O failure, a timeout included, is reported as a client network error.
            throw new AMapException(AMapException.AMAP_CLIENT_NETWORK_EXCEPTION);
        }
        // parseWalkRoute must return a WalkRouteResultV2, or this cast throws ClassCastException.
        return (WalkRouteResultV2) parseWalkRoute(body);
    }
}
