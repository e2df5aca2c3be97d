// Stand-in for the Baidu navigation SDK's IBNaviListener (com.baidu.navisdk, not served): what
// guidance tells its app while it runs.
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.ui.routeguide.model.RGLineItem;

import java.util.List;

/**
 * Declares guidance callbacks and their three small enums; this stub's RouteGuider raises only
 * onGuideInfoUpdate, onLocationChange, onRemainInfoUpdate, onArriveDestination and onNaviGuideEnd.
 */
public interface IBNaviListener {
    enum Action { SHOW, UPDATE, HIDE }

    enum DayNightMode { DAY, NIGHT }

    enum MapStateMode { BROWSE, FULL_VIEW, GUIDE }

    void onNaviGuideEnd();

    void onGuideInfoUpdate(BNaviInfo naviInfo);

    void onYawingArriveViaPoint(int index);

    void onViaListRemainInfoUpdate(Message message);

    void onLaneInfoUpdate(Action action, List<RGLineItem> lines);

    void onNotificationShow(String message);

    void onDayNightChanged(DayNightMode mode);

    void onFastExitWayInfoUpdate(Action action, String name, int distance, String id);

    void onLocationChange(BNaviLocation location);

    void onMainSideBridgeUpdate(int type);

    void onStartYawing(int flag);

    void onSpeedUpdate(String speed, boolean overSpeed);

    void onHeavyTraffic();

    void onEnlargeMapUpdate(Action action, View enlargeMap, String remainDistance, int progress, String roadName,
                            Bitmap turnIcon);

    void onArriveDestination();

    void onRemainInfoUpdate(int remainDistance, int remainTime);

    void onArrivedWayPoint(int index);

    void onRoadNameUpdate(String roadName);

    void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> conditions);

    void onMapStateChange(MapStateMode mode);

    void onHighWayInfoUpdate(Action action, BNHighwayInfo info);

    void onYawingSuccess();
}
