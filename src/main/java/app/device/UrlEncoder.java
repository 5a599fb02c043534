package app.device;

import com.amap.api.services.core.LatLonPoint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public final class UrlEncoder {
    // Names of the RouteSearchV2.ShowFields bits, lowest bit first.
    public static final String[] SHOW_FIELDS = {"cost", "tmcs", "navi", "cities", "polyline",
            "elec_consume_info", "charge_station_info"};

    /** A point as "lng,lat" with six decimals, URL-encoded. */
    public static String encode(LatLonPoint point) {
        return urlEncode(String.format(Locale.US, "%.6f,%.6f", point.getLongitude(), point.getLatitude()));
    }

    /** The field names whose bits are set, comma separated and URL-encoded. */
    public static String encodeList(int showFields) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < SHOW_FIELDS.length; i++) {
            if ((showFields & (1 << i)) != 0) {
                names.append(names.length() == 0 ? "" : ",").append(SHOW_FIELDS[i]);
            }
        }
        return urlEncode(names.toString());
    }

    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
