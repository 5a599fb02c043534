package app.device;

import com.amap.api.maps.model.Marker;

/** What shows a marker's info window on the page. */
public interface RendererHost {
    void showInfoWindow(Marker marker);
}
