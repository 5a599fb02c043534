package com.amap.api.col.jmsl;

/** A request that could not be carried out. */
public class as extends Exception {
    public as(String message) {
        super(message);
    }

    public as(String message, Throwable cause) {
        super(message, cause);
    }
}
