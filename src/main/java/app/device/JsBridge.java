package app.device;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.IAMapWebView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs functions of the map page in the web view, always on the main thread. Calls made before the
 * page reports ready are queued; a createMap asked for meanwhile waits in pending.
 */
public final class JsBridge {
    // The page shipped in the app's assets, or the one the JS update stored in the cache
    // (MapWebViewClient serves that host from DiskCache).
    public static final String ASSET_PAGE = "file:///android_asset/amap/index.html";
    public static final String CACHE_PAGE = "https://jsmap.cache/index.html";

    // Arguments go to the page as JSON literals.
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public final IAMapWebView webView;
    public final String pageUrl;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<String> queued = new ArrayList<String>();
    public boolean ready = false;
    public boolean pending = false;
    public boolean mapCreated = false;

    public JsBridge(IAMapWebView webView, boolean containsJsMapAssets) {
        this.webView = webView;
        this.pageUrl = containsJsMapAssets ? ASSET_PAGE : CACHE_PAGE;
        if (webView != null) {
            onMain(() -> webView.loadUrl(pageUrl));
        }
    }

    public void callJs(String name, Object... args) {
        StringBuilder script = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            script.append(i == 0 ? "" : ",").append(GSON.toJson(args[i]));
        }
        String js = script.append(')').toString();
        onMain(() -> run(js));
    }

    private void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    private void run(String js) {
        if (js.startsWith("createMap(")) {
            mapCreated = true;
        }
        if (!ready) {
            queued.add(js);
        } else if (webView != null) {
            webView.evaluateJavascript(js, null);
        }
    }

    /** move is true for moveCamera (no animation); zoom is the camera's current zoom. */
    public void updateCamera(CameraUpdate update, boolean move, float zoom) {
        callJs(move ? "moveCamera" : "animateCamera", update, zoom);
    }

    /** Loads the page again (after a JS update); the map is created anew once it reports ready. */
    public void reload() {
        onMain(() -> {
            ready = false;
            queued.clear();
            pending = pending || mapCreated;
            mapCreated = false;
            if (webView != null) {
                webView.reload();
            }
        });
    }

    /** Called from the page's "amapjs" ready event on the main thread. */
    public void onPageReady() {
        ready = true;
        List<String> calls = new ArrayList<String>(queued);
        queued.clear();
        if (pending) {
            pending = false;
            run("createMap()");
        }
        for (String js : calls) {
            run(js);
        }
    }
}
