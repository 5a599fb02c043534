package app.device;

/** The delegate and bridge behind the map's Projection. */
public final class ProjectionBridge {
    public final MapDelegate delegate;
    public final JsBridge jsBridge;

    public ProjectionBridge(MapDelegate delegate, JsBridge jsBridge) {
        this.delegate = delegate;
        this.jsBridge = jsBridge;
    }
}
