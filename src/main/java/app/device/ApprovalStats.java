package app.device;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/**
 * Approval-number statistics, reported once per process. The statistics service is not part of
 * this build: a report is recorded locally, in the "amap_stats" preferences under its code.
 */
public final class ApprovalStats {
    public static volatile boolean bzReported = false;
    public static volatile boolean wxReported = false;

    public static String buildParams(Map params) {
        return new JSONObject(params).toString();
    }

    public static void report(Context context, String code, String params) {
        PrefsUtil.put(context, "amap_stats", code, params);
    }
}
