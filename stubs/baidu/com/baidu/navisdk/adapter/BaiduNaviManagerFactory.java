// Stand-in for the Baidu navigation SDK's BaiduNaviManagerFactory (not served): hands out the route
// planner. Its planner needs at least two nodes, each with a latitude in [-90, 90] and a longitude in
// [-180, 180], else the plan fails; no road data is had here, so a plan is the nodes' own order.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public class BaiduNaviManagerFactory {
    private static final IBNRoutePlanManager ROUTE_PLAN_MANAGER = new IBNRoutePlanManager() {
        @Override
        public boolean routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler) {
            if (handler == null) {
                return false;
            }
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_START);
            if (!plannable(nodes)) {
                handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_FAILED);
                return true;
            }
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_SUCCESS);
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_TO_NAVI);
            return true;
        }
    };

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    private static boolean plannable(List<BNRoutePlanNode> nodes) {
        if (nodes == null || nodes.size() < 2) {
            return false;
        }
        for (BNRoutePlanNode node : nodes) {
            if (!(Math.abs(node.getLatitude()) <= 90 && Math.abs(node.getLongitude()) <= 180)) {
                return false;
            }
        }
        return true;
    }
}
