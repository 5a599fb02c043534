package app.device;

/** The screen density, shared by the map helpers that turn page (CSS) pixels into screen pixels. */
public final class DensityHolder {
    public static final DensityHolder instance = new DensityHolder();
    public float density = 1.0F;
}
