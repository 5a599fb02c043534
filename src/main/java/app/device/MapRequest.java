/*
 * Builds an HTTP request for map data on top of BaseRequest. It adds SDK identification headers
 * and any caller headers taken from RequestParams. Responses come back as an HttpResponse paired
 * with the raw bytes: parseNetworkResponse wraps a successful body, and requestWithCache turns a
 * 304 into a wrapper with no body. contentEncoding is filled in by getHeaders and read by
 * convertHeaders, so it stays null until the headers have been built.
 */
package app.device;

import android.content.Context;

import com.amap.api.col.jmsl.HttpStatusException;
import com.amap.api.col.jmsl.RequestException;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MapRequest extends BaseRequest {
    public String contentEncoding = null;
    public final RequestParams params;

    /**
     * Pairs a parsed HttpResponse with the raw body bytes; data stays null in the 304 wrapper.
     */
    public static final class ResponseWrapper {
        public final HttpResponse response;
        public byte[] data;

        public ResponseWrapper(HttpResponse response) {
            this.response = response;
        }

        public ResponseWrapper(HttpResponse response, byte[] data) {
            this.response = response;
            this.data = data;
        }
    }

    /**
     * Sets the inherited flags so this request uses the cache and does not retry.
     */
    public MapRequest(Context context, RequestParams params) {
        super(context, params);
        this.params = params;
        this.useCache = true;
        this.shouldRetry = false;
    }

    @Override
    public Map<String, String> getHeaders() {
        SdkInfo sdkInfo = LogUtil.sdkInfo();
        String sdkVersion = null;
        if (sdkInfo != null) {
            sdkVersion = sdkInfo.version;
        }
        // Caller headers are added after the fixed ones, so a caller key such as User-Agent
        // replaces the default. Null keys and values are skipped because Hashtable rejects them.
        Hashtable<String, String> headers = new Hashtable<>(16);
        headers.put("User-Agent", SdkConfig.SDK_VERSION);
        headers.put("Accept-Encoding", "gzip");
        // A missing SdkInfo is formatted as the text "null" in sdkversion.
        headers.put("platinfo", String.format(Locale.US, "platform=Android&sdkversion=%s&product=%s", sdkVersion, "3dmap-lite"));
        headers.put("X-INFO", HeaderEncoder.encode(context));
        headers.put("key", KeyEncoder.encode(context));
        headers.put("logversion", "2.1");
        Map<String, String> extraHeaders = params.headers;
        if (extraHeaders != null) {
            for (String key : extraHeaders.keySet()) {
                String value = extraHeaders.get(key);
                if (key != null && value != null) {
                    headers.put(key, value);
                    // Any key that contains Content-Encoding, not only an exact match, sets the
                    // encoding that convertHeaders uses later.
                    if (key.contains("Content-Encoding")) {
                        contentEncoding = extraHeaders.get(key);
                    }
                }
            }
        }
        return headers;
    }

    @Override
    public String getUrl() {
        return params.url;
    }

    /**
     * Without a cache this returns null. A 304 becomes a body-less wrapper carrying its status and
     * message, other HttpStatusException errors give null, and a RequestException is rethrown.
     */
    public ResponseWrapper requestWithCache() throws RequestException {
        if (cache != null) {
            ResponseWrapper wrapper;
            try {
                return (ResponseWrapper) execute();
            } catch (HttpStatusException e) {
                if (HttpURLConnection.HTTP_NOT_MODIFIED == e.getStatusCode()) {
                    wrapper = new ResponseWrapper(new HttpResponse(null,
                            getHeaderValue(e.getHeaders(), "Content-Type"),
                            getHeaderValue(e.getHeaders(), "Content-Encoding")));
                    wrapper.response.setResponseHeaders(convertHeaders(e.getHeaders()));
                    wrapper.response.statusCode = e.getStatusCode();
                    wrapper.response.message = e.getMessage();
                    return wrapper;
                }
                LogUtil.error(e);
                return null;
            } catch (RequestException e) {
                LogUtil.error(e);
                throw e;
            } catch (Exception e) {
                LogUtil.error(e);
                return null;
            }
        }
        return null;
    }

    /**
     * Matches the name exactly and case-sensitively and returns the first match in the map's
     * iteration order. Several values are joined with commas, so ["gzip", "br"] gives "gzip,br",
     * and an empty list gives the empty string.
     */
    public static String getHeaderValue(Map<String, List<String>> headers, String name) {
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey() != null && header.getKey().equals(name)) {
                List<String> values = header.getValue();
                StringBuilder valueBuilder = new StringBuilder();
                int i = 0;
                if (values.size() == 1) {
                    valueBuilder.append(values.get(0));
                } else {
                    for (String v : values) {
                        valueBuilder.append(v);
                        i++;
                        if (i != values.size()) {
                            valueBuilder.append(",");
                        }
                    }
                }
                return valueBuilder.toString();
            }
        }
        return null;
    }

    @Override
    public Object parseBytes(byte[] bytes) {
        return null;
    }

    @Override
    public Object parseNetworkResponse(NetworkResponse response) {
        if (response != null) {
            try {
                ResponseWrapper wrapper = new ResponseWrapper(new HttpResponse(
                        new ByteArrayInputStream(response.data),
                        getHeaderValue(response.headers, "Content-Type"),
                        getHeaderValue(response.headers, "Content-Encoding")));
                wrapper.response.setResponseHeaders(convertHeaders(response.headers));
                wrapper.response.statusCode = HttpURLConnection.HTTP_OK;
                wrapper.response.message = "OK";
                wrapper.data = response.data;
                return wrapper;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Flattens multi-valued headers into comma-joined strings, the same way getHeaderValue does,
     * but drops Content-Type, which both callers pass to HttpResponse separately. Content-Encoding
     * is then always set from contentEncoding, possibly to null, which replaces any value the
     * server sent.
     */
    public HashMap<String, String> convertHeaders(Map<String, List<String>> headers) {
        HashMap<String, String> converted = new HashMap<>();
        if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null && !entry.getKey().equals("Content-Type")) {
                    List<String> values = entry.getValue();
                    StringBuilder valueBuilder = new StringBuilder();
                    int i = 0;
                    if (values.size() == 1) {
                        valueBuilder.append(values.get(0));
                    } else {
                        for (String v : values) {
                            valueBuilder.append(v);
                            i++;
                            if (i != values.size()) {
                                valueBuilder.append(",");
                            }
                        }
                    }
                    converted.put(entry.getKey(), valueBuilder.toString());
                }
            }
        }
        converted.put("Content-Encoding", contentEncoding);
        // URLs that contain either of these substrings are always marked gzip, whatever encoding
        // the headers gave.
        if (getUrl().contains("vdata") || getUrl().contains("webapi.amap.com/maps")) {
            converted.put("Content-Encoding", "gzip");
        }
        return converted;
    }
}
