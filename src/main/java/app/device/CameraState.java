package app.device;

import com.amap.api.maps.model.LatLng;

/** The camera as the page last reported it, with the zoom limits set on it. */
public final class CameraState {
    public float minZoom = 3.0F;
    public float maxZoom = 20.0F;
    public float zoom = 10.0F;
    public LatLng target = new LatLng(39.90923, 116.397428);
    public float bearing = 0.0F;
    public float tilt = 0.0F;
}
