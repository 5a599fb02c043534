package com.amap.api.col.jmsl;

import java.util.Map;

/** What an HTTP request is made of: headers b(), form parameters e() and the URL g(). */
public abstract class hd {
    public abstract Map<String, String> b();

    public abstract Map<String, String> e();

    public abstract String g();
}
