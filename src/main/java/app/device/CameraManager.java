/*
 * Copies each camera report from the page into one CameraState and answers with the position the
 * delegate gives.
 */
package app.device;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** Keeps the camera state that the page's camera events report. */
public final class CameraManager {
    public final MapDelegate delegate;
    public final OverlayManager overlayManager;
    public final CameraState cameraState = new CameraState();

    public CameraManager(MapDelegate delegate, OverlayManager overlayManager) {
        this.delegate = delegate;
        this.overlayManager = overlayManager;
    }

    /**
     * All four fields are replaced on each call; the returned position comes from the delegate,
     * not from these arguments.
     */
    public CameraPosition update(LatLng target, float zoom, float bearing, float tilt) {
        cameraState.target = target;
        cameraState.zoom = zoom;
        cameraState.bearing = bearing;
        cameraState.tilt = tilt;
        return delegate.getCameraPosition();
    }
}
