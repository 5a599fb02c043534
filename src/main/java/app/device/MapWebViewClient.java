package app.device;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.net.URLConnection;

/**
 * The map page's client: files of an updated JS bundle are served from the cache while its stored
 * version checks out and is newer than the assets' one.
 */
public final class MapWebViewClient extends WebViewClient {
    public final MapProfile mapProfile = new MapProfile();
    public final JsCacheManager cacheManager;

    public MapWebViewClient(Context context) {
        AppContextHolder.context = context;
        this.cacheManager = new JsCacheManager(context);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        cacheManager.loadCacheVersion();
        cacheManager.loadAssetVersion();
        if (LogUtil.compareVersion(cacheManager.cacheVersion, cacheManager.assetsVersion) <= 0) {
            return null;
        }
        String path = request.getUrl().getPath();
        // Asset page files sit under /android_asset/amap/, cached ones at the cache host's root.
        if (path != null && path.startsWith("/android_asset/amap/")) {
            path = path.substring("/android_asset/amap".length());
        }
        byte[] data = path == null ? new byte[0] : cacheManager.read(path);
        if (data.length == 0) {
            return null;
        }
        String type = URLConnection.guessContentTypeFromName(path);
        return new WebResourceResponse(type == null ? "application/octet-stream" : type, "UTF-8", new ByteArrayInputStream(data));
    }
}
