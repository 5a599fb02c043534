/*
 * Connects Android's GPS provider to an AMapLocationListener. start registers for fixes and GNSS
 * status callbacks on the given looper. Each fix is wrapped as an AMapLocation, stored in the
 * static lastLocation, which every instance shares, and passed to the listener. stop unregisters
 * both callbacks and resets the satellite count.
 */
package app.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * Requests fixes from Android's GPS provider, keeps the last one as an AMapLocation and counts the
 * satellites used in the fix through GnssStatusListener.
 */
public final class GpsLocationManager implements LocationListener {
    public static volatile AMapLocation lastLocation;

    /**
     * volatile so that a read on another thread sees the latest write; stop sets it back to 0.
     */
    public volatile int usedSatelliteCount;
    public final LocationManager locationManager;
    public final GnssStatusListener gnssListener = new GnssStatusListener(this);
    public AMapLocationListener listener;

    public GpsLocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Hands the last known GPS fix, if any, to the listener, then each new one. */
    public void start(AMapLocationListener listener, long intervalMillis, Looper looper) {
        this.listener = listener;
        try {
            // The cached fix is delivered synchronously, before updates are requested, so the
            // listener's first fix may be old.
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                onLocationChanged(last);
            }
            // A minimum distance of 0 means updates are paced by the interval alone; callbacks run
            // on the looper's thread.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMillis, 0f, this, looper);
            locationManager.registerGnssStatusCallback(gnssListener, new Handler(looper));
        } catch (SecurityException e) {
            ErrorLog.write("GpsLocation", "start", e);
        }
    }

    public void stop() {
        locationManager.removeUpdates(this);
        locationManager.unregisterGnssStatusCallback(gnssListener);
        usedSatelliteCount = 0;
    }

    @Override
    public void onLocationChanged(Location location) {
        AMapLocation fix = new AMapLocation(location);
        lastLocation = fix;
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }
}
