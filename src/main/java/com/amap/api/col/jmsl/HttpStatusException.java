/*
 * Carries an HTTP answer that was not a success: the status code, message and response headers
 * given to the constructor, each read back unchanged through its getter.
 */
package com.amap.api.col.jmsl;

import java.util.List;
import java.util.Map;

/** An HTTP answer other than success: its status, message and headers. */
public class HttpStatusException extends RequestException {
    public final int status;
    public final Map<String, List<String>> headers;

    public HttpStatusException(int status, String message, Map<String, List<String>> headers) {
        super(message);
        this.status = status;
        this.headers = headers;
    }

    public int getStatusCode() {
        return status;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
