/*
 * Keeps the adapter that builds marker info windows. It starts with a default adapter that leaves
 * the window frame to the map and fills its contents with a TextView.
 */
package app.device;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/** Holds the adapter that builds info-window views; the default one shows title and snippet. */
public final class InfoWindowHolder {
    public final AMap.InfoWindowAdapter defaultAdapter;
    public AMap.InfoWindowAdapter infoWindowAdapter;
    public boolean useDefaultAdapter = true;
    public RendererHost host;

    public InfoWindowHolder(final Context context) {
        this.defaultAdapter = new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null here makes the map draw its own frame and ask getInfoContents for
                // the inside.
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                TextView text = new TextView(context);
                String snippet = marker.getSnippet();
                // Example: title "A" with snippet "B" shows "A\nB"; a null snippet shows the title
                // alone.
                text.setText(snippet == null ? marker.getTitle() : marker.getTitle() + "\n" + snippet);
                return text;
            }
        };
        this.infoWindowAdapter = defaultAdapter;
    }
}
