/*
 * Owns the map's overlay registry. Each add, update, remove or clear changes the id-keyed maps
 * under the object's lock, then calls the matching page function through the JS bridge, so the
 * page and the maps stay in step. Insertion-ordered maps keep overlays in the order they were
 * added.
 */
package app.device;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the overlays added to the map by id, with their options, and mirrors each change on the
 * page ("addOverlay", "updateOverlay", "removeOverlay", "clearOverlays").
 */
public final class OverlayManager {
    public final MapDelegate delegate;
    public final JsBridge jsBridge;
    public final MapProfile mapProfile;
    public final Map<String, Object> overlays = new LinkedHashMap<String, Object>();
    public final Map<String, Object> options = new LinkedHashMap<String, Object>();
    public InfoWindowHolder infoWindowHolder;
    public boolean markerModuleLoaded = false;
    private int lastId = 0;

    public OverlayManager(MapDelegate delegate, JsBridge jsBridge, MapProfile mapProfile) {
        this.delegate = delegate;
        this.jsBridge = jsBridge;
        this.mapProfile = mapProfile;
    }

    /**
     * One counter serves all types, so ids never repeat across types: after two earlier ids,
     * nextId("marker") gives "marker3".
     */
    public synchronized String nextId(String type) {
        lastId++;
        return type + lastId;
    }

    /** The page loads its marker module the first time a marker is asked for. */
    public synchronized void prepare(MarkerOptions markerOptions) {
        // The flag sends loadModule to the page once per manager, however many markers follow.
        if (!markerModuleLoaded) {
            markerModuleLoaded = true;
            jsBridge.callJs("loadModule", "marker");
        }
    }

    public synchronized void register(String id, Object overlay, Object overlayOptions) {
        // An existing id is overwritten and addOverlay is sent again.
        overlays.put(id, overlay);
        options.put(id, overlayOptions);
        jsBridge.callJs("addOverlay", id, overlayOptions);
    }

    public synchronized Object get(String id) {
        return overlays.get(id);
    }

    public synchronized void update(String id, Object overlayOptions) {
        // Unknown ids are ignored, so nothing reaches the page for an overlay that was already
        // removed.
        if (overlays.containsKey(id)) {
            options.put(id, overlayOptions);
            jsBridge.callJs("updateOverlay", id, overlayOptions);
        }
    }

    public synchronized void remove(String id) {
        if (overlays.remove(id) != null) {
            options.remove(id);
            jsBridge.callJs("removeOverlay", id);
        }
    }

    /** Removes every overlay except those whose ids are in keep (null keeps none). */
    public synchronized void applyFilter(String[] keep) {
        List<String> kept = keep == null ? Arrays.<String>asList() : Arrays.asList(keep);
        Iterator<String> ids = overlays.keySet().iterator();
        while (ids.hasNext()) {
            String id = ids.next();
            if (!kept.contains(id)) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the key set.
                ids.remove();
                options.remove(id);
            }
        }
        // The cast passes the array as one argument; without it, the String[] would be spread as
        // the varargs Object[] and each kept id sent as a separate argument.
        jsBridge.callJs("clearOverlays", (Object) kept.toArray(new String[0]));
    }

    public void setCustomStyle(String style) {
        mapProfile.customStyle = style;
        jsBridge.callJs("setCustomMapStyle", style);
    }

    public void showInfoWindow(Marker marker) {
        InfoWindowHolder holder = infoWindowHolder;
        if (holder != null && holder.host != null) {
            holder.host.showInfoWindow(marker);
        }
    }
}
