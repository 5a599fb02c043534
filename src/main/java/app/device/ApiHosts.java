package app.device;

public final class ApiHosts {

    /** Base URL of the web service (setting amap.api.url), without a trailing slash. */
    public static String baseUrl() {
        String url = System.getProperty("amap.api.url", "http://127.0.0.1:18081");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
