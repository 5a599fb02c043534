/*
 * Robolectric tests of the location layer: coordinate conversion, cell keys and equality, GNSS
 * satellite counting, the walking-route request and parser, cached map tile requests and the
 * encrypted device payload. setUp stores a map key in the application's meta-data, which the route
 * and tile tests rely on. Local HTTP servers answer the requests, so no test reaches a remote
 * service.
 */
package app.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResultV2;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import server.WalkRouteService;

@RunWith(RobolectricTestRunner.class)
public class GeoDeviceTest {
    private Application ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString(ApiKeys.KEY_META_DATA, "test key");
        // Puts "test key" under the meta-data name from ApiKeys in the package info, where the
        // code under test reads its key.
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = meta;
    }

    /**
     * Distance in metres between two points, from Location.distanceBetween.
     */
    private static double metres(LatLng a, LatLng b) {
        float[] d = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, d);
        return d[0];
    }

    @Test
    public void coordinatesConverted() {
        LatLng beijing = new LatLng(39.908692, 116.397477);
        // Each of the three conversions is expected to move a point in Beijing by more than 1 and
        // less than 1000 metres.
        for (LatLng out : Arrays.asList(CoordinateConverter.fixAndConvert(ctx, beijing),
                CoordinateConverter.wgs84ToGcj02(beijing), CoordinateConverter.gcj02ToWgs84(ctx, beijing))) {
            double m = metres(beijing, out);
            assertTrue(out + " moved " + m, m > 1 && m < 1000);
        }
        LatLng paris = new LatLng(48.8566, 2.3522);
        // A point in Paris is returned as the very same object by all three conversions, not a
        // copy.
        assertSame(paris, CoordinateConverter.fixAndConvert(ctx, paris));
        assertSame(paris, CoordinateConverter.wgs84ToGcj02(paris));
        assertSame(paris, CoordinateConverter.gcj02ToWgs84(ctx, paris));
        // Inside the boundary polygon, outside the box: converted through the polygon branch.
        LatLng taipei = new LatLng(25.0330, 121.5654);
        assertFalse(GeoBounds.inChina(taipei.latitude, taipei.longitude));
        double m = metres(taipei, CoordinateConverter.wgs84ToGcj02(taipei));
        assertTrue("moved " + m, m > 1 && m < 2000);
    }

    /**
     * Builds a cell of the given type with mcc 460. It stores a, b and c both as mnc, lac, cid and
     * as sid, nid, bid, and sets cellId to 1000 + c, so cell(5, 1, 2, 9) has cellId 1009.
     */
    private static CellInfo cell(int type, int a, int b, int c) {
        CellInfo cell = new CellInfo(type, true);
        cell.mcc = 460;
        cell.mnc = a;
        cell.lac = b;
        cell.cid = c;
        cell.sid = a;
        cell.nid = b;
        cell.bid = c;
        cell.cellId = 1000L + c;
        return cell;
    }

    @Test
    public void cellKeysAndEquality() {
        // Expected keys differ by type: type 2 gives "2#3#4#5" from the type and a, b, c; type 5
        // ends with cellId 1009; type 9 has no key and an empty sort key.
        assertEquals("1#460#0#0#7", cell(1, 0, 5, 7).toKey());
        assertEquals("1#1#460#0#0#7", cell(1, 0, 5, 7).toSortKey());
        assertEquals("2#3#4#5", cell(2, 3, 4, 5).toKey());
        assertEquals("5#460#1#0#1009", cell(5, 1, 2, 9).toKey());
        assertNull(cell(9, 1, 2, 3).toKey());
        assertEquals("", cell(9, 1, 2, 3).toSortKey());

        // Copies equal the original with the same hash; changing the type or c breaks equality.
        assertEquals(cell(1, 0, 5, 7), cell(1, 0, 5, 7).copy());
        assertEquals(cell(1, 0, 5, 7).hashCode(), cell(1, 0, 5, 7).hashCode());
        assertNotEquals(cell(1, 0, 5, 7), cell(3, 0, 5, 7));
        assertNotEquals(cell(1, 0, 5, 7), cell(1, 0, 5, 8));
        assertEquals(cell(2, 3, 4, 5), cell(2, 3, 4, 5));
        assertNotEquals(cell(2, 3, 4, 5), cell(2, 3, 4, 6));
        CellInfo five = cell(5, 1, 2, 9);
        assertEquals(five, five.copy());
        CellInfo otherPci = five.copy();
        // For type 5 the pci counts in equality but mnc does not: a different mnc still gives
        // equal objects with equal hashes.
        otherPci.pci = 3;
        assertNotEquals(five, otherPci);
        CellInfo otherMnc = five.copy();
        otherMnc.mnc = 7;
        assertEquals(five, otherMnc);
        assertEquals(five.hashCode(), otherMnc.hashCode());
        // Two type-9 cells with the same fields are expected to be unequal.
        assertNotEquals(cell(9, 1, 2, 3), cell(9, 1, 2, 3));
    }

    @Test
    public void gnssSatellitesCountedAndReset() {
        shadowOf(ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        List<AMapLocation> fixes = new ArrayList<>();
        GpsLocationManager gps = new GpsLocationManager(ctx);
        gps.start(fixes::add, 1000, Looper.getMainLooper());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // One simulated GPS fix is expected to arrive in the list and become the shared
        // lastLocation.
        shadowOf(lm).simulateLocation(fix);
        // Three satellites, of which the first and third have usedInFix set (the eighth argument),
        // so the expected used count is 2.
        GnssStatus status = new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 1, 30, 45, 90, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 2, 20, 30, 180, true, true, false, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 3, 25, 60, 270, true, true, true, false, 0, false, 0)
                .build();
        shadowOf(lm).simulateGnssStatus(status);
        // Idling the main looper delivers the queued callbacks before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fixes.size());
        assertSame(fixes.get(0), GpsLocationManager.lastLocation);
        assertEquals(39.9, GpsLocationManager.lastLocation.getLatitude(), 1e-9);
        assertEquals(2, gps.usedSatelliteCount);
        // When GNSS status stops, the used count is expected back at 0.
        shadowOf(lm).simulateGnssStatusStopped();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, gps.usedSatelliteCount);
    }

    @Test
    public void walkRouteRequestedAndParsed() throws Exception {
        // Started with 0; the port actually used is read from port().
        WalkRouteService service = new WalkRouteService(0);
        // The route URL property points at the local service and is cleared in finally, so other
        // tests do not see it.
        System.setProperty("amap.api.url", "http://127.0.0.1:" + service.port());
        try {
            RouteSearchV2.WalkRouteQuery query = new RouteSearchV2.WalkRouteQuery(new RouteSearchV2.FromAndTo(
                    new LatLonPoint(39.908692, 116.397477), new LatLonPoint(39.916345, 116.397155)));
            // Cost and polyline fields are requested; the asserts below check durations and point
            // lists.
            query.setShowFields(RouteSearchV2.ShowFields.COST | RouteSearchV2.ShowFields.POLINE);
            WalkRouteResultV2 result = new WalkRouteParser(ctx, query).request();
            assertEquals(39.908692, result.getStartPos().getLatitude(), 1e-6);
            assertEquals(116.397155, result.getTargetPos().getLongitude(), 1e-6);
            WalkPath path = result.getPaths().get(0);
            assertEquals(851, path.getDistance(), 1);
            // Duration is expected to be the distance divided by 1.2, rounded: a distance of 851
            // gives 709.
            assertEquals(Math.round(path.getDistance() / 1.2), path.getDuration());
            assertEquals(path.getDistance(), path.getSteps().get(0).getDistance(), 0);
            assertEquals(2, path.getSteps().get(0).getPolyline().size());
            assertEquals(2, path.getPolyline().size());
            // Clearing the meta-data removes the key, so a second request is expected to fail with
            // the invalid-key code.
            shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData = null;
            try {
                new WalkRouteParser(ctx, query).request();
                fail();
            } catch (AMapException e) {
                assertEquals(AMapException.CODE_AMAP_INVALID_USER_KEY, e.getErrorCode());
            }
        } finally {
            service.stop();
            System.clearProperty("amap.api.url");
        }
        WalkRouteParser parser = new WalkRouteParser(ctx, new RouteSearchV2.WalkRouteQuery());
        try {
            // Truncated JSON is expected to fail with the protocol error code.
            parser.parseWalkRoute("{\"route\":");
            fail();
        } catch (AMapException e) {
            assertEquals(AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL, e.getErrorCode());
        }
        // The first path's steps value is a string, not a list; that path is expected to be
        // dropped, leaving only the path of distance 7.
        WalkRouteResultV2 result = (WalkRouteResultV2) parser.parseWalkRoute(
                "{\"route\":{\"paths\":[{\"distance\":\"5\",\"steps\":\"none\"},{\"distance\":\"7\"}]}}");
        assertEquals(1, result.getPaths().size());
        assertEquals(7, result.getPaths().get(0).getDistance(), 0);
    }

    @Test
    public void mapRequestWrapsOkAndNotModified() throws Exception {
        // Records each request's headers, so the test can check what the client sent.
        List<Map<String, List<String>>> seen = new ArrayList<>();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/tile", ex -> {
            seen.add(new HashMap<>(ex.getRequestHeaders()));
            ex.getResponseHeaders().set("ETag", "v1");
            // The handler always sends ETag v1. It answers 304 with no body when the request
            // repeats v1 in If-None-Match, and otherwise 200 with the four bytes "tile".
            if ("v1".equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
                ex.sendResponseHeaders(304, -1);
            } else {
                ex.sendResponseHeaders(200, 4);
                ex.getResponseBody().write("tile".getBytes());
            }
            ex.close();
        });
        http.start();
        try {
            RequestParams params = new RequestParams();
            params.url = "http://127.0.0.1:" + http.getAddress().getPort() + "/tile";
            params.headers.put("X-Extra", "1");
            // The first request is expected to get 200 and the body.
            MapRequest.ResponseWrapper ok = new MapRequest(ctx, params).requestWithCache();
            assertEquals("tile", new String(ok.data));
            assertEquals(200, ok.response.statusCode);
            assertEquals("OK", ok.response.message);
            // HttpServer stores header names with only the first letter upper-case, hence
            // "Logversion" and "X-extra".
            Map<String, List<String>> h = seen.get(0);
            // The space in "test key" is expected to be sent as "+", its form-encoded form.
            assertEquals("test+key", h.get("Key").get(0));
            assertEquals("2.1", h.get("Logversion").get(0));
            assertEquals("1", h.get("X-extra").get(0));
            assertTrue(h.get("Platinfo").get(0).contains("sdkversion=1.3.0"));

            // A second request is expected to send the stored ETag and get 304 with no data.
            MapRequest.ResponseWrapper notModified = new MapRequest(ctx, params).requestWithCache();
            assertEquals(304, notModified.response.statusCode);
            assertEquals("Not Modified", notModified.response.message);
            assertNull(notModified.data);
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void devicePayloadBuiltOnceThenCached() throws Exception {
        DeviceInfoRequest request = new DeviceInfoRequest(ctx);
        byte[] payload = request.buildPayload();
        // The second call is expected to return the same array, not a rebuilt one.
        assertSame(payload, request.buildPayload());

        // The AES key is the first 16 bytes of the SHA-256 digest of a fixed string.
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                .digest("YWDR1a2R2WEd0M3RXdHRocg==".getBytes()), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The payload's first 16 bytes are the IV; the rest is CBC ciphertext of gzipped UTF-8
        // JSON.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(payload, 0, 16));
        byte[] zipped = cipher.doFinal(payload, 16, payload.length - 16);
        JSONObject json = new JSONObject(new String(
                new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(ctx.getPackageName(), json.getString("package_name"));
        assertEquals(request.cpuInfo, json.getString("t2"));
        assertEquals(DeviceProbe.getUuid(ctx), json.getString("uuid"));
        // The built payload is expected to carry no gaid field.
        assertFalse(json.has("gaid"));
    }
}
