// Stand-in for the Baidu navigation SDK's IBNRoutePlanManager (not served): plans a route through
// nodes and tells a Handler how it went, by the SDK's message codes.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    int MSG_NAVI_ROUTE_PLAN_START = 1000;
    int MSG_NAVI_ROUTE_PLAN_SUCCESS = 1002;
    int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;
    int MSG_NAVI_ROUTE_PLAN_TO_NAVI = 8000;

    /** What the route is planned for. */
    interface RoutePlanPreference {
        int ROUTE_PLAN_PREFERENCE_DEFAULT = 1;
    }

    /**
     * Plans a route through nodes, first to last, and sends handler START, then SUCCESS and
     * TO_NAVI (ready to guide), or FAILED. Returns whether planning started.
     */
    boolean routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler);
}
