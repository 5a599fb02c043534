/*
 * Drives the map delegate under Robolectric by wrapping a shadowed WebView and reading back the
 * JavaScript it evaluates. The delegate registers an AMapJSCallBack under amapjs. The tests call
 * that interface directly to act as the page: page ready, clicks and camera moves. Scripts are
 * posted to the main looper, so js() idles it before reading the last one. ready() must come first
 * wherever a test expects calls to go out at once rather than be queued. drain() waits on the
 * shared TaskExecutor so JS cache downloads served from a local HttpServer finish before the
 * assertions.
 */
package app.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.IAMapWebView;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.*;
import com.autonavi.amap.mapcore.AMapJSCallBack;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MapViewDelegateTest {
    /**
     * Also implements IAMapWebView, so it can be handed to MapViewDelegate while Robolectric still
     * shadows it as a plain WebView.
     */
    public static class MapWebView extends WebView implements IAMapWebView {
        public MapWebView(Context context) {
            super(context);
        }
    }

    Context ctx;
    MapViewDelegate map;
    ShadowWebView web;
    /**
     * The interface the delegate registered on the WebView; calling its methods plays the part of
     * events raised by the loaded page.
     */
    AMapJSCallBack page;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        MapWebView view = new MapWebView(ctx);
        map = new MapViewDelegate(ctx, view);
        web = shadowOf(view);
        // The cast holds because building the delegate registered an AMapJSCallBack under this
        // name.
        page = (AMapJSCallBack) web.getJavascriptInterface("amapjs");
    }

    /**
     * Runs everything posted to the main looper, then returns the last script evaluated. It
     * returns null if nothing has run yet, and the same script again if nothing new ran.
     */
    String js() {
        shadowOf(Looper.getMainLooper()).idle();
        return web.getLastEvaluatedJavascript();
    }

    /**
     * Signals that the page has loaded, then flushes the looper so calls queued while pending are
     * evaluated.
     */
    void ready() {
        page.onPageReady();
        js();
    }

    /**
     * Queues a countdown on the shared TaskExecutor and waits at most 10 seconds, so the test
     * fails rather than hangs. The tests rely on earlier queued work, such as a download, having
     * finished by then. The final idle delivers what that work posted back.
     */
    static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.getInstance().execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void createMapWaitsForPageThenRuns() throws Exception {
        // Construction alone loads the cached page and installs the delegate's own client, before
        // any map call.
        assertEquals(JsBridge.CACHE_PAGE, web.getLastLoadedUrl());
        assertSame(map.webViewClient, web.getWebViewClient());
        map.createMap();
        map.setMapStyle(2);
        // The page is not ready yet, so createMap and setMapStyle are held back: pending is set
        // and nothing has been evaluated.
        assertTrue(map.jsBridge.pending);
        assertNull(js());
        ready();
        assertFalse(map.jsBridge.pending);
        assertTrue(map.jsBridge.mapCreated);
        // Once ready, the queued calls run in the order made, so setMapStyle is last; style 2 goes
        // out with an empty second argument.
        assertEquals("setMapStyle(2,\"\")", js());
        map.setTrafficEnabled(true);
        assertEquals("showTraffic(true)", js());
        // Called from another thread, createMap still reaches the WebView after the main looper
        // runs.
        Thread other = new Thread(map::createMap);
        other.start();
        other.join();
        assertEquals("createMap()", js());
    }

    @Test
    public void zoomLimitsClampedAndSent() {
        ready();
        // Max 18 is sent together with the default minimum of 3.
        map.setMaxZoomLevel(18);
        assertEquals("setZooms(3.0,18.0)", js());
        // A minimum above the current max, 25 > 18, is pulled down to 18, giving 18..18.
        map.setMinZoomLevel(25);
        assertEquals("setZooms(18.0,18.0)", js());
        // Min 1 is raised to the floor of 3, giving 3..18. Max 2 is then below that minimum and is
        // raised to 3, so both limits end at 3.
        map.setMinZoomLevel(1);
        map.setMaxZoomLevel(2);
        assertEquals("setZooms(3.0,3.0)", js());
        assertEquals(3.0f, map.getMinZoomLevel(), 0);
        assertEquals(3.0f, map.getMaxZoomLevel(), 0);
    }

    @Test
    public void overlaysAddedAndRegistered() {
        ready();
        MarkerOptions opts = new MarkerOptions().position(new LatLng(39.9, 116.4)).title("A");
        Marker marker = map.addMarker(opts);
        // Ids are the type name plus a counter from 1. The options go out as JSON with a
        // rotateAngle of 0.0 added.
        assertEquals("addOverlay(\"MARKER1\",{\"position\":{\"latitude\":39.9,\"longitude\":116.4},\"title\":\"A\",\"rotateAngle\":0.0})", js());
        OverlayManager overlays = map.overlayManager;
        assertSame(marker, overlays.get("MARKER1"));
        // The registry holds a different options object from the one passed in.
        assertNotSame(opts, overlays.options.get("MARKER1"));
        // The counter is shared by all overlay types: polyline 2, polygon 3, circle 4.
        assertEquals("POLYLINE2", map.addPolyline(new PolylineOptions().add(new LatLng(1, 2), new LatLng(3, 4))).getId());
        assertEquals("POLYGON3", map.addPolygon(new PolygonOptions().add(new LatLng(1, 2))).getId());
        Circle circle = map.addCircle(new CircleOptions().center(new LatLng(1, 2)).radius(50));
        assertTrue(js().startsWith("addOverlay(\"CIRCLE4\",{\"center\""));
        assertSame(circle, overlays.get("CIRCLE4"));
        assertEquals(4, overlays.overlays.size());
        ArrayList<MarkerOptions> list = new ArrayList<>();
        list.add(new MarkerOptions().position(new LatLng(30, 120)));
        // The null entry is skipped, so three entries yield two markers.
        list.add(null);
        list.add(new MarkerOptions().position(new LatLng(31, 121)));
        assertEquals(2, map.addMarkers(list, true).size());
        // With true, the camera moves to the markers' bounds, here southwest 30,120 and northeast
        // 31,121, with padding 50.
        assertEquals("animateCamera({\"type\":\"newLatLngBounds\",\"bounds\":{\"southwest\":{\"latitude\":30.0,\"longitude\":120.0},"
                + "\"northeast\":{\"latitude\":31.0,\"longitude\":121.0}},\"padding\":50},10.0)", js());
        map.clear();
        // The list names overlays to keep; with no location layer it is empty and every overlay is
        // removed.
        assertEquals("clearOverlays([])", js());
        assertTrue(overlays.overlays.isEmpty());
    }

    @Test
    public void listenersReachedByPageEventsAndTouch() {
        ready();
        LatLng[] clicked = new LatLng[1];
        map.setOnMapClickListener(p -> clicked[0] = p);
        // Page events come as raw coordinates, and the click listener receives them as a LatLng.
        page.onMapClick(30.5, 120.5);
        CameraPosition[] moved = new CameraPosition[1];
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            public void onCameraChange(CameraPosition position) {
            }

            public void onCameraChangeFinish(CameraPosition position) {
                moved[0] = position;
            }
        });
        // Camera state arrives as JSON. With the flag true, onCameraChangeFinish gets it and
        // getCameraPosition reflects it.
        page.onCameraChange("{\"lat\":31,\"lng\":121,\"zoom\":12,\"bearing\":30,\"tilt\":10}", true);
        Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(1, 2)).title("Cinema").snippet("2F"));
        map.setOnMarkerClickListener(m -> false);
        page.onMarkerClick(marker.getId());
        // The listener returns false, so the marker click still leads to showInfoWindow, with the
        // window rendered as a base64 PNG data URI.
        assertTrue(js().startsWith("showInfoWindow(\"MARKER1\",\"data:image/png;base64,"));
        assertEquals(new LatLng(30.5, 120.5), clicked[0]);
        assertEquals(12f, moved[0].zoom, 0);
        assertEquals(new LatLng(31, 121), map.getCameraPosition().target);
        assertEquals(30f, map.getCameraPosition().bearing, 0);

        MotionEvent[] touched = new MotionEvent[1];
        map.setOnMapTouchListener(e -> touched[0] = e);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0);
        map.dispatchTouchEvent(down);
        assertSame(down, touched[0]);
        // The touch listener gets the same event object, and the gesture detector moves to mode 1
        // on ACTION_DOWN.
        assertEquals(1, map.gestureHandler.detector.mode);
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 5, 0));
        // A move from x=5 to x=200 switches the detector to mode 2.
        assertEquals(2, map.gestureHandler.detector.mode);
    }

    @Test
    public void myLocationActivatesAndDeactivatesSource() {
        ready();
        LocationSource.OnLocationChangedListener[] active = new LocationSource.OnLocationChangedListener[1];
        LocationSource source = new LocationSource() {
            public void activate(OnLocationChangedListener listener) {
                active[0] = listener;
            }

            public void deactivate() {
                active[0] = null;
            }
        };
        Location[] heard = new Location[1];
        map.setOnMyLocationChangeListener(l -> heard[0] = l);
        map.setMyLocationEnabled(true);
        // With no location source set, enabling creates no drawer.
        assertNull(map.myLocationLayer.drawer);
        map.setLocationSource(source);
        // With a source set, enabling activates it and hands over the listener the source later
        // feeds.
        map.setMyLocationEnabled(true);
        map.addPolyline(new PolylineOptions().add(new LatLng(1, 2)));
        Location fix = new Location("gps");
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAccuracy(30);
        active[0].onLocationChanged(fix);
        js();
        assertSame(fix, map.getMyLocation());
        assertSame(fix, heard[0]);
        // The fix is kept as the current location and passed to the change listener. It is drawn
        // as a marker and a circle beside the polyline, 3 overlays in all.
        assertEquals(3, map.overlayManager.overlays.size());
        map.setMyLocationStyle(new MyLocationStyle().radiusFillColor(0x11000000));
        map.refreshOverlays();
        // The location marker and circle are the ids listed and remain; the polyline is dropped,
        // so the count falls from 3 to 2.
        assertEquals("clearOverlays([\"MARKER2\",\"CIRCLE3\"])", js());
        assertEquals(2, map.overlayManager.overlays.size());
        map.setMyLocationEnabled(false);
        // Disabling deactivates the source, drops the drawer and leaves no overlays.
        assertNull(active[0]);
        assertNull(map.myLocationLayer.drawer);
        assertTrue(map.overlayManager.overlays.isEmpty());
    }

    @Test
    public void approvalNumbersStoredBeforeBuiltIn() {
        // With nothing stored, the built-in numbers are returned. The read also writes a counter
        // entry under O031 in the stats preferences.
        assertEquals("GS(2019)6379\u53f7", map.getBzApprovalNumber());
        assertEquals("GS(2020)617\u53f7", map.getWxApprovalNumber());
        assertEquals("{\"amap_3dmap_bzmapreview\":1}", PrefsUtil.get(ctx, "amap_stats", "O031", ""));
        PrefsUtil.put(ctx, "approval_number", "mc", "GS(2024)1\u53f7");
        // A number stored under approval_number is returned in place of the built-in one.
        assertEquals("GS(2024)1\u53f7", map.getBzApprovalNumber());
    }

    /**
     * Builds an archive holding index.html followed by one named entry with the given text.
     */
    static byte[] zip(String name, String text) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html></html>".getBytes());
            out.putNextEntry(new ZipEntry(name));
            out.write(text.getBytes());
        }
        return bytes.toByteArray();
    }

    @Test
    public void jsUpdateStoredAndReloaded() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system choose a free port; hits counts every request served.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.incrementAndGet();
            String path = ex.getRequestURI().getPath();
            // bad.zip names its entry ../x.js. cut.zip is the normal archive with its last 150
            // bytes removed, which cuts off the archive's closing records.
            byte[] body = path.equals("/bad.zip") ? zip("../x.js", "evil()") : zip("a.js", "map()");
            if (path.equals("/cut.zip")) {
                body = java.util.Arrays.copyOf(body, body.length - 150);
            }
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            ready();
            map.createMap();
            JsCacheManager cache = map.webViewClient.cacheManager;
            map.updateJsVersion("2.0.0", base + "/js.zip", 1);
            drain();
            // Files unpack into the primary cache under by_, and index.html is then served from
            // the cache.
            assertEquals("map()", new String(ResourceUtil.readBytes(cache.primaryCache, "by_/a.js")));
            assertEquals("<html></html>", new String(cache.read("/index.html")));
            cache.loadCacheVersion();
            assertEquals("2.0.0", cache.cacheVersion);
            assertEquals(1, web.getReloadInvocations());
            // The version is stored and the WebView reloads once. pending is set again, so calls
            // wait for the reloaded page.
            assertTrue(map.jsBridge.pending);

            map.updateJsVersion("3.0.0", base + "/bad.zip", 0);
            drain();
            // An entry that climbs out of the cache folder is not written. The whole update is
            // refused: the version stays 2.0.0 and there is no reload.
            assertEquals(0, ResourceUtil.readBytes(cache.primaryCache, "by_/../x.js").length);
            cache.loadCacheVersion();
            assertEquals("2.0.0", cache.cacheVersion);
            assertEquals(1, web.getReloadInvocations());

            map.updateJsVersion("4.0.0", base + "/cut.zip", 0);
            drain();
            // A truncated archive leaves the earlier files and version untouched.
            assertEquals("map()", new String(ResourceUtil.readBytes(cache.primaryCache, "by_/a.js")));
            cache.loadCacheVersion();
            assertEquals("2.0.0", cache.cacheVersion);
            assertEquals(1, web.getReloadInvocations());

            map.updateJsVersion("1.5", base + "/js.zip", 0);
            drain();
            // An update to 1.5, below the stored 2.0.0, makes no request, so hits stays at 3, one
            // for each earlier update.
            assertEquals(3, hits.get());
            assertEquals(1, web.getReloadInvocations());
        } finally {
            server.stop(0);
        }
    }
}
