/*
 * Supplies a default state of zero on top of BaseConstants.
 */
package app.device;

public final class DefaultConstants extends BaseConstants {
    public static final int DEFAULT_STATE = 0;
}
