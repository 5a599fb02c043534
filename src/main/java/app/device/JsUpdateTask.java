package app.device;

import android.content.Context;

import com.amap.api.maps.AMapCallback;

/** Downloads a new JS version and hands the result to its callback, unless that was cleared. */
public final class JsUpdateTask implements Runnable {
    public final Context context;
    public final String url;
    public final String version;
    public volatile AMapCallback pendingCallback;

    public JsUpdateTask(Context context, AMapCallback callback, String url, String version) {
        this.context = context;
        this.pendingCallback = callback;
        this.url = url;
        this.version = version;
    }

    @Override
    public void run() {
        JsDownloader.DownloadResult result = JsDownloader.download(url, version);
        AMapCallback callback = pendingCallback;
        if (callback != null) {
            callback.onCallback(result);
        }
    }
}
