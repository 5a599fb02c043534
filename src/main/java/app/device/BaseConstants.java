package app.device;

/**
 * Common base of the library's constant holders (Defaults, DefaultConstants).
 */
public class BaseConstants {
}
