package com.amap.api.col.jmsl;

import java.util.Map;

/** What an HTTP request is made of: its headers, form parameters and URL. */
public abstract class HttpRequest {
    public abstract Map<String, String> getHeaders();

    public abstract Map<String, String> getParams();

    public abstract String getUrl();
}
