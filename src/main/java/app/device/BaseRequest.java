/*
 * Sends one HTTP request over HttpURLConnection and turns the answer into an object. execute
 * drives it by calling send, which sets the headers, adds conditional headers from a cached
 * response, writes the form body from buildPayload, checks the status and may store the response.
 * The result then goes through parseNetworkResponse and parseBytes, which subclasses can override.
 * The cache map is static and shared by every instance unless cache is replaced.
 */
package app.device;

import android.content.Context;

import com.amap.api.col.jmsl.HttpRequest;
import com.amap.api.col.jmsl.HttpStatusException;
import com.amap.api.col.jmsl.RequestException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import streams.StreamUtils;

/**
 * An HTTP request: GET, or POST when buildPayload() gives a body. With useCache, answers that carry
 * an ETag or Last-Modified are kept by URL and later sent as a conditional request, which the
 * server may answer 304. Any status other than 2xx raises HttpStatusException; a failed connection raises RequestException, after
 * one more try when shouldRetry is set.
 */
public class BaseRequest {
    /**
     * Keyed by the full URL and shared across the process; a ConcurrentHashMap lets requests on
     * different threads read and write it at once.
     */
    public static final Map<String, NetworkResponse> RESPONSE_CACHE = new ConcurrentHashMap<>();

    public final Context context;
    public final HttpRequest request;
    public boolean useCache;
    public boolean shouldRetry = true;
    /**
     * Setting this to null turns caching off even when useCache is true, because send checks both.
     */
    public Map<String, NetworkResponse> cache = RESPONSE_CACHE;

    public BaseRequest(Context context) {
        this(context, null);
    }

    public BaseRequest(Context context, HttpRequest request) {
        this.context = context;
        this.request = request;
    }

    public Map<String, String> getHeaders() {
        return request == null ? new HashMap<String, String>() : request.getHeaders();
    }

    public String getUrl() {
        return request == null ? null : request.getUrl();
    }

    /** The form parameters as the request body, or null (a GET) when there are none. */
    public byte[] buildPayload() {
        if (request == null || request.getParams() == null || request.getParams().isEmpty()) {
            return null;
        }
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : request.getParams().entrySet()) {
                // Example: params a=1 and b="x y" give "a=1&b=x+y". The separator is added only
                // before the second and later pairs, and pair order follows the map's iteration
                // order.
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            // An encoding failure drops the whole body, so send would then issue the request
            // without a body, as a GET.
            return null;
        }
        return Crypto.toBytes(form.toString());
    }

    public Object parseBytes(byte[] bytes) {
        return bytes;
    }

    public Object parseNetworkResponse(NetworkResponse response) {
        return parseBytes(response.data);
    }

    public Object execute() throws RequestException {
        // With shouldRetry set, an IOException on attempt 1 loops once more and attempt 2 throws.
        // Without it, the first IOException throws RequestException at once.
        for (int attempt = 1; ; attempt++) {
            try {
                return parseNetworkResponse(send());
            } catch (IOException e) {
                if (!shouldRetry || attempt == 2) {
                    throw new RequestException("request failed: " + getUrl(), e);
                }
            }
        }
    }

    public NetworkResponse send() throws IOException, HttpStatusException {
        String url = getUrl();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            for (Map.Entry<String, String> h : getHeaders().entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            // Conditional headers are added only when an entry exists for this exact URL; the
            // validators are taken from that entry's stored response headers.
            NetworkResponse cached = useCache && cache != null ? cache.get(url) : null;
            if (cached != null) {
                String etag = header(cached.headers, "ETag");
                String modified = header(cached.headers, "Last-Modified");
                if (etag != null) {
                    conn.setRequestProperty("If-None-Match", etag);
                }
                if (modified != null) {
                    conn.setRequestProperty("If-Modified-Since", modified);
                }
            }
            byte[] payload = buildPayload();
            if (payload != null) {
                // setDoOutput must come before getOutputStream, and writing a body this way makes
                // HttpURLConnection send a POST instead of a GET.
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(payload);
                out.close();
            }
            int status = conn.getResponseCode();
            // 304 lies outside 200..299, so a not-modified answer to a conditional request comes
            // out as HttpStatusException with status 304, not as the cached response.
            if (status < 200 || status > 299) {
                throw new HttpStatusException(status, conn.getResponseMessage(), conn.getHeaderFields());
            }
            NetworkResponse response = new NetworkResponse(status, StreamUtils.readAll(conn.getInputStream()), conn.getHeaderFields());
            // Only responses with ETag or Last-Modified are stored, because without one there is
            // nothing to send conditionally later; a newer response replaces the older one for the
            // same URL.
            if (useCache && cache != null && (conn.getHeaderField("ETag") != null || conn.getHeaderField("Last-Modified") != null)) {
                cache.put(url, response);
            }
            return response;
        } finally {
            // Runs after success and after every exception; by then any body has already been read
            // fully into memory.
            conn.disconnect();
        }
    }

    /** A header's first value, its name matched in any case. */
    public static String header(Map<String, List<String>> headers, String name) {
        // The name is matched without regard to case because header keys keep the server's
        // spelling; the status-line entry has a null key, and equalsIgnoreCase(null) is false, so
        // that entry never matches.
        for (Map.Entry<String, List<String>> h : headers.entrySet()) {
            if (name.equalsIgnoreCase(h.getKey()) && !h.getValue().isEmpty()) {
                return h.getValue().get(0);
            }
        }
        return null;
    }
}
