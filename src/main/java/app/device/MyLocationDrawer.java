/*
 * Keeps one position marker and one accuracy circle, added through the delegate. The first show
 * creates both, and later calls move them and resize the circle. applyStyle recolours the circle,
 * and destroy removes both so that the next show creates them again.
 */
package app.device;

import android.content.Context;
import android.location.Location;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

/** Draws the user's position as a marker and an accuracy circle, in the given style. */
public final class MyLocationDrawer {
    public final Context context;
    public final MapDelegate delegate;
    public MyLocationStyle style = new MyLocationStyle();
    public Marker marker;
    public Circle circle;

    public MyLocationDrawer(Context context, MapDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public void show(Location location) {
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        if (marker == null) {
            marker = delegate.addMarker(new MarkerOptions().position(position));
            // The circle's radius is the fix's accuracy, and its fill comes from the style current
            // when the circle is created.
            circle = delegate.addCircle(new CircleOptions().center(position).radius(location.getAccuracy())
                    .fillColor(style.getRadiusFillColor()));
        } else {
            marker.setPosition(position);
            circle.setCenter(position);
            circle.setRadius(location.getAccuracy());
        }
    }

    /** A new style is applied to a shown circle in place, so its overlay id stays the same. */
    public void applyStyle(MyLocationStyle newStyle) {
        if (newStyle == null) {
            return;
        }
        style = newStyle;
        if (circle != null) {
            circle.setFillColor(style.getRadiusFillColor());
        }
    }

    public void destroy() {
        // show sets marker and circle together, so a non-null marker means the circle exists too.
        if (marker != null) {
            marker.remove();
            circle.remove();
            // Clearing both fields makes the next show add fresh overlays.
            marker = null;
            circle = null;
        }
    }
}
