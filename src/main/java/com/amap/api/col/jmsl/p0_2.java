package com.amap.api.col.jmsl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.device.MapDelegate;

/**
 * The map's auth thread: reads the app's map key from the manifest meta-data. The key server is
 * not part of this build, so no key is ever authorized.
 */
public final class p0_2 extends Thread {
    public static final String KEY_NAME = "com.amap.api.v2.apikey";
    public final Context context;
    public final MapDelegate delegate;
    public volatile String apiKey;
    public final boolean authorized = false;

    public p0_2(Context context, MapDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            apiKey = meta == null ? null : meta.getString(KEY_NAME);
        } catch (PackageManager.NameNotFoundException e) {
            apiKey = null;
        }
        if (apiKey == null || apiKey.isEmpty()) {
            Log.e("AuthThread", "map key missing: set meta-data " + KEY_NAME + " in the manifest");
        }
    }
}
