/*
 * Checks that orientation readings turn the map and the marker. A map delegate is built on a test
 * web view, its page is made ready and a marker is added. Fake sensor events are then fed to the
 * compass, with its timing field set by hand to test when readings count.
 */
package app.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.AMapJSCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CompassListenerTest {
    static final Sensor ORIENTATION = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);

    /**
     * Feeds one reading with the given yaw, then calls MapViewDelegateTest.drain before the
     * asserts run.
     */
    static void turn(CompassListener compass, float yaw) throws InterruptedException {
        compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ORIENTATION).setValues(new float[]{yaw, 0, 0}).build());
        MapViewDelegateTest.drain();
    }

    @Test
    public void sensorReadingTurnsMapAndMarker() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        MapViewDelegateTest.MapWebView view = new MapViewDelegateTest.MapWebView(ctx);
        MapViewDelegate map = new MapViewDelegate(ctx, view);
        ShadowWebView web = shadowOf(view);
        ((AMapJSCallBack) web.getJavascriptInterface("amapjs")).onPageReady();
        Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(39.9, 116.4)));
        CompassListener compass = new CompassListener(ctx, map);
        compass.marker = marker;

        // A yaw of 300 is expected to give a bearing of -60 and a marker angle of 60, sent to the
        // page as an updateOverlay call.
        turn(compass, 300);
        assertEquals(-60f, compass.bearing, 0);
        assertEquals(60f, marker.getRotateAngle(), 0);
        assertTrue(web.getLastEvaluatedJavascript().startsWith("updateOverlay(\"MARKER1\""));
        assertTrue(compass.lastUpdateTime > 0);

        compass.lastUpdateTime = System.currentTimeMillis();
        // A reading right after an update is expected to leave the bearing at -60.
        turn(compass, 100);
        assertEquals(-60f, compass.bearing, 0);

        compass.lastUpdateTime = 0;
        // With the time reset, a 1-degree change is expected to be ignored and to leave the time
        // at 0.
        turn(compass, 301);
        assertEquals(-60f, compass.bearing, 0);
        assertEquals(0, compass.lastUpdateTime);

        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        shadowOf(wm.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        compass.followCamera = false;
        // With the display turned 90 degrees, a yaw of 10 is expected to give a bearing of 100 and
        // a marker angle of 260.
        turn(compass, 10);
        assertEquals(100f, compass.bearing, 0);
        assertEquals(260f, marker.getRotateAngle(), 0);

        assertTrue(map.jsBridge.queued.isEmpty());
    }
}
