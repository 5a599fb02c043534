package app.device;

/** The delegate behind the map's UiSettings. */
public final class UiSettingsDelegate {
    public final MapDelegate delegate;

    public UiSettingsDelegate(MapDelegate delegate) {
        this.delegate = delegate;
    }
}
