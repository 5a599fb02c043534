package androidx.constraintlayout.core;

import app.device.ErrorReporter;

import com.amap.api.services.core.AMapException;

public final class b {

    /** Reports the caught error and gives the AMapException the caller throws in its place. */
    public static AMapException a(String tag, String method, Throwable th, String message) {
        ErrorReporter.report(tag, method, th);
        return new AMapException(message);
    }
}
