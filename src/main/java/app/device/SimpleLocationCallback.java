/*
 * Takes each position the layer's source reports and stores it. It then posts one task through the
 * delegate that draws the position and notifies the registered my-location listeners.
 */
package app.device;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;

import java.util.ArrayList;
import java.util.List;

/** Receives positions from the layer's source: keeps the last, draws it and tells the listeners. */
public final class SimpleLocationCallback implements LocationSource.OnLocationChangedListener {
    public final MyLocationLayer layer;
    public volatile Location lastLocation;

    public SimpleLocationCallback(MyLocationLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onLocationChanged(final Location location) {
        // The location is stored before the null check, so a null report clears the last location
        // without drawing anything.
        lastLocation = location;
        if (location == null) {
            return;
        }
        layer.delegate.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MyLocationDrawer drawer = layer.drawer;
                if (drawer != null) {
                    drawer.show(location);
                    // The ids are refreshed after every draw, because show may have just created
                    // the marker and circle.
                    layer.overlayTypes[0] = drawer.marker.getId();
                    layer.overlayTypes[1] = drawer.circle.getId();
                }
                List list = layer.listenerManager.getListenerList(AMap.OnMyLocationChangeListener.class.hashCode());
                if (list != null) {
                    synchronized (list) {
                        // Listeners are called from a copy taken under the list's lock, so a
                        // listener that adds or removes listeners does not disturb the loop.
                        for (AMap.OnMyLocationChangeListener listener : new ArrayList<AMap.OnMyLocationChangeListener>(list)) {
                            listener.onMyLocationChange(location);
                        }
                    }
                }
            }
        });
    }
}
