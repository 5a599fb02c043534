/*
 * Holds one integer default mode, set to zero in a static initializer.
 */
package app.device;

public final class Defaults extends BaseConstants {
   public static final int DEFAULT_MODE;

   static {
      DEFAULT_MODE = 0;
   }

}
