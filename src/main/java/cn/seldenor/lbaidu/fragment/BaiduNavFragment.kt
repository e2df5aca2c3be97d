/*
 * Shows the navigation SDK's route-guidance screen inside a DialogFragment. onCreate applies the
 * SDK settings and asks the route guide manager to build the guidance view, which is stored in
 * navView and returned later by onCreateView. Each lifecycle, configuration, activity-result and
 * permission callback is passed on to that same manager, so it follows the fragment's own
 * lifecycle. An activity-scoped shared view model delivers events that move the destination during
 * guidance. The inner listener passes guidance, lane, remaining-distance, location and arrival
 * events to the host activity only when it implements INvigationCallBack.
 */
package cn.seldenor.lbaidu.fragment

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.seldenor.lbaidu.viewmodel.BaiduSharedViewModel
import cn.seldenor.lpublic.inter.INvigationCallBack
import app.base.common.util.LogConfig
import app.timer.util.StatusBarUtils
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBNOuterSettingManager
import com.baidu.navisdk.adapter.IBNRouteGuideManager
import com.baidu.navisdk.adapter.IBNaviListener
import com.baidu.navisdk.adapter.struct.BNGuideConfig
import com.baidu.navisdk.adapter.struct.BNHighwayInfo
import com.baidu.navisdk.adapter.struct.BNRoadCondition
import com.baidu.navisdk.adapter.struct.BNaviInfo
import com.baidu.navisdk.adapter.struct.BNaviLocation
import com.baidu.navisdk.ui.routeguide.model.RGLineItem

/**
 * Holds one guidance session: navView and routeGuideManager are set up together in onCreate, and
 * the manager is nulled in onDestroy, so every other override reaches it through ?. and does
 * nothing when it is null.
 */
class BaiduNavFragment : DialogFragment() {

    /**
     * 整个界面的view
     */
    private var navView: View? = null
    /**
     * 导航控制模块
     */
    private var routeGuideManager: IBNRouteGuideManager? = null

    /**
     * Taken from the activity's ViewModelProvider, so the instance is shared by everything in that
     * activity; lateinit, assigned in onCreate before it is observed.
     */
    private lateinit var model: BaiduSharedViewModel


    /**
     * 启用全屏
     */
    private fun enableFullScreen(): Boolean {
        // Below Lollipop the status bar color cannot be set, so false is returned and the SDK is
        // told the screen is not full-screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false
        }
        // activity!! throws if the fragment is detached; the only caller here is onCreate.
        val window: Window = activity!!.window
        // A fixed color value is used below Marshmallow, where the light-status-bar flag set
        // further down does not exist.
        window.statusBarColor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            0x2D000000
        } else {
            Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lets content draw behind the status bar. The next line reads these flags back and
            // ORs in light-status-bar, so it must run after this assignment.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)//需要设置这个才能设置状态栏颜色
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after the fragment's own handling; becomes a no-op once onDestroy has nulled the
        // manager.
        this.routeGuideManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.routeGuideManager?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be obtained before routeGuideManager.onCreate below, which builds navView from it.
        routeGuideManager = BaiduNaviManagerFactory.getRouteGuideManager()
        if (LogConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + BaiduNavFragment::class.simpleName, "onCreate---------")
        }
        // The result goes to the SDK through the config bundle under is_support_full_screen, so it
        // must be computed before the config is built.
        val isFullScreen = enableFullScreen()
        val bundle = Bundle()
        bundle.putBoolean("is_support_full_screen", isFullScreen)
        //强制启动打印LOG
        BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(true)
        //到达终点后不自动退出导航
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setIsAutoQuitWhenArrived(false)
        //导航过程的日夜模式
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager()
                .setDayNightMode(2, 1)
        val setting: IBNOuterSettingManager.IBNCommonSetting = BaiduNaviManagerFactory.getCommonSettingManager()
        //关闭多路线
        setting.setMultiRouteEnable(false)
        //设置自定义图标状态
        BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageStatus(true, 0)
        BaiduNaviManagerFactory.getCommonSettingManager().setDIYImageStatus(true, 1)
        //导航过程的视角模式
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setGuideViewMode(1, 1)
        //关闭UGC上报按钮
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setUgcButtonEnable(false)
        //底部栏不展开
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().enableBottomBarOpen(false)
        //导航过程是否显示更多设置
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().enableMoreSettings(false)
        //开启偏航提示音
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setYawSoundEnable(true)
        //全览模式
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setFullViewMode(2, 1)
        //设置实时路况开关
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setRealRoadCondition(true)
        //关闭自动比例尺
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setAutoScale(false, 1)
        // All SDK settings above are applied before the guidance view is created on the next line.
        val config = BNGuideConfig.Builder().params(bundle).build()
        // The returned view is what onCreateView hands back; it stays null if routeGuideManager is
        // null.
        navView = this.routeGuideManager?.onCreate(requireActivity(), config)



        // requireActivity() scopes the view model to the host activity rather than to this
        // fragment.
        model = ViewModelProviders.of(requireActivity()).get(BaiduSharedViewModel::class.java)
        model.apply {
            // Observed with the fragment as lifecycle owner, so events arrive only while it is
            // started and the observer is removed when it is destroyed.
            navEvent().observe(this@BaiduNavFragment, Observer {
                // Only a non-null result of getIfNotHandled is processed; it is a Bundle whose int
                // "type" selects the action.
                it?.getIfNotHandled()?.let {
                    if (LogConfig.isDebug()) {
                        Log.i("GLOBL_LOG_PREFIX-->" + BaiduNavFragment::class.simpleName, "--->$it")
                    }
                    val type = it.getInt("type")
                    // Only TYPE_CHANGE_END is acted on; every other type is ignored.
                    when (type) {
                        BaiduSharedViewModel.TYPE_CHANGE_END -> {
                            // !! throws if a TYPE_CHANGE_END bundle lacks endLocation; its
                            // latitude and longitude go directly into a new end node for
                            // resetEndNodeInNavi.
                            val location = it.getParcelable<Location>("endLocation")!!
                            routeGuideManager?.resetEndNodeInNavi(BNRoutePlanNode.Builder()
                                    .latitude(location.latitude)
                                    .longitude(location.longitude).build())

                        }
                    }
                }
            })
        }

        // Registered last, after the guidance view has been created.
        this.routeGuideManager?.setNaviListener(NavListener())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        StatusBarUtils.initWindow(dialog.window)
        return dialog
    }


    /**
     * navView is built once in onCreate, but onCreateView can run again for the same fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val headerView = navView
        return headerView?.run {
            // The view is detached from any earlier parent first, because adding a view that
            // already has a parent throws IllegalStateException.
            if (headerView.parent != null) {
                (headerView.parent as ViewGroup).removeView(navView)
            }
            navView
        }

    }

    override fun onDestroy() {
        if (LogConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + BaiduNavFragment::class.simpleName, "onDestroy---------")
        }
        // The manager is torn down before super.onDestroy and then nulled, so callbacks that
        // arrive later on this instance do nothing.
        routeGuideManager?.onDestroy(false)
        super.onDestroy()
        routeGuideManager = null
    }

    override fun onPause() {
        super.onPause()
        if (LogConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + BaiduNavFragment::class.simpleName, "onPause---------")
        }
        routeGuideManager?.onPause()
        // Keep-screen-on is set in onResume and cleared here, so it applies to the host window
        // only while this fragment is resumed.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        this.routeGuideManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (LogConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + BaiduNavFragment::class.simpleName, "onResume---------")
        }
        // The flag goes on the host activity's window, not the dialog's.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        routeGuideManager?.onResume()
    }

    override fun onStart() {
        super.onStart()
        if (LogConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + BaiduNavFragment::class.simpleName, "onStart---------")
        }
        routeGuideManager?.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (LogConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + BaiduNavFragment::class.simpleName, "onStop---------")
        }
        routeGuideManager?.onStop()
    }


    /**
     * Inner so it can read the fragment's activity. When the fragment is detached, activity is
     * null, the is check fails and the event is dropped.
     */
    inner class NavListener : IBNaviListener {

        /**
         * Callbacks with empty bodies are required by IBNaviListener and ignore their events.
         */
        override fun onNaviGuideEnd() {}

        /**
         * Logs distToCar, while distance, roadName and turnIcon are what the activity receives.
         */
        override fun onGuideInfoUpdate(naviInfo: BNaviInfo) {
            if (LogConfig.isDebug()) {
                Log.i("GLOBL_LOG_PREFIX-->" + BaiduNavFragment::class.simpleName,
                        "--->" + naviInfo.distToCar + ":" + naviInfo.roadName)
            }
            if (activity is INvigationCallBack) {
                (activity as INvigationCallBack).updateGuideInfo(naviInfo.distance, naviInfo.roadName, naviInfo.turnIcon)
            }

        }

        override fun onYawingArriveViaPoint(index: Int) {}

        override fun onViaListRemainInfoUpdate(message: Message?) {}

        /**
         * The action and lane list are not passed on; the activity only gets a signal to refresh
         * its lane display.
         */
        override fun onLaneInfoUpdate(action: IBNaviListener.Action?, list: MutableList<RGLineItem>?) {
            if (activity is INvigationCallBack) {
                (activity as INvigationCallBack).updateLaneInfo()
            }
        }

        override fun onNotificationShow(message: String?) {}

        override fun onDayNightChanged(mode: IBNaviListener.DayNightMode?) {}

        override fun onFastExitWayInfoUpdate(action: IBNaviListener.Action?, value: String?, index: Int, waitTime: String?) {}

        /**
         * Each location update reaches the activity only after the coordinate conversion below.
         */
        override fun onLocationChange(location: BNaviLocation?) {
            //百度返回的位置
            if (activity is INvigationCallBack) {
                // Treats the SDK location as GPS coordinates and converts it to the coordinate
                // type the map library's converter produces before reporting it.
                val converter = CoordinateConverter()
                converter.from(CoordinateConverter.CoordType.GPS)
                converter.coord(LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0))
                val desLatlng = converter.convert()
                with(activity as INvigationCallBack) {
                    //经纬度 速度 角度
                    desLatlng.run {
                        // Reports the converted latitude and longitude with the SDK's speed and
                        // direction unchanged; a null location gives 0.0 coordinates before
                        // conversion and 0 speed and direction.
                        this@with.updateLocation(this.latitude, this.longitude, location?.speed
                                ?: 0f, location?.direction ?: 0f)
                    }
                }
            }
        }

        override fun onMainSideBridgeUpdate(type: Int) {}

        override fun onStartYawing(flag: Int) {}

        override fun onSpeedUpdate(speed: String?, overSpeed: Boolean) {}

        override fun onHeavyTraffic() {}

        /**
         * Enlarged-map updates are only logged in debug builds and are not passed to the activity.
         */
        override fun onEnlargeMapUpdate(action: IBNaviListener.Action, bitmap1: View, value1: String, index: Int, value2: String, bitmap: Bitmap) {
            if (LogConfig.isDebug()) {
                Log.i("GLOBL_LOG_PREFIX-->" + BaiduNavFragment::class.simpleName,
                        "-->" + value1 + "  -->" + index + "  -->" + value2 + "  -->" + bitmap)
            }
        }

        /**
         * Auto-quit on arrival is switched off in onCreate, so guidance stays open and the
         * activity is only notified here.
         */
        override fun onArriveDestination() {
            if (activity is INvigationCallBack) {
                (activity as INvigationCallBack).arriveDestination()
            }
        }

        /**
         * Remaining distance and time are passed to the activity exactly as the SDK gives them.
         */
        override fun onRemainInfoUpdate(remainDistance: Int, remainTime: Int) {
            if (LogConfig.isDebug()) {
                Log.i("GLOBL_LOG_PREFIX-->" + BaiduNavFragment::class.simpleName,
                        "--->remainDistance=$remainDistance:remainTime=$remainTime")
            }
            if (activity is INvigationCallBack) {
                (activity as INvigationCallBack).updateRemainInfo(remainDistance, remainTime)
            }
        }

        override fun onArrivedWayPoint(index: Int) {}

        override fun onRoadNameUpdate(roadName: String?) {}

        override fun onRoadConditionInfoUpdate(progress: Double, conditions: MutableList<BNRoadCondition>?) {}

        override fun onMapStateChange(mode: IBNaviListener.MapStateMode?) {}

        override fun onHighWayInfoUpdate(action: IBNaviListener.Action?, info: BNHighwayInfo?) {}

        override fun onYawingSuccess() {}
    }

}
