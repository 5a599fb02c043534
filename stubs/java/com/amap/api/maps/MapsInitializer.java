// Stand-in for the AMap web map SDK's public API (not served by Maven Central): only the members this project calls.
package com.amap.api.maps;

public final class MapsInitializer {
    public static boolean isDebugMode() {
        return false;
    }

    /** Whether the app ships the map page's JavaScript in its assets; this project ships none. */
    public static boolean isContainsJsMapAssets() {
        return false;
    }
}
