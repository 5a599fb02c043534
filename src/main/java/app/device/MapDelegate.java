/*
 * Declares the map operations a public map call is forwarded to: creating and destroying the map,
 * the camera and zoom limits, overlays, listeners, the my-location layer, styles and the JS bridge
 * to the page. Within these files, MyLocationDrawer adds its marker and circle through it.
 * MapRenderer and SimpleLocationCallback post their work through runOnMainThread.
 */
package app.device;

import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;

/**
 * The map operations the public map API forwards to its delegate.
 */
public interface MapDelegate {
    void createMap();
    void setTrafficEnabled(boolean enabled);
    void setMapLabelEnabled(boolean enabled);
    void refreshOverlays();
    void destroy();
    void setLimitBounds(LatLngBounds bounds);
    int getMapStyle();
    Location getMyLocation();
    MyLocationStyle getMyLocationStyle();
    void setInfoWindowAdapter(AMap.InfoWindowAdapter adapter);
    float getMinZoomLevel();
    void setLocationSource(LocationSource source);
    void moveCamera(CameraUpdate update);
    String getBzApprovalNumber();
    void animateCamera(CameraUpdate update);
    void setMinZoomLevel(float zoom);
    void setMapBuildingEnabled(boolean enabled);
    void setMyLocationStyle(MyLocationStyle style);
    CameraPosition getCameraPosition();
    void setMaxZoomLevel(float zoom);
    String getWxApprovalNumber();
    float getMaxZoomLevel();
    void setMapStyle(int style);
    void dispatchTouchEvent(MotionEvent event);
    void updateJsVersion(String version, String downloadUrl, int reason);
    void setMyLocationEnabled(boolean enabled);
    void setOnCameraChangeListener(AMap.OnCameraChangeListener listener);
    /**
     * MapRenderer.showInfoWindow and SimpleLocationCallback.onLocationChanged pass their drawing
     * and listener calls to this instead of running them on the calling thread.
     */
    void runOnMainThread(Runnable runnable);
    void setCustomMapStyle(String style);
    JsBridge getJsBridge();
    void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener listener);
    void clear();
    void setOnMapLongClickListener(AMap.OnMapLongClickListener listener);
    Polygon addPolygon(PolygonOptions options);
    void setOnPolylineClickListener(AMap.OnPolylineClickListener listener);
    /**
     * MapRenderer implements RendererHost, which is the type OverlayManager.showInfoWindow calls
     * through its holder's host.
     */
    MapRenderer getMapRenderer();
    void setOnMapTouchListener(AMap.OnMapTouchListener listener);
    View getView();
    void setOnMarkerClickListener(AMap.OnMarkerClickListener listener);
    void setOnInfoWindowClickListener(AMap.OnInfoWindowClickListener listener);
    void setOnMapReadyListener(AMap.OnMapReadyListener listener);
    void setOnMapClickListener(AMap.OnMapClickListener listener);
    ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> optionsList, boolean moveToBounds);
    UiSettings getUiSettings();
    Projection getProjection();
    Polyline addPolyline(PolylineOptions options);
    /**
     * MyLocationDrawer calls this and addCircle once, for the first position it draws, and moves
     * the returned overlays after that. MyLocationLayer keeps the ids of these overlays when the
     * others are cleared.
     */
    Marker addMarker(MarkerOptions options);
    void setOnMarkerDragListener(AMap.OnMarkerDragListener listener);
    Circle addCircle(CircleOptions options);
}
