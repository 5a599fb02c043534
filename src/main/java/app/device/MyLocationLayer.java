package app.device;

import com.amap.api.maps.LocationSource;
import com.autonavi.amap.mapcore.AmapDelegateListenerManager;

/** The my-location layer: its source, the callback the source feeds, and what draws the position. */
public final class MyLocationLayer {
    public final MapDelegate delegate;
    public final AmapDelegateListenerManager listenerManager;
    public final SimpleLocationCallback locationCallback;
    public LocationSource source;
    public MyLocationDrawer drawer;
    public boolean myLocationEnabled = false;
    // Ids of the position marker and accuracy circle, kept when the other overlays are cleared.
    public final String[] overlayTypes = new String[2];

    public MyLocationLayer(MapDelegate delegate, AmapDelegateListenerManager listenerManager) {
        this.delegate = delegate;
        this.listenerManager = listenerManager;
        this.locationCallback = new SimpleLocationCallback(this);
    }
}
