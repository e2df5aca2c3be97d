// Stand-in for the Baidu navigation SDK's BaiduNaviManagerFactory (com.baidu.navisdk, not served):
// hands out the one route planner, guide manager and settings of this process. It plans no real
// route; see impl.RouteGuider.
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.impl.NaviSettings;
import com.baidu.navisdk.adapter.impl.RouteGuider;

public final class BaiduNaviManagerFactory {
    private static final NaviSettings SETTINGS = new NaviSettings();
    private static final RouteGuider GUIDER = new RouteGuider(SETTINGS);

    private BaiduNaviManagerFactory() {
    }

    public static IBaiduNaviManager getBaiduNaviManager() {
        return SETTINGS;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return GUIDER;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return GUIDER;
    }

    public static IBNOuterSettingManager.IBNProfessionalNaviSetting getProfessionalNaviSettingManager() {
        return SETTINGS;
    }

    public static IBNOuterSettingManager.IBNCommonSetting getCommonSettingManager() {
        return SETTINGS;
    }
}
