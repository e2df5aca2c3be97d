/*
 * Drives a driver's order detail screen through the stages of an order: loading it, reporting
 * arrival at the passenger, boarding, changing the destination, reaching the destination and
 * cancelling. Server results fill observable fields that the view binds to, and screen events go
 * out as integer codes on stateLiveData. The preference "hawkEye", read with a default of 1,
 * chooses the mileage source: value 1 uses the trace session's client and distance queries, and
 * any other value uses MileageCalculationCoreManager. startNavigation must run before the report
 * methods, because they rely on the trace client or the mileage manager it creates, and the
 * location field must already be assigned. Rx intervals are kept in two CompositeDisposable
 * groups, which onDestroy clears and onCleared disposes.
 */
package cn.seldenor.mspecially.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.text.SpannableStringBuilder

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.seldenor.lbaidu.util.mileageutil.MileageCalculationCoreManager
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.BoardTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.data.entry.data.specially.ReachTimeBean
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.mspecially.R
import cn.seldenor.order.viewmodel.OrderBaseViewModel

import com.baidu.trace.api.track.DistanceResponse
import com.baidu.trace.api.track.OnTrackListener
import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.PushMessage

import app.core.navi.trace.VoiceBroadcaster
import app.core.navi.trace.TraceSession
import app.constants.Constants
import app.core.common.util.AddressUtil
import app.base.common.util.DistanceUtil2
import app.timer.common.util.PreferenceUtil
import app.common.core.util.TimeUtil
import app.base.common.util.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableInterval
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Uses stateLiveData, messageLiveData, getOrderApi and onClick from OrderBaseViewModel, and takes
 * strings, preferences and the database from getApplication().
 */
class SpeciallyOrderDetailViewModel : OrderBaseViewModel() {

    //语音播报
    var voiceBroadcaster: VoiceBroadcaster? = null
    /**
     * 导航是否已就绪
     */
    var active: Boolean = false
    /**
     * Read once at construction from preferences, defaulting to 2, and sent with getOrderInfo; the
     * separate serviceType field is filled from the config row in loadOrder.
     */
    var storedServiceType =
        PreferenceUtil[getApplication(), Constants.serviceType, 2].toString().toInt()
    /**
     * Stays null unless startNavigation takes the non-hawkEye branch, and onDestroy destroys it
     * and sets it back to null, so every use goes through a safe call.
     */
    var mileageManager: MileageCalculationCoreManager? = null

    val shrinkIcon: ObservableField<Bitmap> = ObservableField()
    /**
     * Values set in this class: 0 before arrival, 1 arrived at the origin, 2 passenger on board, 3
     * trip finished.
     */
    val stepState: ObservableInt = ObservableInt(0) //图标下标状态
    var mode = 1
    /**
     * Holds info.isAppointment; when it is 1, applyStepStatus picks the larger icon dimension.
     */
    val appointmentFlag: ObservableInt = ObservableInt(0) //预约
    val appointmentText: ObservableField<CharSequence> = ObservableField()
    val iconSize: ObservableInt = ObservableInt(0)
    val guideVisible: ObservableInt = ObservableInt(0)
    val turnIcon: ObservableField<Bitmap> = ObservableField()
    val guideText: ObservableField<CharSequence> = ObservableField()
    val distanceText: ObservableField<CharSequence> = ObservableField()
    var originLocation: Location? = null
    var destinationLocation: Location? = null
    var mobile: String? = null
    var avatar: String? = null
    val originAddress: ObservableField<String> = ObservableField()
    val destinationAddress: ObservableField<String> = ObservableField()
    /**
     * Holds a color resource id, not a resolved color; populateOrder switches it to the gray
     * resource when it shows placeholder destination text.
     */
    val destinationColor: ObservableInt = ObservableInt(R.color.public_black_3)
    var statusText: String = ""
    var priceText: ObservableField<String> = ObservableField()
    var etaText: ObservableField<String> = ObservableField()
    var fareText: ObservableField<String> = ObservableField()
    var hintText: ObservableField<String> = ObservableField()
    var arrivalText: ObservableField<String> = ObservableField()
    val pickUpText: ObservableField<String> = ObservableField()
    var userName: String? = null
    val startTimeText: ObservableField<String> = ObservableField()
    var located: Boolean = false
    /**
     * Read for the latitude and longitude sent by the arrival, boarding, destination-reached and
     * cancel requests, so it must be assigned from outside before any of them runs.
     */
    lateinit var location: Location
    var startTime: String? = null
    /**
     * Set from the loaded order in populateOrder and from the server's board time in markOnBoard,
     * then passed to traceManager.setStartTime when the trip starts or resumes.
     */
    var boardTime: Long = 0L
    var tenantId: Int = 0
    var pricingModel: Int = 0
    var agentId: Int = 0
    var cityCode: String = ""
    /**
     * Set to 1 on arrival and to 2 on boarding or finishing.
     */
    var orderStatus: Int = 0
    /**
     * Stages used here: below 100 not yet arrived, 100 arrived, 110 to 129 in trip, 130 finished.
     */
    var strokeStatus: Int = 0
    var orderId: Int = 0
    var orderSn: String = ""

    //轨迹管理工作类
    var traceManager = TraceSession()

    /**
     * 轨迹服务监听器
     */
    private var traceListener: OnTraceListener? = null

    var plateNumber: String = ""
    var serviceType = 0
    var vehicleModel: String = ""
    /**
     * Whole-number mileage from whichever source is active, truncated by toInt(); while it is 0,
     * arriveAtPassengerEnd does not report the destination.
     */
    var distance: Int = 0
    /**
     * Only written by the trace distance callback.
     */
    var lowSpeedDistance: Double = 0.0
    var user: UserBean? = null
    var orderInfo: OrdeInfo? = null

    /**
     * 是否已到达起点
     */
    var arrived: Boolean = false
    /**
     * 是否完成行程
     */
    var tripFinished: Boolean = false
    /**
     * Scratch buffer shared by updateGuide and updateRemainText; each of them empties it after
     * use, so the next call starts with no text.
     */
    private val textBuilder = StringBuilder()
    /**
     * Holds the step timers and the one-second mileage poll; refreshDisposables holds only the
     * periodic status refresh.
     */
    private val stepDisposables = CompositeDisposable()
    private val refreshDisposables = CompositeDisposable()
    /**
     * Points at the current one-second mileage poll, so the poll can dispose itself once mileage
     * is available and a new poll can replace it.
     */
    private var mileageTimer: Disposable? = null
    /**
     * Assigned from outside and sent as the address with the boarding and destination-reached
     * reports.
     */
    var currentAddress = ""

    /**
     * Handles the order detail response; a non-zero code or null data leaves this view model
     * unchanged, and any other handling is left to BaseObserver.
     */
    private class OrderInfoObserver(
        private val viewModel: SpeciallyOrderDetailViewModel,
        data: MutableLiveData<Int>
    ) : BaseObserver<Results<OrdeInfo>>(data) {
        override fun onSuccess(t: Results<OrdeInfo>) {
            if (t.code == 0) {
                val orderInfo = t.data ?: return
                viewModel.orderInfo = orderInfo
                // populateOrder runs before strokeStatus is assigned below, so its strokeStatus <
                // 130 check sees the previous value, which is 0 on a first load.
                viewModel.populateOrder(viewModel.orderInfo!!)
                viewModel.orderStatus = orderInfo.orderStatus
                viewModel.strokeStatus = orderInfo.strokeStatus
                // Runs after strokeStatus is copied, so the step state and timers match the status
                // the server just returned.
                viewModel.applyStepStatus(viewModel.strokeStatus)
                viewModel.startStatusRefresh()
            }
        }
    }

    /**
     * Used by cancelOrder: on code 0 it posts 12288 and forwards the returned string, when there
     * is one, to messageLiveData.
     */
    private class StringResultObserver(
        private val viewModel: SpeciallyOrderDetailViewModel,
        data: MutableLiveData<Int>
    ) : BaseObserver<Results<String>>(data) {
        override fun onSuccess(t: Results<String>) {
            if (t.code == 0) {
                viewModel.stateLiveData().setValue(12288)
                t.data?.let {
                    viewModel.messageLiveData().setValue(it)
                }
            }
        }
    }

    /**
     * @description
     * 1. 初始化轨迹服务监听器
     *
     */
    private fun initTraceListener() {
        // Every callback is empty, so results of starting and stopping the trace and the gathering
        // are not acted on; the listener only exists to be passed to the trace client calls.
        traceListener = object : OnTraceListener {
            override fun onBindServiceCallback(status: Int, message: String) {}

            override fun onInitBOSCallback(status: Int, message: String) {}

            override fun onPushCallback(messageType: Byte, pushMessage: PushMessage) {}

            override fun onStartGatherCallback(status: Int, message: String) {}

            override fun onStartTraceCallback(status: Int, message: String) {}

            override fun onStopGatherCallback(status: Int, message: String) {}

            override fun onStopTraceCallback(status: Int, message: String) {}
        }
    }

    private fun startStatusRefresh() {
        // The first tick comes after 3 s and then every 5 s. Each successful order load calls this
        // and replaces the interval an earlier load started.
        refreshDisposables.clear(); val refreshInterval = ObservableInterval(3L, 5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                stateLiveData().postValue(4102)
            }
        refreshInterval.addTo(refreshDisposables)
    }

    /**
     * If the manager has no mileage yet for orderId, this polls every second on the main thread
     * until it does, then stores the value, posts 4100 and disposes its own timer; otherwise it
     * stores the value and posts 4100 at once. While mileageManager is null, getMileage yields
     * null, so the poll keeps running without posting. Example: a mileage of 1234.9 is stored as
     * 1234.
     */
    private fun startMileagePolling() {
        when {
            mileageManager?.getMileage(orderId) == null -> {
                val refreshInterval = ObservableInterval(1L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        if (mileageManager?.getMileage(orderId) == null) return@subscribe
                        distance = (mileageManager?.getMileage(orderId) ?: 0.0).toInt()
                        stateLiveData().postValue(4100)
                        mileageTimer?.dispose()
                    }
                // Disposing the previous timer first keeps a single poll running, even though
                // startStepTimer calls this every 15 s.
                mileageTimer?.dispose(); mileageTimer = refreshInterval.addTo(stepDisposables)
            }
            else -> {
                distance = (mileageManager?.getMileage(orderId) ?: 0.0).toInt()
                stateLiveData().postValue(4100)
            }
        }
    }

    /**
     * Asynchronous: distance and lowSpeedDistance are written, and 4100 posted, only when the
     * callback arrives, so code that reads distance right after calling this still sees the
     * earlier value.
     */
    private fun queryTraceDistance() {
        traceManager.updateQueryTime()
        val onTrackListener = object : OnTrackListener() {
            override fun onDistanceCallback(response: DistanceResponse) {
                // Truncates, so a response of 2048.7 is stored as 2048.
                distance = response.distance.toInt()
                lowSpeedDistance = response.lowSpeedDistance
                stateLiveData().postValue(4100)
            }
        }
        traceManager.getClient()!!.queryDistance(traceManager.getDistanceRequest(), onTrackListener)
    }

    //开启采集
    private fun startTraceGather() {
        traceManager.getClient()!!.startGather(traceListener)
    }

    //停止采集
    fun stopTraceGather() {
        traceManager.getClient()!!.stopGather(traceListener)
    }

    /**
     * dispose() is final, and neither group accepts new subscriptions afterwards; onDestroy only
     * clears them, so they can still be used after it.
     */
    override fun onCleared() {
        super.onCleared()
        if (!stepDisposables.isDisposed) stepDisposables.dispose()
        if (!refreshDisposables.isDisposed) refreshDisposables.dispose()

    }

    /**
     * Clearing rather than disposing leaves both groups usable; the mileage manager is destroyed
     * and set to null so later safe calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        stepDisposables.clear()
        refreshDisposables.clear()
        mileageManager?.let {
            it.destroy()
            mileageManager = null
        }
    }

    /**
     * Refreshes the distance first, then in a coroutine checks the user and the stored distance
     * before reporting the destination. A missing user, a distance of 0, a non-zero response code
     * or navigation not yet being active all post 20482. A response with code 0 runs finishTrip.
     */
    fun arriveAtPassengerEnd() {
        if (active) {
            if (PreferenceUtil[getApplication(), "hawkEye", 1] == 1) {
                queryTraceDistance()
            } else {
                startMileagePolling()
                // Auto upload is switched off in startNavigation, so the mileage is uploaded
                // explicitly here before the destination report.
                mileageManager?.uploadMileage()
            }
            viewModelScope.launch {
                user = fetchUser()
                if (user == null) {
                    stateLiveData().setValue(20482)
                    return@launch
                }

                // The value checked here comes from earlier polls or callbacks, because the
                // refresh started above may not have completed yet.
                if (distance == 0) {
                    stateLiveData().setValue(20482)
                    ToastUtils.show(getApplication(), getApplication().getString(R.string.order_get_distance_loading))
                    return@launch
                }
                getOrderApi().arriveAtDestination(
                    user!!.tokenType,
                    user!!.accessToken,
                    currentAddress,
                    location.latitude,
                    location.longitude,
                    orderId
                )
                    .subscribe(object : BaseObserver<Results<String>>(stateLiveData()) {
                        override fun onSuccess(t: Results<String>) {
                            if (t.code == 0) {
                                finishTrip()
                            }
                        }

                        // BaseObserver handles the item first; a non-zero code then adds the
                        // failure state, while code 0 goes on through onSuccess.
                        override fun onNext(t: Results<String>) {
                            super.onNext(t)
                            if (t.code != 0) stateLiveData().value = 20482
                        }

                    })
            }

        } else ToastUtils.show(getApplication(), "请等待导航成功").also { stateLiveData().value = 20482 }
    }

    /**
     * Moves the order to its final stage, speaks the end-of-trip message, stops whichever mileage
     * source startNavigation started and posts 8194.
     */
    fun finishTrip() {
        strokeStatus = 130
        orderStatus = 2
        tripFinished = true
        // The preference "driver_destination" can replace the spoken text; when it is not set, the
        // string resource is used.
        voiceBroadcaster?.speak(
            PreferenceUtil[
                getApplication(),
                "driver_destination",
                getApplication().getString(R.string.order_end_of_the_trip)
            ].toString()
        )
        stepState.set(3)
        //停止轨迹服务
        //行程结束 停止记录轨迹
        if (PreferenceUtil[getApplication(), "hawkEye", 1] == 1) {
            // Stops the trace service before stopping gathering, using the same listener that
            // startNavigation registered.
            traceManager.getClient()!!.stopTrace(traceManager.getTrace(), traceListener)
            stopTraceGather()
        } else {
            mileageManager?.stopCalculation()
        }

        // 结束行程
        stateLiveData().setValue(8194)
    }

    /**
     * Reports boarding with the current address and location; a response with code 0 calls
     * markOnBoard with the server's startTime. A missing user, an inactive navigation or a
     * non-zero code posts 20481. setDestination also calls this after a new destination is
     * accepted.
     */
    fun resumeArrival() {
        if (active) {
            viewModelScope.launch {
                user = fetchUser()
                if (user == null) {
                    stateLiveData().setValue(20481)
                    return@launch
                }
                getOrderApi().reportBoarding(
                    user!!.tokenType,
                    user!!.accessToken,
                    currentAddress,
                    location.latitude,
                    location.longitude,
                    orderId
                )
                    .subscribe(object : BaseObserver<Results<BoardTimeBean>>(
                        stateLiveData()
                    ) {
                        override fun onSuccess(t: Results<BoardTimeBean>) {
                            if (t.code == 0) {
                                markOnBoard(t.data?.startTime!!)
                            }
                        }

                        override fun onNext(t: Results<BoardTimeBean>) {
                            super.onNext(t)
                            if (t.code != 0) stateLiveData().value = 20481
                        }

                    })
            }

        } else ToastUtils.show(getApplication(), "请等待导航成功").also { stateLiveData().value = 20481 }
    }

    /**
     * @name 到达
     * @description
     * 1. 导航就绪后上报到达乘客起点
     * 2. 上报成功后显示到达起点的文本并更新订单状态
     */
    @Suppress("SpellCheckingInspection")
    fun reportArrival() {
        if (active) {
            viewModelScope.launch {
                user = fetchUser()
                if (user == null) {
                    stateLiveData().setValue(20480)
                    return@launch
                }
                // Unlike the boarding and destination-reached reports, this request sends no
                // address; a non-zero code posts 20480.
                getOrderApi().reportArrival(
                    user!!.tokenType,
                    user!!.accessToken,
                    location.latitude,
                    location.longitude,
                    orderId
                )
                    .subscribe(object : BaseObserver<Results<ReachTimeBean>>(
                        stateLiveData()
                    ) {
                        override fun onSuccess(t: Results<ReachTimeBean>) {
                            if (t.code == 0) {
                                markArrived()
                            }
                        }

                        override fun onNext(t: Results<ReachTimeBean>) {
                            super.onNext(t)
                            if (t.code != 0) stateLiveData().value = 20480
                        }
                    })
            }

        } else ToastUtils.show(getApplication(), "请等待导航成功").also { stateLiveData().value = 20480 }
    }

    /**
     * Speaks the arrival message, which the "driver_arrive" preference can replace, then moves to
     * step 1 with stroke status 100 and posts 8192.
     */
    fun markArrived() {
        //播报文字提示音
        voiceBroadcaster?.speak(
            PreferenceUtil[
                getApplication(), "driver_arrive",
                getApplication().getString(R.string.order_arrive_at_passenger_departure_point)
            ].toString()
        )
        stepState.set(1); arrived = true //按钮变换文字
        strokeStatus = 100  //更改订单状态
        orderStatus = 1
        stateLiveData().setValue(8192)
    }

    /**
     * The voice broadcaster is created only once across calls. With hawkEye set to 1, the session
     * is initialized for serviceType and the listener is built before startTrace and startGather,
     * which both receive it. Otherwise a new mileage manager is created and starts locating.
     */
    fun startNavigation(serviceType: Int) {
        if (voiceBroadcaster == null) {
            voiceBroadcaster = VoiceBroadcaster()
            voiceBroadcaster?.init(getApplication())
        }

        if (PreferenceUtil[getApplication(), "hawkEye", 1] == 1) {
            traceManager.init(getApplication(), serviceType)//轨迹初始化
            initTraceListener()
            //开启服务
            traceManager.getClient()!!.startTrace(traceManager.getTrace(), traceListener)
            //启动采集
            startTraceGather()
        } else {
            mileageManager = MileageCalculationCoreManager()
            mileageManager?.init(getApplication())
            // Pairs with the explicit uploadMileage call in arriveAtPassengerEnd.
            mileageManager?.setAutoUpload(false)
            mileageManager?.startLocation()
        }
    }

    //加载订单数据
    fun initOrder(orderId: Int) {
        // Launches loadOrder without waiting; results arrive through OrderInfoObserver.
        viewModelScope.launch {
            loadOrder(orderId)
        }
    }

    /**
     * Reads the most recent user row from the app database and also caches it in the user field.
     */
    suspend fun fetchUser(): UserBean? {
        val appDatabase = getApplication().getDatabase()
        val userDao = appDatabase.userDao()
        user = userDao.queryLastUser()
        return user
    }

    /**
     * Forwards both intervals to the trace session unchanged.
     */
    fun updateTraceProgress(gatherInterval: Int, packInterval: Int) {
        traceManager.setInterval(gatherInterval, packInterval)
    }

    /**
     * Copies the server order into fields and bound values. In non-hawkEye mode, for a stroke
     * status below 130, it restores the mileage manager's state for this order first. user is
     * non-null here because loadOrder only sends the request after loading a user.
     */
    private fun populateOrder(info: OrdeInfo) {
        info.orderSn?.let { orderSn = it }
        tenantId = info.tenantId
        pricingModel = info.pricingModel
        agentId = info.agentId
        cityCode = info.cityCode
        if (strokeStatus < 130 && PreferenceUtil[getApplication(), "hawkEye", 1] == 0) {
            mileageManager?.restore(true, orderId, user!!.uid.toInt(), 2)
            mileageManager?.setResume(true)
        }
        originLocation = Location("gps")
        destinationLocation = Location("gps")
        // When the order has no coordinates, both endpoints fall back to the same fixed latitude
        // and longitude.
        originLocation?.latitude =
            info.origin?.lat?.toDouble() ?: 22.640151
        originLocation?.longitude =
            info.origin?.lon?.toDouble() ?: 114.037313
        destinationLocation?.latitude =
            info.destination?.lat?.toDouble() ?: 22.640151
        destinationLocation?.longitude =
            info.destination?.lon?.toDouble() ?: 114.037313
        // Uses info.mobile, or clientMobile when mobile is null or empty.
        mobile = when {
            !info.mobile.isNullOrEmpty() -> info.mobile
            else -> info.clientMobile
        }
        originAddress.set(info.origin?.address)
        // Only for isFriendshake == 1 is an empty destination replaced by placeholder text in
        // gray; in every other case the given address is shown in black.
        if (info.isFriendshake == 1) {
            if (AddressUtil.isEmpty(info.destination?.address)) {
                destinationAddress.set(getApplication().getString(R.string.order_endaddress))
                destinationColor.set(R.color.public_gray_bac0)
            } else {
                destinationAddress.set(info.destination?.address)
                destinationColor.set(R.color.public_black_3)
            }
        } else {
            destinationAddress.set(info.destination?.address)
            destinationColor.set(R.color.public_black_3)
        }
        userName = info.userName
        pickUpText.set(getApplication().getString(R.string.order_pick_up) + info.userName)
        avatar = info.avatar ?: ""
        startTimeText.set(info.startTime)
        startTime = info.startTime
        boardTime = info.boardTime

        // Stored before applyStepStatus runs, because that method reads it to choose the icon
        // size.
        appointmentFlag.set(info.isAppointment)

        appointmentText.set(
            SpannableUtil.colorSpan(
                getApplication(),
                R.color.public_app_color,
                getApplication().getString(R.string.order_please) + TimeUtil.formatTime(info.appointmentTime) + getApplication().getString(
                    R.string.order_arrive_passenger_departure_point_ahead
                ),
                arrayOf(TimeUtil.formatTime(info.appointmentTime))
            )
        )
        priceText.set("价格获取中")
    }

    /**
     * Maps a stroke status onto the step, the icon size and a screen state. Example: 115 gives
     * step 2 and posts 8195, resumes mileage from boardTime and starts a step timer with 1, so no
     * requestMileage call is made. Values from 101 to 109, and 130 and above, go to the else
     * branch, which posts the incorrect-status message and 16384.
     */
    private fun applyStepStatus(strokeStatus: Int) {
        if (appointmentFlag.get() == 1) {
            iconSize.set(getApplication().resources.getDimensionPixelSize(R.dimen.order_180))
        } else {
            iconSize.set(getApplication().resources.getDimensionPixelSize(R.dimen.order_150))
        }
        shrinkIcon.set(
            BitmapFactory.decodeResource(
                getApplication().resources,
                R.mipmap.icon_shrink, null
            )
        )

        when {
            strokeStatus < 100 -> {
                stepState.set(0)
                stateLiveData().setValue(6553)
            }
            strokeStatus == 100 -> {
                arrived = true
                stepState.set(1)
                stateLiveData().setValue(6553)
            }
            strokeStatus in 110..129 -> {
                stepState.set(2)
                stateLiveData().setValue(8195)
                if (PreferenceUtil[getApplication(), "hawkEye", 1] == 1) {
                    traceManager.setOrderId(orderId)
                    traceManager.setStartTime(boardTime)
                } else {
                    mileageManager?.startCalculation(true)
                }
                // Passing 1 rather than the 2 used by markOnBoard skips requestMileage on every
                // tick.
                startStepTimer(1)
            }
            else -> {
                messageLiveData().setValue(
                    getApplication().getString(
                        R.string.order_order_status_incorrect
                    )
                )
                stateLiveData().value = 16384

            }
        }
    }

    /**
     * Sets orderId first, because populateOrder and the timers read the field. The config row with
     * id 1314 supplies plate number, service type and vehicle model even when no user is found;
     * only the order request is skipped in that case.
     */
    suspend fun loadOrder(orderId: Int) {
        this.orderId = orderId
        user = fetchUser()
        val appDatabase = getApplication().getDatabase()
        val configDao = appDatabase.configDao()
        val configBean = configDao.query(1314L)
        plateNumber = configBean?.plateNumber!!
        serviceType = configBean.serviceType!!.toInt()
        vehicleModel = configBean.vehicleModel!!
        if (user == null) return
        getOrderApi().getOrderInfo(
            user!!.tokenType,
            user!!.accessToken,
            orderId,
            storedServiceType
        ).subscribe(OrderInfoObserver(this, stateLiveData()))
    }

    /**
     * @name 设置目的地
     * @description
     * 1. 上报新的目的地
     * 2. 接口返回成功后，更新目的地坐标与地址，并重新上报乘客上车
     */
    fun setDestination(
        destinationAdCode: String,
        destinationAddress: String,
        destinationLat: Double,
        destinationLon: Double
    ) {
        // An inactive navigation, a missing user or a non-zero code all post 20481, the same code
        // the boarding report uses for failure.
        if (active) {
            viewModelScope.launch {
                user = fetchUser()
                if (user == null) {
                    stateLiveData().setValue(
                        20481
                    )
                    return@launch
                }
                getOrderApi().setDestination(
                    user!!.tokenType,
                    user!!.accessToken,
                    destinationAdCode,
                    destinationAddress,
                    destinationLat,
                    destinationLon,
                    orderId
                )
                    .subscribe(object : BaseObserver<Results<String>>(stateLiveData()) {
                        override fun onSuccess(t: Results<String>) {
                            if (t.code == 0) {
                                // The local coordinates change only after the server accepts the
                                // destination; if populateOrder has not run yet,
                                // destinationLocation is null and the safe calls skip them.
                                destinationLocation?.latitude = destinationLat
                                destinationLocation?.longitude = destinationLon
                                // The qualified this is needed because the destinationAddress
                                // parameter shadows the field.
                                this@SpeciallyOrderDetailViewModel.destinationAddress.set(destinationAddress)
                                resumeArrival()
                            }
                        }

                        override fun onNext(t: Results<String>) {
                            super.onNext(t)
                            if (t.code != 0) stateLiveData().value =
                                20481
                        }
                    })
            }
        } else ToastUtils.show(getApplication(), "请等待导航成功").also {
            stateLiveData().value =
                20481
        }
    }

    /**
     * @name 乘客已上车
     * @description
     *
     * 1. 记录乘客上车时间
     * 2. 开始计算里程
     * 3. 将页面元素置为行程中样式
     */
    @Suppress("SpellCheckingInspection")
    fun markOnBoard(boardTime: Long) {
        strokeStatus = 110
        orderStatus = 2
        //播放提示音
        voiceBroadcaster?.speak(
            PreferenceUtil[
                getApplication(),
                "driver_get_on",
                getApplication().getString(R.string.order_confirm_passenger_is_on_board)
            ].toString()
        )
        this.boardTime = boardTime

        // Either hands the order id and board time to the trace session, or starts the mileage
        // manager's calculation, matching the source startNavigation chose.
        if (PreferenceUtil[getApplication(), "hawkEye", 1] == 1) {
            traceManager.setOrderId(orderId)
            traceManager.setStartTime(boardTime)
        } else {
            mileageManager?.startCalculation(true)
        }
        startStepTimer(2)
        stepState.set(2)
        //广播订单进行中状态
        val intent = Intent("userstatus.action")
        intent.putExtra("BizStatus", 1)
        intent.putExtra("OrderId", orderSn)
        getApplication().sendBroadcast(intent)
        stateLiveData().setValue(8193)
    }

    //轮询获取里程信息
    private fun startStepTimer(stepState: Int) {
        // First tick after 5 s, then every 15 s, on the main thread. Each call adds a separate
        // interval to stepDisposables. The parameter shadows the stepState field, and only the
        // value 2 triggers requestMileage.
        val refreshInterval = ObservableInterval(5L, 15L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                viewModelScope.launch {
                    if (PreferenceUtil[getApplication(), "hawkEye", 1] == 1) {
                        queryTraceDistance()
                    } else {
                        if (stepState == 2) {
                            // Launched in GlobalScope, so this request is not cancelled with
                            // viewModelScope.
                            GlobalScope.launch { mileageManager?.requestMileage(orderId, 1f) }
                        }
                        startMileagePolling()
                    }
                }
            }
        refreshInterval.addTo(stepDisposables)
    }

    /**
     * Builds the distance, the meter-later text, the go-into text and the road name into one
     * string, then passes it to sizeSpan together with the go-into text; for example, "200" and a
     * road name give "200" followed by both resource strings and the name.
     */
    fun updateGuide(
        distanceArg: String,
        roadNameArg: String,
        turnIconArg: Bitmap
    ) {
        turnIcon.set(turnIconArg)
        textBuilder.append(distanceArg)
            .append(getApplication().getString(R.string.order_meter_later))
            .append(getApplication().getString(R.string.order_go_into))
            .append(roadNameArg)
        val builder = SpannableUtil.sizeSpan(
            getApplication(),
            R.dimen.order_order_guide_info,
            textBuilder.toString(),
            getApplication().getString(R.string.order_go_into)
        )
        guideText.set(builder)
        textBuilder.setLength(0)
    }

    fun initCancel(isPersonal: Int, reason: String) {
        viewModelScope.launch {
            cancelOrder(isPersonal, reason)
        }
    }

    /**
     * Chooses a unit by size. 2500 m takes the kilometer branch and is divided by 1000 with scale
     * 1; 800 m stays in meters and prints as "800.0". For time, 4000 s takes the hour and minute
     * branch, 150 s the minute branch, and 45 s prints as "45.0" with the seconds string.
     */
    fun updateRemainText(remainDistance: Int, etaInSec: Int) {
        val d = remainDistance.toDouble()
        val sec = etaInSec.toDouble()
        textBuilder.append(getApplication().getString(R.string.order_remain))
            .append(
                if (d >= 1e3) DistanceUtil2.divide(
                    d,
                    1e3,
                    1
                ).toString() + getApplication().getString(R.string.public_kilo2)
                else d.toString() + getApplication().getString(R.string.public_meter)
            )
            .append(
                if (sec >= 3600) Math.floor(
                    DistanceUtil2.divide(
                        sec,
                        3600.0,
                        1
                    )
                ).toInt().toString() + getApplication().getString(R.string.order_hour) +
                        DistanceUtil2.remainder(
                            DistanceUtil2.divide(
                                sec,
                                60.0,
                                1
                            ), 60f
                        ).roundToInt().toString() + getApplication().getString(R.string.order_minute)
                else if (sec >= 60) DistanceUtil2.divide(
                    sec,
                    60.0,
                    1
                ).roundToInt().toString() + getApplication().getString(R.string.order_minute)
                else sec.toString() + getApplication().getString(R.string.order_second)
            )
        val text =
            SpannableStringBuilder.valueOf(textBuilder.toString())
        // The array repeats the same number strings that went into the text, with an empty third
        // entry unless the hour branch was taken, and is passed to colorSizeSpan with the gray
        // color and 24.
        val builder = SpannableUtil.colorSizeSpan(
            getApplication(),
            R.color.public_gray_1ca, 24, text,
            arrayOf(
                if (d >= 1e3) DistanceUtil2.divide(
                    d,
                    1e3,
                    1
                ).toString() else d.toString(),
                if (sec >= 3600) Math.floor(
                    DistanceUtil2.divide(
                        sec,
                        3600.0,
                        1
                    )
                ).toInt().toString()
                else if (sec >= 60) DistanceUtil2.divide(
                    sec,
                    60.0,
                    1
                ).roundToInt().toString()
                else sec.toString(),
                if (sec >= 3600) DistanceUtil2.remainder(
                    DistanceUtil2.divide(
                        sec,
                        60.0,
                        1
                    ), 60f
                ).roundToInt().toString() else ""
            )
        )
        distanceText.set(builder)
        textBuilder.setLength(0)
    }

    /**
     * Sends the location, the reason and the isPersonal flag; with no stored user it returns
     * without posting any state, unlike the other reports.
     */
    suspend fun cancelOrder(isPersonal: Int, reason: String) {
        user = fetchUser()
        if (user == null) return
        getOrderApi().cancelOrder(
            user!!.tokenType,
            user!!.accessToken,
            location.latitude,
            location.longitude,
            orderId,
            isPersonal,
            reason
        )
            .subscribe(
                StringResultObserver(
                    this,
                    stateLiveData()
                )
            )
    }

    /**
     * When super.onClick returns false, no state is posted. Otherwise states 1 to 6 post 4096,
     * 4097, 4098, 4099, 4101 and 4103, skipping 4100 and 4102, which the mileage and refresh code
     * use. Other values post nothing, and the result comes from calling super.onClick again.
     */
    override fun onClick(state: Int): Boolean {
        return when {
            !super.onClick(state) -> false
            else -> {
                when (state) {
                    1 -> {
                        stateLiveData().value = 4096
                    }
                    2 -> {
                        stateLiveData().value = 4097
                    }
                    3 -> {
                        stateLiveData().value = 4098

                    }

                    4 -> {
                        stateLiveData().value = 4099
                    }
                    5 -> {
                        stateLiveData().value = 4101
                    }

                    6 -> {

                        stateLiveData().value = 4103
                    }

                }
                super.onClick(state)
            }
        }
    }

    fun setTraceInterval(interval: Int) {
        traceManager.setTraceInterval(interval)
    }

    /**
     * Only the trace session receives the price; priceText is not changed here.
     */
    fun submitPrice(price: String) {
        traceManager.setPrice(price)
    }
}
