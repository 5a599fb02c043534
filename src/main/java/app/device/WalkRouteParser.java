/*
 * Builds walking-route request URLs and parses their JSON replies into WalkRouteResultV2 objects.
 * buildQueryString reads the context and query inherited from RouteRequestBase, and getRequestUrl
 * appends the walking path to ApiHosts.baseUrl(). parseWalkRoute descends from route to paths to
 * steps, filling WalkPath and WalkStep objects through JsonHelper conversions. Malformed JSON is
 * reported to ErrorReporter and rethrown as AMapException.
 */
package app.device;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.RouteSearchV2;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResultV2;
import com.amap.api.services.route.WalkStep;
import com.welsalia.common.util.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 步行路径规划请求类
 */
public final class WalkRouteParser extends RouteRequestBase {

  public WalkRouteParser(Context context, RouteSearchV2.WalkRouteQuery query) {
    super(context, query);
  }

  @Override
  public final Object parseWalkRoute(String raw) throws AMapException {
    try {
      JSONObject root = new JSONObject(raw);
      // A reply without route returns null rather than an empty result, and a route without paths
      // leaves the result's paths unset.
      WalkRouteResultV2 result = null;

      if (root.has("route")) {
        result = new WalkRouteResultV2();

        // 解析顶层route对象
        JSONObject routeObj = root.optJSONObject("route");
        result.setStartPos(JsonHelper.parsePoint("origin", routeObj));
        result.setTargetPos(JsonHelper.parsePoint("destination", routeObj));

        // 解析路径列表
        if (routeObj.has("paths")) {
          ArrayList<WalkPath> pathList = new ArrayList<WalkPath>();
          JSONArray pathArr = routeObj.optJSONArray("paths");

          // When paths is not an array, optJSONArray gives null and an empty list is still set on
          // the result.
          if (pathArr != null) {
            for (int i = 0; i < pathArr.length(); i++) {
              WalkPath path = new WalkPath();
              JSONObject pathObj = pathArr.optJSONObject(i);

              // Null entries in the array add no path.
              if (pathObj != null) {
                // 解析基础路径信息
                String distStr = JsonHelper.optString("distance", pathObj);
                path.setDistance((float) JsonHelper.parseDouble(distStr));

                // 解析耗时信息
                JSONObject costObj = pathObj.optJSONObject("cost");
                if (costObj != null) {
                  String durationStr = JsonHelper.optString("duration", costObj);
                  // The long cast truncates the parsed value, so a duration of 125.9 becomes 125.
                  path.setDuration((long) JsonHelper.parseFloat(durationStr));
                }

                // 解析步骤
                if (pathObj.has("steps")) {
                  JSONArray stepsArr = pathObj.optJSONArray("steps");
                  ArrayList<WalkStep> stepList = new ArrayList<WalkStep>();

                  // steps字段无法解析为数组时跳过该路径
                  if (stepsArr == null) {
                    // continue skips pathList.add, so a path whose steps value is not an array is
                    // dropped entirely, while a path with no steps key is kept without steps.
                    continue;
                  }
                  for (int j = 0; j < stepsArr.length(); j++) {
                    WalkStep step = new WalkStep();
                    JSONObject stepObj = stepsArr.optJSONObject(j);

                    // Null step entries are skipped, so stepList can be shorter than the JSON
                    // array.
                    if (stepObj != null) {
                      // 解析基础信息
                      step.setInstruction(JsonHelper.optString("instruction", stepObj));
                      step.setOrientation(JsonHelper.optString("orientation", stepObj));
                      step.setRoad(JsonHelper.optString("road_name", stepObj));

                      String stepDistStr = JsonHelper.optString("step_distance", stepObj);
                      step.setDistance((float) JsonHelper.parseDouble(stepDistStr));

                      // 解析步骤耗时
                      JSONObject stepCostObj = stepObj.optJSONObject("cost");
                      if (stepCostObj != null) {
                        String stepDurationStr = JsonHelper.optString("duration", stepCostObj);
                        step.setDuration((float) JsonHelper.parseDouble(stepDurationStr));
                      }

                      // 解析导航指令
                      JSONObject naviObj = stepObj.optJSONObject("navi");
                      if (naviObj != null) {
                        step.setAction(JsonHelper.optString("action", naviObj));
                        step.setAssistantAction(JsonHelper.optString("assistant_action", naviObj));
                        String workType = JsonHelper.optString("work_type", naviObj);
                        // work_type is parsed to an int and stored as the step's road type.
                        step.setRoadType(JsonHelper.parseInt(workType));
                      }

                      // 解析路径坐标
                      step.setPolyline(JsonHelper.parsePolyline("polyline", stepObj));

                      stepList.add(step);
                    }
                  }
                  // The same list goes to setSteps and to JsonHelper.setPathSteps.
                  path.setSteps(stepList);
                  JsonHelper.setPathSteps(path, stepList);
                }

                pathList.add(path);
              }
            }
          }
          result.setPaths(pathList);
        }
      }
      return result;
    } catch (JSONException e) {
      // Only JSONException is reported and converted into the protocol-error exception.
      ErrorReporter.report("JSONHelper", "parseWalkRoute", e);
      // The AMapException carries only the fixed message; the JSONException itself reaches only
      // ErrorReporter.
      throw new AMapException("协议解析错误 - ProtocolException");
    }
  }

  @Override
  public final String getRequestUrl() {
    // The trailing ? lets the query string, which starts with key= and no separator, follow
    // directly.
    return ApiHosts.baseUrl().concat("/direction/walking?");
  }

  @Override
  public final String buildQueryString() {
    final StringBuffer params = new StringBuffer(256);
    // The key comes from KeyEncoder, and origin and destination are passed through UrlEncoder
    // before being appended.
    params.append("key=").append(KeyEncoder.encode(context));

    params.append("&origin=").append(UrlEncoder.encode(((RouteSearchV2.WalkRouteQuery)query).getFromAndTo().getFrom()));

    params.append("&destination=").append(UrlEncoder.encode(((RouteSearchV2.WalkRouteQuery)query).getFromAndTo().getTo()));

    params.append("&output=json");
    // isIndoor is sent as 1 or 0, so true gives &isindoor=1; alternative_route is appended as
    // returned, without encoding, and show_fields goes through UrlEncoder.encodeList.
    params.append("&isindoor=").append(((RouteSearchV2.WalkRouteQuery)query).isIndoor() ? 1 : 0);
    params.append("&alternative_route=").append(((RouteSearchV2.WalkRouteQuery)query).getAlternativeRoute());
    params.append("&show_fields=").append(UrlEncoder.encodeList(((RouteSearchV2.WalkRouteQuery)query).getShowFields()));

    return params.toString();
  }
}
