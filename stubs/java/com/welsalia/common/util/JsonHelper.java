// Stand-in for the in-house library com.welsalia.common (not served by any registry): only the
// members this project calls.
package com.welsalia.common.util;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads the text fields of a web-service answer. */
public final class JsonHelper {

    /** The field as text; "" when it is missing or an empty array ("[]"). */
    public static String optString(String key, JSONObject obj) {
        if (obj == null || !obj.has(key) || "[]".equals(obj.optString(key))) {
            return "";
        }
        return obj.optString(key).trim();
    }

    /** A point written "lng,lat"; null when the field is missing or malformed. */
    public static LatLonPoint parsePoint(String key, JSONObject obj) {
        return toPoint(optString(key, obj));
    }

    /** A line written "lng,lat;lng,lat;..."; malformed points are left out. */
    public static List<LatLonPoint> parsePolyline(String key, JSONObject obj) {
        List<LatLonPoint> points = new ArrayList<LatLonPoint>();
        for (String part : optString(key, obj).split(";")) {
            LatLonPoint point = toPoint(part);
            if (point != null) {
                points.add(point);
            }
        }
        return points;
    }

    public static LatLonPoint toPoint(String text) {
        String[] lngLat = text.split(",");
        if (lngLat.length != 2) {
            return null;
        }
        try {
            return new LatLonPoint(Double.parseDouble(lngLat[1].trim()), Double.parseDouble(lngLat[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Numbers from text: empty or malformed text gives 0. */
    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static float parseFloat(String text) {
        return (float) parseDouble(text);
    }

    public static int parseInt(String text) {
        return (int) parseDouble(text);
    }

    /** Attaches the steps to the path and joins their lines into the path's line. */
    public static void setPathSteps(WalkPath path, List<WalkStep> steps) {
        List<LatLonPoint> line = new ArrayList<LatLonPoint>();
        for (WalkStep step : steps) {
            if (step.getPolyline() != null) {
                line.addAll(step.getPolyline());
            }
        }
        path.setSteps(steps);
        path.setPolyline(line);
    }
}
