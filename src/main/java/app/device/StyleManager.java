package app.device;

import com.amap.api.maps.AMap;

/** The map style last sent to the page. */
public final class StyleManager {
    public final MapDelegate delegate;
    public final JsBridge jsBridge;
    public int mapStyle = AMap.MAP_TYPE_NORMAL;

    public StyleManager(MapDelegate delegate, JsBridge jsBridge) {
        this.delegate = delegate;
        this.jsBridge = jsBridge;
    }
}
