package app.device;

import java.util.List;
import java.util.Map;

/** A successful HTTP answer: its status, body and headers. */
public final class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, List<String>> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
