// Stand-in for the AMap web map SDK's public API (not served by Maven Central): only the members this project calls.
package com.amap.api.maps;

public final class MapsInitializer {
    private static boolean debugMode;
    private static boolean containsJsMapAssets;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** Set by an app that ships the map page's JavaScript in its assets. */
    public static void setContainsJsMapAssets(boolean contains) {
        containsJsMapAssets = contains;
    }

    public static boolean isContainsJsMapAssets() {
        return containsJsMapAssets;
    }
}
