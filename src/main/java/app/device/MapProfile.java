package app.device;

/** What the page is set up with beyond its overlays: the custom style it was last given. */
public final class MapProfile {
    public String customStyle;
}
