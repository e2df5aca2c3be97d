/*
 * Holds the state of one taxi order's detail screen and moves it through its stages by calling the
 * order API, exposing results as bindable fields and as integer codes on stateLiveData().
 * initOrdeInfo reads the user and a stored config, fetches the order, fills the display fields and
 * picks the stage from strokeStatus. The arrive, board and end actions each check navigationReady,
 * reload the user and, on a zero response code, run markArrivedAtPickup, onPassengerBoarded or
 * completeTrip. Distance comes from the trace session or from MileageCalculationCoreManager,
 * chosen at each use by the "hawkEye" preference, and is stored in distance before 0x1004
 * announces it. The caller must assign location before any request, and startTrip sets up the
 * trace session or mileage manager that the boarding, ending and timer paths use.
 */
package cn.seldenor.taxi.viewmodel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.text.SpannableStringBuilder
import android.text.TextUtils

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope

import cn.seldenor.lbaidu.util.mileageutil.MileageCalculationCoreManager
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.BoardTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.data.entry.data.specially.ReachTimeBean
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import cn.seldenor.taxi.R

import com.baidu.trace.api.track.DistanceResponse
import com.baidu.trace.api.track.OnTrackListener
import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.PushMessage

import app.core.navi.trace.VoiceBroadcaster
import app.core.navi.trace.TraceSession
import app.core.common.util.AddressUtil
import app.base.common.util.DistanceUtil2
import app.timer.common.util.PreferenceUtil
import app.common.core.util.TimeUtil
import app.base.common.util.ToastUtils
import app.constants.Constants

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
 * Drives one order through orderStage 0 (to pickup), 1 (at pickup), 2 (in trip) and 3 (finished),
 * reporting outcomes through stateLiveData(). Failures use 0x5000 for arrival, 0x5001 for boarding
 * or a destination change and 0x5002 for end; successes use 0x2000–0x2003.
 */
class TaxiOrderDetailViewModel : OrderBaseViewModel() {
    /**
     * Cached result of the latest getUser(). Every request path reloads it first and stops when it
     * is null.
     */
    var user: UserBean? = null
    /**
     * Set by loadOrdeInfo and sent with every order request; it also keys each mileage lookup and
     * restore.
     */
    var orderId: Int = 0   // 订单id
    /**
     * Current driver position, read for latitude and longitude by the arrive, board, end and
     * cancel requests. It must be assigned before any of them runs, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var location: Location
    /**
     * Built in applyOrderInfo and moved in place when a destination change succeeds. It stays null
     * until an order has loaded.
     */
    var destinationLocation: Location? = null
    var originLocation: Location? = null
    var mobile: String? = null  // 乘客手机号
    /**
     * Empty until an order with a non-null orderSn loads; sent as OrderId in the boarding
     * broadcast.
     */
    var orderSn: String = ""    // 订单号
    var plateNumber: String = ""
    var avatar: String? = null  // 乘客头像
    var startTime: String? = null
    /**
     * Only its initial value is set in this class; it is sent with the boarding and end requests.
     */
    var deviceKey: String = ""
    var voiceBroadcaster: VoiceBroadcaster? = null // 播报语音
    var serviceId: String = ""
    /**
     * Start time given to the trace session. It is loaded from the order and replaced by the
     * server's start time when boarding succeeds.
     */
    var boardTime: Long = 0
    /**
     * Set true only when a loaded order is already at strokeStatus 100; markArrivedAtPickup leaves
     * it unchanged.
     */
    var arrived: Boolean = false
    val destinationAddress: ObservableField<String> = ObservableField<String>()//终点地址
    val originAddress: ObservableField<String> = ObservableField()//起点地址
    /**
     * Holds a color resource id, not a color value. It switches to gray only for a friendshake
     * order with an empty destination.
     */
    val addressColor: ObservableInt = ObservableInt(R.color.public_black_3)
    /**
     * Latest trip distance, truncated to a whole number from a track query or a local mileage
     * read. A value of 0 blocks arriveAtPassengerEnd.
     */
    var distance: Int = 0
    val remainInfo: ObservableField<CharSequence> = ObservableField()
    var driverReady: Boolean = false
    var recordStatus: Int = 0
    /**
     * Trace session used whenever hawkEye is 1. startTrip initialises it with the service id, and
     * boarding or a resumed trip sets its order id and start time.
     */
    var traceHelper: TraceSession =
        TraceSession()
    /**
     * Written only by the track distance callback, so it stays 0.0 on the local mileage path.
     */
    var lowSpeedDistance: Double = 0.0
    /**
     * Local mileage calculator used when hawkEye is not 1. It is null until startTrip creates it
     * and again after onDestroy, and while it is null every call through ?. does nothing.
     */
    var mileageManager: MileageCalculationCoreManager? =
        null
    var cityCode: String = "" //行政区划
    var agentId: Int = 0   //代理商id
    /**
     * Only read in this class. While it is false, arrive, board, end and destination changes show
     * a toast and report their failure code without sending anything.
     */
    var navigationReady: Boolean = false   //导航是否就位
    var tenantId: Int = 0 //租户id
    /**
     * Holds the step and mileage timers. completeTrip and onDestroy clear it, and onCleared
     * disposes it for good.
     */
    private val tripDisposables = CompositeDisposable()
    /**
     * Holds only the order polling intervals started after each successful load.
     */
    private val pollDisposables = CompositeDisposable()
    var pricingModel: Int = 0// 计价模式
    var priceText = ObservableField<String>()
    var statusText: String = ""
    /**
     * Trip stage code as this class sets and reads it: under 100 before arrival, 100 at pickup,
     * 110–129 in trip, 130 finished. driverSetAddress uses < 110 to tell a change before boarding
     * from one during the trip.
     */
    var strokeStatus: Int = 0//行程状态
    /**
     * Set to 1 on arrival and 2 on boarding and completion, and copied from the server on load.
     */
    var orderStatus: Int = 0//订单状态
    /**
     * Handle of the one-second mileage wait. Keeping it apart lets startMileageTimer end the
     * previous wait and lets a tick end its own timer.
     */
    private var timerDisposable: Disposable? = null
    private val textBuilder = StringBuilder()
    var userName: String? = null

    var etaText = ObservableField<String>()
    var distanceText = ObservableField<String>()
    var estimatedText = ObservableField<String>()
    var pickupText =
        ObservableField<String>()
    val pickupTitle = ObservableField<String>() //去接乘客标题
    val startTimeText = ObservableField<String>()
    var tripFinished: Boolean = false//行程是否结束
    /**
     * Read once at construction with 2 as the default. Going through toString().toInt() accepts
     * any stored value that prints as an integer and throws NumberFormatException otherwise.
     */
    var serviceType: Int = PreferenceUtil.get(
        getApplication<BaseApplication>(),
        Constants.serviceType,
        2
    ).toString().toInt()
    val mapIcon = ObservableField<Bitmap>()
    /**
     * Set from strokeStatus on load and by each successful transition; completeTrip sets 3
     * directly.
     */
    val orderStage = ObservableInt(0)

    var mapMode = 1
    /**
     * A value of 1 marks a booked order, which gets the larger icon size in updateOrderStatus.
     */
    val appointment = ObservableInt(0)
    val appointmentTip = ObservableField<CharSequence>()
    val iconSize = ObservableInt(0)
    val rightVisibility = ObservableInt(0)
    val turnIcon = ObservableField<Bitmap>()
    val guideInfo = ObservableField<CharSequence>()
    /**
     * Created in startTrip before the trace starts, then passed to every later trace start, stop
     * and gather call.
     */
    private var traceListener: OnTraceListener? = null

    var orderInfo: OrdeInfo? = null

    /**
     * Accepts every trace callback and ignores it, so start, stop and gather results, including
     * failures, never change the order state.
     */
    private class NoOpTraceListener : OnTraceListener {
        override fun onBindServiceCallback(status: Int, message: String) {}

        override fun onInitBOSCallback(status: Int, message: String) {

        }

        override fun onPushCallback(messageType: Byte, pushMessage: PushMessage) {

        }

        override fun onStartGatherCallback(status: Int, message: String) {}

        override fun onStartTraceCallback(status: Int, message: String) {}

        override fun onStopGatherCallback(status: Int, message: String) {}

        override fun onStopTraceCallback(status: Int, message: String) {}

    }

    /**
     * Replaces any earlier listener with a fresh one that ignores callbacks; startTrip calls it
     * each time it takes the trace path.
     */
    private fun initTraceListener() {
        traceListener = NoOpTraceListener()
    }

    /**
     * Runs loadOrdeInfo in viewModelScope, so the suspending loads end together with the
     * ViewModel.
     */
    fun initOrdeInfo(orderId: Int) {
        viewModelScope.launch {
            loadOrdeInfo(orderId)
        }
    }

    /*****************订单流转*****************/
    fun arriveAtPassengerGoOn() {
        // Sends the boarding request. Every failure, whether the navigation gate, no user or a
        // non-zero code, reports 0x5001, and only a zero code leads to onPassengerBoarded.
        if (!navigationReady) {
            ToastUtils.show(getApplication(), "请等待导航成功")
            stateLiveData().value = 0x5001
            return
        }
        viewModelScope.launch {
            user = getUser()
            if (user == null) {
                stateLiveData().value = 0x5001
                return@launch
            }
            // onNext reports any non-zero code as 0x5001 after BaseObserver's own handling, and
            // onSuccess checks for code 0 again before it acts.
            getOrderApi().passengerGoOn(
                user!!.tokenType, user!!.accessToken, deviceKey, location.latitude, location.longitude,
                orderId
            ).subscribe(object : BaseObserver<Results<BoardTimeBean>>(stateLiveData()) {
                override fun onNext(t: Results<BoardTimeBean>) {
                    super.onNext(t)
                    if (t.code != 0) {
                        stateLiveData().value = 0x5001
                    }
                }

                override fun onSuccess(data: Results<BoardTimeBean>) {
                    if (data.code == 0) {
                        // The server's start time becomes boardTime. A missing body or start time
                        // throws here through !!.
                        onPassengerBoarded(data.data?.startTime!!)
                    }
                }
            })
        }
    }

    /**
     * Applies the finished state after the end request succeeds: statuses 130 and 2, the end
     * prompt (the stored driver_destination text or a default string), then stage 3, the timer
     * shutdown and the end of trace collection or local calculation, and finally 0x2002.
     */
    fun completeTrip() {
        strokeStatus = 130
        orderStatus = 2
        tripFinished = true
        voiceBroadcaster?.speak(
            PreferenceUtil.get(
                getApplication(),
                "driver_destination",
                getApplication<BaseApplication>().getString(R.string.order_end_of_the_trip)
            ).toString()
        )

        orderStage.set(3)
        // Clearing tripDisposables here stops the step and mileage timers, so no new periodic
        // distance read starts after the trip has ended.
        tripDisposables.clear()

        // hawkEye 为 1 时使用轨迹服务，否则使用本地里程计算
        if (PreferenceUtil.get(getApplication(), "hawkEye", 1) == 1) {
            traceHelper.getClient()!!.stopTrace(traceHelper.getTrace(), traceListener)
            stopGather()
        } else {
            mileageManager?.stopCalculation()
        }
        stateLiveData().value = 0x2002
    }

    /**
     * Each tap first starts a fresh distance read, either a track query or the mileage timer plus
     * an upload of local mileage. It then separately tries the end request with whatever value
     * distance already holds.
     */
    fun arriveAtPassengerEnd() {
        if (!navigationReady) {
            ToastUtils.show(getApplication(), "请等待导航成功")
            stateLiveData().value = 0x5002
            return
        }

        if (PreferenceUtil.get(getApplication(), "hawkEye", 1) == 1) {
            queryTrackDistance()
        } else {
            startMileageTimer()
            mileageManager?.uploadMileage()
        }

        viewModelScope.launch {
            user = getUser()
            if (user == null) {
                stateLiveData().value =
                    0x5002
                return@launch
            }
            // A distance of 0 is treated as "distance not known yet". The query or timer
            // started above reports asynchronously through 0x1004, so an early tap is rejected
            // with 0x5002 and a loading toast, and the driver has to tap again. A measured
            // distance of exactly 0 is rejected in the same way.
            if (distance == 0) {
                stateLiveData().value =
                    0x5002
                ToastUtils.show(getApplication(), getApplication<BaseApplication>().getString(R.string.order_get_distance_loading))
                return@launch
            }
            // The distance itself is not sent; the request carries only the token, device key,
            // position and order id.
            getOrderApi().arriveAtEnd(
                user!!.tokenType,
                user!!.accessToken,
                deviceKey,
                location.latitude,
                location.longitude,
                orderId
            ).subscribe(object : BaseObserver<Results<String>>(stateLiveData()) {
                override fun onNext(t: Results<String>) {
                    super.onNext(t)
                    if (t.code != 0) {
                        stateLiveData().value =
                            0x5002
                    }
                }

                override fun onSuccess(data: Results<String>) {
                    if (data.code == 0) {
                        completeTrip()
                    }
                }
            })
        }
    }

    /**
     * Sends the arrival-at-pickup request with position and order id but no device key. Every
     * failure reports 0x5000, and success runs markArrivedAtPickup.
     */
    fun arriveAtPassengerStart() {
        if (!navigationReady) {
            ToastUtils.show(getApplication(), "请等待导航成功")
            stateLiveData().value = 0x5000
            return
        }
        viewModelScope.launch {
            user = getUser()
            if (user == null) {
                stateLiveData().value =
                    0x5000
                return@launch
            }
            getOrderApi().arriveAtStart(
                user!!.tokenType,
                user!!.accessToken,
                location.latitude,
                location.longitude,
                orderId
            ).subscribe(object : BaseObserver<Results<ReachTimeBean>>(stateLiveData()) {
                override fun onNext(t: Results<ReachTimeBean>) {
                    super.onNext(t)
                    if (t.code != 0) {
                        stateLiveData().value =
                            0x5000
                    }
                }

                override fun onSuccess(data: Results<ReachTimeBean>) {
                    if (data.code == 0) {
                        markArrivedAtPickup()
                    }
                }
            })
        }
    }

    /**
     * Applies the at-pickup state locally: speaks the arrival prompt (stored driver_arrive text or
     * a default), sets stage 1 and statuses 100 and 1, and reports 0x2000. It starts no timer.
     */
    fun markArrivedAtPickup() {
        voiceBroadcaster?.speak(
            PreferenceUtil.get(
                getApplication(),
                "driver_arrive",
                getApplication<BaseApplication>().getString(R.string.order_arrive_at_passenger_departure_point)
            ).toString()
        )
        orderStage.set(1)
        strokeStatus = 100
        orderStatus = 1
        stateLiveData().value = 0x2000
    }

    /**
     * Applies the in-trip state: statuses 110 and 2, the boarding prompt, and the stored
     * boardTime. It then points the trace session at this order and start time, or starts local
     * calculation, and begins a type 2 step timer. Afterwards it broadcasts userstatus.action with
     * BizStatus 1 and the order number, and reports 0x2001.
     */
    fun onPassengerBoarded(boardTime: Long) {
        this@TaxiOrderDetailViewModel.strokeStatus = 110
        this@TaxiOrderDetailViewModel.orderStatus = 2
        voiceBroadcaster?.speak(
            PreferenceUtil.get(
                getApplication(),
                "driver_get_on",
                getApplication<BaseApplication>().getString(R.string.order_confirm_passenger_is_on_board)
            ).toString()
        )
        this@TaxiOrderDetailViewModel.boardTime = boardTime
        if (PreferenceUtil.get(getApplication(), "hawkEye", 1) == 1) {
            traceHelper.setOrderId(orderId)
            traceHelper.setStartTime(boardTime)
        } else {
            mileageManager?.startCalculation(true)
        }


        startStepTimer(2)
        orderStage.set(2)
        // 广播当前行程状态
        getApplication<BaseApplication>().sendBroadcast(
            Intent("userstatus.action").putExtra(
                "BizStatus",
                1
            )
                .putExtra("OrderId", orderSn)
        )
        stateLiveData().value = 0x2001
    }

    // 修改订单目的地
    fun driverSetAddress(
        destinationAdCode: String,
        destinationAddress: String,
        destinationLat: Double,
        destinationLon: Double
    ) {
        // Changes the destination on the server. The gate and a non-zero code report 0x5001, the
        // same code as a failed boarding, while a null user ends with no code at all.
        if (!navigationReady) {
            ToastUtils.show(getApplication(), "请等待导航成功")
            stateLiveData().value = 0x5001
            return
        }
        viewModelScope.launch {
            user = getUser()
            if (user == null) return@launch
            getOrderApi().updateDestination(
                user!!.tokenType, user!!.accessToken, destinationAdCode,
                destinationAddress, destinationLat, destinationLon, orderId
            ).subscribe(object : BaseObserver<Results<String>>(stateLiveData()) {
                override fun onNext(t: Results<String>) {
                    super.onNext(t)
                    if (t.code != 0) {
                        stateLiveData().value = 0x5001
                    }
                }

                override fun onSuccess(data: Results<String>) {
                    if (data.code == 0) {
                        // While destinationLocation is still null these assignments do nothing,
                        // but the address text below is still updated.
                        destinationLocation?.latitude = destinationLat
                        destinationLocation?.longitude = destinationLon
                        this@TaxiOrderDetailViewModel.destinationAddress.set(destinationAddress)
                        // After a successful destination change before boarding, this sends the
                        // boarding request; during the trip it only guides to the new destination.
                        if (strokeStatus < 110) arriveAtPassengerGoOn() else stateLiveData().value = 0x2003
                    }
                }
            })

        }
    }

    //司机申请特殊事由取消订单
    fun initSpeciallyCancel(isPersonal: Int, reason: String) {
        // Launches speciallyCancel in viewModelScope, so it ends with the ViewModel.
        viewModelScope.launch {
            speciallyCancel(isPersonal, reason)
        }
    }

    /**
     * Requests a cancellation for a special reason with position, order id, the isPersonal flag
     * and the reason text. Code 0 reports 0x3000 and then passes any returned text to
     * messageLiveData; this class sets no failure code for this request.
     */
    suspend fun speciallyCancel(isPersonal: Int, reason: String) {
        user = getUser()
        if (user == null) return
        getOrderApi().cancelSpecially(
            user!!.tokenType,
            user!!.accessToken,
            location.latitude,
            location.longitude,
            orderId,
            isPersonal,
            reason
        )
            .subscribe(object : BaseObserver<Results<String>>(stateLiveData()) {
                override fun onSuccess(data: Results<String>) {
                    if (data.code == 0) {
                        stateLiveData().value = 0x3000
                        if (data.data != null) messageLiveData().value = data.data
                    }
                }
            })
    }

    /**
     * 开始行程
     */
    fun startTrip(serviceId: Int) {
        // The voice broadcaster is created and initialised once, then reused by every later prompt
        // and startTrip call.
        if (null == voiceBroadcaster) {
            voiceBroadcaster = VoiceBroadcaster()
            voiceBroadcaster?.init(getApplication())
        }
        // On the trace path the service starts with the given id and point collection begins.
        // Otherwise a new local calculator starts location updates with auto upload turned off; in
        // this class uploadMileage is called only from arriveAtPassengerEnd.
        if (PreferenceUtil.get(getApplication(), "hawkEye", 1) == 1) {
            traceHelper.init(getApplication(), serviceId)
            initTraceListener()
            traceHelper.getClient()!!.startTrace(traceHelper.getTrace(), traceListener)
            startGather()
        } else {
            mileageManager = MileageCalculationCoreManager()
            mileageManager?.init(getApplication())
            mileageManager?.setAutoUpload(false)
            mileageManager?.startLocation()
        }
    }

    /**
     * These three setters pass their values straight to traceHelper without checks and do not look
     * at hawkEye.
     */
    fun setTracePrice(price: String) {
        traceHelper.setPrice(price)
    }

    fun setTracePriceLevel(level: Int) {
        traceHelper.setPriceLevel(level)
    }

    fun setTraceInterval(gatherInterval: Int, packInterval: Int) {
        traceHelper.setInterval(gatherInterval, packInterval)
    }

    /* 启动订单信息轮询 */
    private fun startOrderPolling() {
        // The first tick comes after 3 s, then one every 5 s on the main thread, and each tick
        // posts 0x1006. The interval runs until pollDisposables is cleared, and each successful
        // loadOrdeInfo starts one more.
        val disposable =
            ObservableInterval(3, 5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    stateLiveData().postValue(0x1006)
                }

        disposable.addTo(pollDisposables)
    }

    /* 查询轨迹里程 */
    private fun queryTrackDistance() {
        // The distance request is brought up to now before each query.
        traceHelper.updateQueryTime()

        val trackListener = object : OnTrackListener() {

            // 里程回调接口
            override fun onDistanceCallback(distanceResponse: DistanceResponse) {
                // The total track distance is truncated to whole metres, and the low-speed part is
                // kept separately in lowSpeedDistance. postValue is used so the callback works off
                // the main thread.
                distance = distanceResponse.distance.toInt()
                lowSpeedDistance = distanceResponse.lowSpeedDistance
                stateLiveData().postValue(0x1004)
            }
        }
        // The query is asynchronous. This call returns at once, and distance changes only when
        // onDistanceCallback arrives.
        traceHelper.getClient()!!.queryDistance(traceHelper.getDistanceRequest(), trackListener)
    }

    /* 从本地数据库查询用户信息 */
    suspend fun getUser(): UserBean? {
        // Takes the most recently stored user from the local database. It also writes the user
        // field, so callers that assign the result store the same value again.
        user = getApplication<BaseApplication>().getDatabase().userDao().queryLastUser()
        return user
    }

    /**
     * Stores orderId, loads the user and the config row with id 1314, and copies its service id,
     * record status and plate number; a missing row or field throws through !!. With no user it
     * stops before the request. On code 0 with a body it applies the order, copies both statuses,
     * starts polling and selects the stage.
     */
    suspend fun loadOrdeInfo(orderId: Int) {
        orderId.run {
            this@TaxiOrderDetailViewModel.orderId = orderId
            user = getUser()
            val config = getApplication<BaseApplication>().getDatabase().configDao().query(1314L)!!
            serviceId = config.serviceId!!
            recordStatus = config.recordStatus!!.toInt()
            plateNumber = config.plateNumber!!
            if (user == null) return@run
            getOrderApi().getOrderInfo(
                user!!.tokenType,
                user!!.accessToken,
                orderId, serviceType
            )
                .subscribe(object : BaseObserver<Results<OrdeInfo>>(stateLiveData()) {
                    override fun onSuccess(data: Results<OrdeInfo>) {
                        if (data.code == 0) {
                            if (data.data == null) return
                            orderInfo = data.data
                            applyOrderInfo(orderInfo!!)
                            orderStatus = data.data!!.orderStatus
                            strokeStatus = data.data!!.strokeStatus
                            startOrderPolling()
                            updateOrderStatus(strokeStatus)
                        }
                    }
                })
        }
    }

    /**
     * Copies the order's identifiers, pricing model, coordinates, contact and display text into
     * fields and observables. It reads the strokeStatus and user values held at the time of the
     * call.
     */
    private fun applyOrderInfo(orderInfo: OrdeInfo) {
        if (orderInfo.orderSn != null) {
            this.orderSn = orderInfo.orderSn!!
        }
        this.tenantId = orderInfo.tenantId
        this.pricingModel = orderInfo.pricingModel
        this.agentId = orderInfo.agentId
        this.cityCode = orderInfo.cityCode
        // Restore runs only when hawkEye is exactly 0 and strokeStatus is under 130. Here user is
        // non-null because loadOrdeInfo returns before the request when it is null.
        if (this.strokeStatus < 130 &&
            PreferenceUtil.get(
                getApplication(),
                "hawkEye",
                1
            ) == 0
        ) {
            mileageManager?.restore(
                true, this.orderId,
                this.user!!.uid.toInt(), 2
            )
            mileageManager?.setResume(true)
        }
        // Any missing latitude or longitude falls back to the same fixed coordinate pair, for
        // origin and destination alike.
        originLocation = Location("gps")
        destinationLocation = Location("gps")
        originLocation?.latitude = orderInfo.origin?.lat?.toDouble() ?: 22.640151
        originLocation?.longitude = orderInfo.origin?.lon?.toDouble() ?: 114.037313
        destinationLocation?.latitude = orderInfo.destination?.lat?.toDouble() ?: 22.640151
        destinationLocation?.longitude = orderInfo.destination?.lon?.toDouble() ?: 114.037313
        // The passenger mobile is used when it is non-empty; otherwise clientMobile is used as it
        // stands, null or empty included.
        this.mobile = if (!TextUtils.isEmpty(orderInfo.mobile)) orderInfo.mobile else orderInfo.clientMobile
        originAddress.set(orderInfo.origin?.address)
        // A friendshake order (isFriendshake 1) with an empty destination shows a placeholder
        // string in gray. Every other case shows the destination address, even null, in black.
        if (orderInfo.isFriendshake == 1) {
            if (AddressUtil.isEmpty(orderInfo.destination?.address)) {
                destinationAddress.set(getApplication<BaseApplication>().getString(R.string.order_endaddress))
                addressColor.set(R.color.public_gray_bac0)
            } else {
                destinationAddress.set(orderInfo.destination?.address)
                addressColor.set(R.color.public_black_3)
            }
        } else {
            destinationAddress.set(orderInfo.destination?.address)
            addressColor.set(R.color.public_black_3)
        }
        this.userName = orderInfo.userName
        pickupTitle.set(getApplication<BaseApplication>().getString(R.string.order_pick_up) + orderInfo.userName)
        this.avatar = orderInfo.avatar ?: ""
        startTimeText.set(orderInfo.startTime)
        this.startTime = orderInfo.startTime
        this.boardTime = orderInfo.boardTime
        appointment.set(orderInfo.isAppointment)
        // The formatted appointment time appears twice: once inside the full sentence, and once as
        // the separate text argument given to SpannableUtil.colorSpan with the app color.
        appointmentTip.set(
            SpannableUtil.colorSpan(
                getApplication(), R.color.public_app_color,
                getApplication<BaseApplication>().getString(R.string.order_please) + TimeUtil.formatTime(orderInfo.appointmentTime) + getApplication<BaseApplication>().getString(R.string.order_arrive_passenger_departure_point_ahead),
                TimeUtil.formatTime(orderInfo.appointmentTime)
            )
        )
        // Each load resets the price text to a loading placeholder.
        priceText.set("价格获取中")
    }

    /* 根据行程状态更新界面 */
    private fun updateOrderStatus(strokeStatus: Int) {
        // The appointment check picks the icon size, then strokeStatus picks the stage and code.
        // Under 100 gives stage 0 and 0x1999, exactly 100 gives stage 1 and 0x1999, and 110–129
        // gives stage 2 and 0x2003. Any other value, such as 105 or 130, reports the
        // incorrect-status message and 0x4000.
        if (appointment.get() == 1) {
            iconSize.set(
                getApplication<BaseApplication>().resources.getDimensionPixelSize(
                    R.dimen.order_180
                )
            )
        } else {
            iconSize.set(
                getApplication<BaseApplication>().resources.getDimensionPixelSize(
                    R.dimen.order_150
                )
            )
        }
        mapIcon.set(
            BitmapFactory.decodeResource(
                getApplication<BaseApplication>().resources,
                R.mipmap.icon_shrink, null
            )
        )
        when {
            strokeStatus < 100 -> {
                orderStage.set(0)
                stateLiveData().value =
                    0x1999
            }
            strokeStatus == 100 -> {
                arrived = true
                orderStage.set(1)
                stateLiveData().value =
                    0x1999
            }
            // A trip reloaded while in progress sets up the trace session with the stored
            // boardTime, or restarts local calculation, as onPassengerBoarded does, but it speaks
            // no prompt and sends no broadcast.
            strokeStatus in 110..129 -> {
                orderStage.set(2)
                stateLiveData().value =
                    0x2003
                if (PreferenceUtil.get(getApplication(), "hawkEye", 1) == 1) {
                    traceHelper.setOrderId(orderId)
                    traceHelper.setStartTime(boardTime)
                } else {
                    mileageManager?.startCalculation(true)
                }
                // Type 1 is used when restoring a trip already in progress, so this timer never
                // calls requestMileage; only the fresh-boarding path (type 2) does.
                startStepTimer(type = 1)
            }
            else -> {
                messageLiveData().value =
                    getApplication<BaseApplication>().getString(R.string.order_order_status_incorrect)
                stateLiveData().value = 0x4000
            }
        }
    }

    /**
     * Builds the remaining-distance and remaining-time text, then passes SpannableUtil the whole
     * text plus each number string, styled with gray and size 24. At 1000 or more, distance is
     * divided by 1000 to one decimal with the kilometre unit, so 2500 gives "2.5". Below that it
     * shows as a Double, so 850 gives "850.0". The number arguments repeat the formulas of the
     * main text, so the two must change together.
     */
    fun showRemainInfo(distance: Int, time: Int) {
        remainInfo.set(
            SpannableUtil.colorSizeSpan(
                getApplication(),
                R.color.public_gray_1ca,
                24,
                SpannableStringBuilder.valueOf(
                    StringBuilder(
                        getApplication<BaseApplication>().getString(R.string.order_remain) +
                                if (distance >= 1000) DistanceUtil2.divide(
                                    distance.toDouble(), 1000.0,
                                    1
                                ).toString() + getApplication<BaseApplication>().getString(
                                    R.string.public_kilo2
                                ) else distance.toDouble().toString() + getApplication<BaseApplication>().getString(
                                    R.string.public_meter
                                )
                    ).append(
                        if (time + 30 >= 3600) {
                            // The time is first rounded to whole minutes, (time + 30) / 60, then
                            // split: hours are those minutes / 60, given as whole hours' seconds so
                            // the one-decimal divide cannot round them up, and minutes are those
                            // minutes mod 60: 7020 s gives 1 h 57 min, 7170 s 2 h 0 min. Times of
                            // 60–3569 s are rounded to whole minutes, under 60 s shown as e.g. "45.0".
                            Math.floor(
                                DistanceUtil2.divide(
                                    ((time + 30) / 60 / 60 * 3600).toDouble(),
                                    3600.0,
                                    1
                                )
                            )
                                .toInt()
                                .toString() + getApplication<BaseApplication>().getString(R.string.order_hour) +
                                    DistanceUtil2.remainder(
                                        ((time + 30) / 60).toDouble(),
                                        60F
                                    ).roundToInt() +
                                    getApplication<BaseApplication>().getString(R.string.order_minute)
                        } else if (time >= 60) {
                            // Here the one-decimal quotient is rounded by roundToInt, which rounds
                            // halves up: 150 s gives 2.5 and is shown as 3 minutes.
                            DistanceUtil2.divide(
                                time.toDouble(),
                                60.0,
                                1
                            ).roundToInt().toString() +
                                    getApplication<BaseApplication>().getString(R.string.order_minute)
                        } else {
                            time.toDouble().toString() +
                                    getApplication<BaseApplication>().getString(R.string.order_second)
                        }
                    ).toString()
                ),
                if (distance >= 1000) DistanceUtil2.divide(
                    distance.toDouble(),
                    1000.0, 1
                ).toString() else distance.toDouble().toString(),
                if (time + 30 >= 3600) Math.floor(
                    DistanceUtil2.divide(((time + 30) / 60 / 60 * 3600).toDouble(), 3600.0, 1)
                )
                    .toInt().toString() else if (time >= 60) DistanceUtil2.divide(
                    time.toDouble(), 60.0,
                    1
                ).roundToInt().toString() else time.toDouble().toString(),
                if (time + 30 >= 3600) DistanceUtil2.remainder(
                    ((time + 30) / 60).toDouble(), 60F
                ).roundToInt().toString() else ""
            )
        )
    }


    /**
     * Sets the turn icon and a guide line made of the distance, the metres-later text, the go-into
     * text and the road name. The go-into text and the order_order_guide_info dimension are passed
     * to SpannableUtil.sizeSpan.
     */
    fun showGuide(distanceArg: String, roadNameArg: String, turnIconArg: Bitmap) {
        this.turnIcon.set(turnIconArg)
        this.guideInfo.set(
            SpannableUtil.sizeSpan(
                getApplication(),
                R.dimen.order_order_guide_info,
                distanceArg + getApplication<BaseApplication>().getString(R.string.order_meter_later) +
                        getApplication<BaseApplication>().getString(R.string.order_go_into) + roadNameArg,
                getApplication<BaseApplication>().getString(R.string.order_go_into)
            )
        )
    }

    /**
     * Maps click codes 1–6 to 0x1000–0x1003, 0x1005 and 0x1007, leaving 0x1004 and 0x1006 to
     * distance reads and polling; any other code sets nothing. It returns false at once when
     * super.onClick refuses the click, and otherwise returns what super.onClick returns.
     */
    override fun onClick(code: Int): Boolean {
        if (!super.onClick(code)) return false
        when (code) {
            1 ->
                stateLiveData().value = 0x1000
            2 ->
                stateLiveData().value = 0x1001
            3 ->
                stateLiveData().value = 0x1002
            4 ->
                stateLiveData().value = 0x1003
            5 ->
                stateLiveData().value = 0x1005
            6 ->
                stateLiveData().value = 0x1007
        }
        return super.onClick(code)
    }

    /* 启动计时器里程计算 */
    private fun startMileageTimer() {
        // If no mileage exists yet, this polls once per second and stops itself after publishing
        // the first value. A new call ends the previous timer, and tripDisposables ends it with the
        // trip or the ViewModel.
        if (null == mileageManager?.getMileage(orderId)) {
            timerDisposable?.dispose()
            timerDisposable =
                ObservableInterval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        if (null == mileageManager?.getMileage(orderId)) {
                            return@subscribe
                        }
                        // The mileage is read again instead of reusing the null check; ?: 0.0
                        // turns a value that became null between the two reads into a distance of
                        // 0.
                        distance = (mileageManager?.getMileage(orderId) ?: 0.0).toInt()
                        stateLiveData().postValue(0x1004)
                        timerDisposable?.dispose()
                    }.addTo(tripDisposables)
        } else {
            // When mileage already exists, it is published at once and no timer starts.
            distance = mileageManager?.getMileage(orderId)?.toInt() ?: 0
            stateLiveData().postValue(0x1004)
        }
    }

    /* 服务开始后定时更新里程 */
    private fun startStepTimer(type: Int) {
        // The first tick comes after 5 s, then one every 15 s. Each call adds another interval to
        // tripDisposables, so repeated boarding runs several in parallel.
        val disposable =
            ObservableInterval(5, 15, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    // Each tick launches a coroutine and reads hawkEye again, so a change to the
                    // preference during the trip switches the distance source on the next tick.
                    viewModelScope.launch {
                        if (PreferenceUtil.get(
                                getApplication(),
                                "hawkEye",
                                1
                            ) == 1
                        ) {
                            queryTrackDistance()
                        } else {
                            if (type == 2) {
                                // requestMileage runs on GlobalScope, which is not cancelled
                                // with this ViewModel. It also runs concurrently with
                                // startMileageTimer below, which may still read the previous
                                // mileage.
                                GlobalScope.launch {
                                    mileageManager?.requestMileage(orderId, 1.0f)
                                }
                            }
                            startMileageTimer()
                        }

                    }
                }
        disposable.addTo(tripDisposables)
    }

    /**
     * Disposing ends both containers for good, so any disposable added later is disposed straight
     * away.
     */
    override fun onCleared() {
        super.onCleared()
        if (!tripDisposables.isDisposed) tripDisposables.dispose()
        if (!pollDisposables.isDisposed) pollDisposables.dispose()
    }

    /**
     * Clearing keeps both containers usable, unlike onCleared. The mileage manager is destroyed
     * and dropped, and the trace session is left as it is.
     */
    override fun onDestroy() {
        super.onDestroy()
        tripDisposables.clear()
        pollDisposables.clear()
        mileageManager?.destroy()
        mileageManager = null
    }

    /**
     * Starts point collection on the trace client with the shared listener. stopGather is public
     * and is also called from completeTrip.
     */
    private fun startGather() {
        traceHelper.getClient()!!.startGather(traceListener)
    }

    fun stopGather() {
        traceHelper.getClient()!!.stopGather(traceListener)
    }
}
