package com.amap.api.col.jmsl;

import java.util.List;
import java.util.Map;

/** An HTTP answer other than success: its status f(), message k() and headers l(). */
public class em extends as {
    public final int status;
    public final Map<String, List<String>> headers;

    public em(int status, String message, Map<String, List<String>> headers) {
        super(message);
        this.status = status;
        this.headers = headers;
    }

    public int f() {
        return status;
    }

    public String k() {
        return getMessage();
    }

    public Map<String, List<String>> l() {
        return headers;
    }
}
