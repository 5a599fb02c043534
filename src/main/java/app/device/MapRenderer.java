/*
 * Turns the adapter's Android view for one marker into a PNG data URL and sends it to the page.
 * showInfoWindow records the marker, clears the last image and posts refresh through the delegate.
 * refresh then draws at most once per showInfoWindow call, because a non-null pendingInfo makes
 * later runs return early.
 */
package app.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.io.ByteArrayOutputStream;

/**
 * Draws the info window of the shown marker with the holder's adapter into an image and hands it
 * to the page ("showInfoWindow(id, dataUrl)").
 */
public final class MapRenderer implements RendererHost {
    public final Context context;
    public final MapDelegate delegate;
    public final OverlayManager overlayManager;
    public final Handler mainRunner = new Handler(Looper.getMainLooper());
    /**
     * One Runnable is reused for every post, so each refresh reads the latest shownMarker, not the
     * one current when the post was made.
     */
    public final Runnable pendingRefresh = this::refresh;
    public InfoWindowHolder infoWindowHolder;
    public Marker shownMarker;
    // The image last drawn for the shown marker; null makes the next refresh draw it again.
    public String pendingInfo;

    public MapRenderer(Context context, MapDelegate delegate, OverlayManager overlayManager) {
        this.context = context;
        this.delegate = delegate;
        this.overlayManager = overlayManager;
    }

    @Override
    public void showInfoWindow(Marker marker) {
        shownMarker = marker;
        pendingInfo = null;
        delegate.runOnMainThread(pendingRefresh);
    }

    public void refresh() {
        Marker marker = shownMarker;
        InfoWindowHolder holder = infoWindowHolder;
        if (marker == null || holder == null || pendingInfo != null) {
            return;
        }
        AMap.InfoWindowAdapter adapter = holder.infoWindowAdapter;
        // getInfoWindow is tried first for a full custom window. Only if it returns null is
        // getInfoContents asked; if both are null, nothing is sent.
        View view = adapter.getInfoWindow(marker);
        if (view == null) {
            view = adapter.getInfoContents(marker);
        }
        if (view == null) {
            return;
        }
        // Unspecified specs let the view take its natural size. Width and height are then raised
        // to at least 1, because Bitmap.createBitmap rejects a zero width or height.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG bytes are already in the stream, so the bitmap's pixels can be released.
        bitmap.recycle();
        pendingInfo = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        overlayManager.jsBridge.callJs("showInfoWindow", marker.getId(), pendingInfo);
    }
}
