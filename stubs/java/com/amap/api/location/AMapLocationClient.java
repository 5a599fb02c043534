// Stand-in for the AMap location SDK (not served by Maven Central): only the members this project
// calls. The fix comes from Android's LocationManager (through app.device.GpsLocationManager), the
// city from Android's Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import app.device.GpsLocationManager;
import java.io.IOException;
import java.util.List;

public class AMapLocationClient implements AMapLocationListener {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final GpsLocationManager gps;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean stopped;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("privacy consent required before creating the location client");
        }
        this.context = context;
        this.gps = new GpsLocationManager(context);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopped = false;
        gps.start(this, 0L, Looper.getMainLooper());
        if (stopped) {
            // A once-only fix (the last known one) arrived while starting.
            gps.stop();
        }
    }

    public void stopLocation() {
        stopped = true;
        gps.stop();
    }

    @Override
    public void onLocationChanged(AMapLocation fix) {
        if (stopped) {
            return;
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                fix.setCity(addresses.get(0).getLocality());
            }
        } catch (IOException e) {
            // No geocoder answer: the fix is delivered without a city.
        }
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }
}
