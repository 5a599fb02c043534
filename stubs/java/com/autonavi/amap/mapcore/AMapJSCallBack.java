// Stand-in for the AMap web map SDK's public API (not served by Maven Central; the 3dmap jar lacks these members): only the members this project calls.
package com.autonavi.amap.mapcore;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.device.CameraManager;
import app.device.JsBridge;
import app.device.OverlayManager;

/**
 * The "amapjs" object the map page calls back (on the web view's JS thread). Each event is handed
 * to the main thread and reaches the listeners stored in the listener manager.
 */
public class AMapJSCallBack {
    private final Handler main;
    private final AmapDelegateListenerManager listeners;
    private final OverlayManager overlays;
    private final CameraManager camera;
    private final JsBridge bridge;

    public AMapJSCallBack(Context context, AmapDelegateListenerManager listeners, OverlayManager overlays,
                          CameraManager camera, JsBridge bridge) {
        this.main = new Handler(context.getMainLooper());
        this.listeners = listeners;
        this.overlays = overlays;
        this.camera = camera;
        this.bridge = bridge;
    }

    private <T> List<T> listeners(Class<T> type) {
        List list = listeners.getListenerList(type.hashCode());
        if (list == null) {
            return new ArrayList<T>();
        }
        synchronized (list) {
            return new ArrayList<T>(list);
        }
    }

    @JavascriptInterface
    public void onPageReady() {
        main.post(bridge::onPageReady);
    }

    @JavascriptInterface
    public void onMapLoaded() {
        main.post(() -> {
            for (AMap.OnMapReadyListener l : listeners(AMap.OnMapReadyListener.class)) {
                l.onMapReady();
            }
        });
    }

    /** state: {"lat":..,"lng":..,"zoom":..,"bearing":..,"tilt":..}; finished at the end of a move. */
    @JavascriptInterface
    public void onCameraChange(String state, boolean finished) {
        main.post(() -> {
            try {
                JSONObject json = new JSONObject(state);
                CameraPosition position = camera.update(new LatLng(json.getDouble("lat"), json.getDouble("lng")),
                        (float) json.getDouble("zoom"), (float) json.optDouble("bearing", 0), (float) json.optDouble("tilt", 0));
                for (AMap.OnCameraChangeListener l : listeners(AMap.OnCameraChangeListener.class)) {
                    if (finished) {
                        l.onCameraChangeFinish(position);
                    } else {
                        l.onCameraChange(position);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @JavascriptInterface
    public void onMapClick(double lat, double lng) {
        main.post(() -> {
            for (AMap.OnMapClickListener l : listeners(AMap.OnMapClickListener.class)) {
                l.onMapClick(new LatLng(lat, lng));
            }
        });
    }

    @JavascriptInterface
    public void onMapLongClick(double lat, double lng) {
        main.post(() -> {
            for (AMap.OnMapLongClickListener l : listeners(AMap.OnMapLongClickListener.class)) {
                l.onMapLongClick(new LatLng(lat, lng));
            }
        });
    }

    /** A click no listener consumes opens the marker's info window. */
    @JavascriptInterface
    public void onMarkerClick(String id) {
        main.post(() -> {
            Object overlay = overlays.get(id);
            if (!(overlay instanceof Marker)) {
                return;
            }
            boolean consumed = false;
            for (AMap.OnMarkerClickListener l : listeners(AMap.OnMarkerClickListener.class)) {
                consumed |= l.onMarkerClick((Marker) overlay);
            }
            if (!consumed) {
                ((Marker) overlay).showInfoWindow();
            }
        });
    }

    /** phase: 0 start, 1 moving, 2 end; the marker takes the dragged position. */
    @JavascriptInterface
    public void onMarkerDrag(String id, int phase, double lat, double lng) {
        main.post(() -> {
            Object overlay = overlays.get(id);
            if (!(overlay instanceof Marker)) {
                return;
            }
            Marker marker = (Marker) overlay;
            marker.setPosition(new LatLng(lat, lng));
            for (AMap.OnMarkerDragListener l : listeners(AMap.OnMarkerDragListener.class)) {
                if (phase == 0) {
                    l.onMarkerDragStart(marker);
                } else if (phase == 1) {
                    l.onMarkerDrag(marker);
                } else {
                    l.onMarkerDragEnd(marker);
                }
            }
        });
    }

    @JavascriptInterface
    public void onInfoWindowClick(String id) {
        main.post(() -> {
            Object overlay = overlays.get(id);
            if (overlay instanceof Marker) {
                for (AMap.OnInfoWindowClickListener l : listeners(AMap.OnInfoWindowClickListener.class)) {
                    l.onInfoWindowClick((Marker) overlay);
                }
            }
        });
    }

    @JavascriptInterface
    public void onPolylineClick(String id) {
        main.post(() -> {
            Object overlay = overlays.get(id);
            if (overlay instanceof Polyline) {
                for (AMap.OnPolylineClickListener l : listeners(AMap.OnPolylineClickListener.class)) {
                    l.onPolylineClick((Polyline) overlay);
                }
            }
        });
    }
}
