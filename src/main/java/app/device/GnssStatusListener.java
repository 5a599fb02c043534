/*
 * Keeps GpsLocationManager.usedSatelliteCount equal to the number of satellites used in the latest
 * fix, and resets it to zero when GNSS status updates stop.
 */
package app.device;

import android.location.GnssStatus;

public final class GnssStatusListener extends GnssStatus.Callback {

    public final GpsLocationManager locationManager;

    public GnssStatusListener(GpsLocationManager manager) {
        locationManager = manager;
    }

    @Override
    public void onSatelliteStatusChanged(GnssStatus gnssStatus) {
        int satellitesWithFix = 0;
        if (gnssStatus != null) {
            try {
                int satelliteCount = gnssStatus.getSatelliteCount();
                for (int i = 0; i < satelliteCount; i++) {
                    if (gnssStatus.usedInFix(i)) {
                        satellitesWithFix++;
                    }
                }
            } catch (Throwable e) {
                ErrorLog.write("GpsLocation_Gnss", "GPS_EVENT_SATELLITE_STATUS", e);
            }
        }
        locationManager.usedSatelliteCount = satellitesWithFix;
    }

    @Override
    public void onStopped() {
        locationManager.usedSatelliteCount = 0;
    }
}
