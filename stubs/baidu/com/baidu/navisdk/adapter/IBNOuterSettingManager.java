// Stand-in for the Baidu navigation SDK's IBNOuterSettingManager (com.baidu.navisdk, not served):
// the guidance settings an app may change.
package com.baidu.navisdk.adapter;

public interface IBNOuterSettingManager {

    interface IBNCommonSetting {
        void setMultiRouteEnable(boolean enable);

        void setDIYImageStatus(boolean enable, int type);
    }

    interface IBNProfessionalNaviSetting {
        void setIsAutoQuitWhenArrived(boolean autoQuit);

        void setDayNightMode(int mode, int scene);

        void setGuideViewMode(int mode, int scene);

        void setUgcButtonEnable(boolean enable);

        void enableBottomBarOpen(boolean enable);

        void enableMoreSettings(boolean enable);

        void setYawSoundEnable(boolean enable);

        void setFullViewMode(int mode, int scene);

        void setRealRoadCondition(boolean enable);

        void setAutoScale(boolean enable, int scene);
    }
}
