package app.device;

/**
 * The callback a ResultHolder carries.
 */
public interface ResultCallback {
}
