/*
 * Holds SDK-wide settings: a debug flag read once from MapsInitializer when the class loads, the
 * SDK version string and a shared SdkInfo.
 */
package app.device;

import com.amap.api.maps.MapsInitializer;

public final class SdkConfig {
    public static final boolean DEBUG = MapsInitializer.isDebugMode();
    public static volatile SdkInfo sharedInfo;
    public static final String SDK_VERSION = "AMAP_SDK_Android_Map_1.3.0";
}
