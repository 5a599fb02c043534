package com.amap.api.col.jmsl;

import android.content.Context;
import android.util.Log;

import app.device.ApiKeys;
import app.device.MapDelegate;

/**
 * The map's auth thread: reads the app's map key from the manifest meta-data. The key server is
 * not part of this build, so no key is ever authorized.
 */
public final class AuthThread extends Thread {
    public final Context context;
    public final MapDelegate delegate;
    public volatile String apiKey;

    public AuthThread(Context context, MapDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        apiKey = ApiKeys.getApiKey(context);
        if (apiKey.isEmpty()) {
            Log.e("AuthThread", "map key missing: set meta-data " + ApiKeys.KEY_META_DATA + " in the manifest");
        }
    }
}
