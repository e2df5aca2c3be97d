// Stand-in for the Baidu navigation SDK's route planner and guidance engine (com.baidu.navisdk, not
// served). It plans no real route: planning checks the nodes and keeps the first and last. Guidance
// reports what its caller sets up (the stand-in's feed, updateGuideInfo and updateLocation, takes
// the place of the engine's road data and GPS): each fix is passed on, with the straight-line
// distance to the end point and the time at the fix's speed as remaining info, and arrival within
// ARRIVAL_METRES.
package com.baidu.navisdk.adapter.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;

import java.util.List;

/**
 * Planning posts START and then FAILED or SUCCESS to the caller's handler. It keeps the last node
 * as the end and drops all the others. onCreate returns a plain TextView, and guidance runs only
 * if a route existed at onCreate, ending at onDestroy or at auto-quit. updateLocation converts
 * each WGS84 fix to BD09, measures the haversine distance to the end, and reports arrival once per
 * end point within ARRIVAL_METRES.
 */
public class RouteGuider implements IBNRoutePlanManager, IBNRouteGuideManager {
    public static final int ARRIVAL_METRES = 30;
    private static final double EARTH_RADIUS = 6378137.0;

    private final NaviSettings settings;
    private BNRoutePlanNode end;
    private IBNaviListener listener;
    private TextView view;
    private boolean guiding;
    private boolean arrived;

    public RouteGuider(NaviSettings settings) {
        this.settings = settings;
    }

    @Override
    public void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle params, Handler handler) {
        handler.obtainMessage(MSG_NAVI_ROUTE_PLAN_START).sendToTarget();
        if (nodes == null || nodes.size() < 2 || !valid(nodes.get(0)) || !valid(nodes.get(nodes.size() - 1))) {
            handler.obtainMessage(MSG_NAVI_ROUTE_PLAN_FAILED).sendToTarget();
            return;
        }
        end = nodes.get(nodes.size() - 1);
        arrived = false;
        handler.obtainMessage(MSG_NAVI_ROUTE_PLAN_SUCCESS).sendToTarget();
    }

    private static boolean valid(BNRoutePlanNode node) {
        return node != null && Math.abs(node.getLatitude()) <= 90 && Math.abs(node.getLongitude()) <= 180
                && (node.getLatitude() != 0 || node.getLongitude() != 0);
    }

    @Override
    public View onCreate(Activity activity, BNGuideConfig config) {
        view = new TextView(activity);
        view.setBackgroundColor(Color.rgb(0x22, 0x2B, 0x38));
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        guiding = end != null;
        show(guiding ? "导航至 " + point(end) : "未规划路线");
        return view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy(boolean keepRoute) {
        guiding = false;
        listener = null;
        view = null;
        if (!keepRoute) {
            end = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void setNaviListener(IBNaviListener listener) {
        this.listener = listener;
    }

    @Override
    public void resetEndNodeInNavi(BNRoutePlanNode end) {
        if (!valid(end)) {
            return;
        }
        this.end = end;
        arrived = false;
        show("导航至 " + point(end));
    }

    public BNRoutePlanNode getEndNode() {
        return end;
    }

    public void updateGuideInfo(BNaviInfo info) {
        if (!guiding) {
            return;
        }
        show(info.distance + "米后 进入 " + info.roadName);
        if (listener != null) {
            listener.onGuideInfoUpdate(info);
        }
    }

    public void updateLocation(BNaviLocation location) {
        if (!guiding || listener == null) {
            return;
        }
        listener.onLocationChange(location);
        if (end == null) {
            return;
        }
        LatLng here = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(location.latitude, location.longitude)).convert();
        int remain = (int) Math.round(distance(here.latitude, here.longitude, end.getLatitude(), end.getLongitude()));
        // Rounds remain/speed, so remain 300 at speed 12.5 gives 24 seconds; a speed of zero or
        // below gives 0.
        int seconds = location.speed > 0 ? Math.round(remain / location.speed) : 0;
        listener.onRemainInfoUpdate(remain, seconds);
        if (remain <= ARRIVAL_METRES && !arrived) {
            arrived = true;
            listener.onArriveDestination();
            if (settings.autoQuitWhenArrived) {
                guiding = false;
                listener.onNaviGuideEnd();
            }
        }
    }

    private void show(String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    private static String point(BNRoutePlanNode node) {
        return String.format(java.util.Locale.ROOT, "%.6f,%.6f", node.getLatitude(), node.getLongitude());
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
