// Stand-in for the Baidu navigation SDK's settings managers (com.baidu.navisdk, not served): keeps
// what the app sets; guidance (RouteGuider) acts on isAutoQuitWhenArrived.
package com.baidu.navisdk.adapter.impl;

import com.baidu.navisdk.adapter.IBNOuterSettingManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;

/**
 * Keeps five flags, and the other setters have empty bodies. RouteGuider reads only
 * autoQuitWhenArrived, which is true by default, to end guidance on arrival.
 */
public class NaviSettings implements IBaiduNaviManager, IBNOuterSettingManager.IBNCommonSetting,
        IBNOuterSettingManager.IBNProfessionalNaviSetting {
    boolean outLog;
    boolean autoQuitWhenArrived = true;
    boolean multiRoute = true;
    boolean realRoadCondition;
    boolean yawSound;

    @Override
    public void enableOutLog(boolean enable) {
        outLog = enable;
    }

    @Override
    public void setMultiRouteEnable(boolean enable) {
        multiRoute = enable;
    }

    @Override
    public void setDIYImageStatus(boolean enable, int type) {
    }

    @Override
    public void setIsAutoQuitWhenArrived(boolean autoQuit) {
        autoQuitWhenArrived = autoQuit;
    }

    @Override
    public void setDayNightMode(int mode, int scene) {
    }

    @Override
    public void setGuideViewMode(int mode, int scene) {
    }

    @Override
    public void setUgcButtonEnable(boolean enable) {
    }

    @Override
    public void enableBottomBarOpen(boolean enable) {
    }

    @Override
    public void enableMoreSettings(boolean enable) {
    }

    @Override
    public void setYawSoundEnable(boolean enable) {
        yawSound = enable;
    }

    @Override
    public void setFullViewMode(int mode, int scene) {
    }

    @Override
    public void setRealRoadCondition(boolean enable) {
        realRoadCondition = enable;
    }

    @Override
    public void setAutoScale(boolean enable, int scene) {
    }
}
