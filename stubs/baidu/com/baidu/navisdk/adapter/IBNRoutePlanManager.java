// Stand-in for the Baidu navigation SDK's IBNRoutePlanManager (com.baidu.navisdk, not served):
// plans the route guidance follows and tells the caller's handler how planning went.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    int MSG_NAVI_ROUTE_PLAN_START = 1000;
    int MSG_NAVI_ROUTE_PLAN_SUCCESS = 1002;
    int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;

    interface RoutePlanPreference {
        int ROUTE_PLAN_PREFERENCE_DEFAULT = 1;
    }

    void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle params, Handler handler);
}
