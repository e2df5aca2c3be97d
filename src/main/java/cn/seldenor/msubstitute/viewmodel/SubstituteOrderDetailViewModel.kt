package cn.seldenor.msubstitute.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cn.seldenor.lbaidu.util.mileageutil.MileageCalculationCoreManager
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.msubstitute.R
import cn.seldenor.order.viewmodel.OrderBaseViewModel

import com.baidu.trace.api.track.DistanceResponse
import com.baidu.trace.api.track.OnTrackListener
import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.PushMessage

import core.common.net.api.OrderApi
import app.timer.WaitTimeManager
import app.timer.common.util.PreferenceUtil
import app.base.common.util.DistanceUtil2
import app.core.common.util.AddressUtil
import app.core.navi.trace.TraceSession

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubstituteOrderDetailViewModel : OrderBaseViewModel() {
    //目的地地址
    var destinationAddressField : ObservableField<String?> = ObservableField()
    var orderStage = ObservableInt()

    var orderInfo : OrdeInfo? = null
    var user: UserBean? = null
    lateinit var location: Location
    var waitTimeManager: WaitTimeManager? = WaitTimeManager(getApplication())
    var mileageManager: MileageCalculationCoreManager? = null
    private val orderApi: OrderApi = getOrderApi()
    var orderId: Int = 0
    var orderStatus: Int = 0
    var strokeStatus: Int = 0
    var detailStatus: Int = 0

    /** Each second waited for the customer is told to the passenger (4112). */
    val waitTimeObserver = Observer<Int> { stateLiveData().value = 4112 }
    val startAddressField: ObservableField<String?> = ObservableField()
    val currentAddressField: ObservableField<String?> = ObservableField()
    /** 1 shows the price detail, the wait price row and the normal price row, 0 hides them. */
    val priceDetailShow = ObservableInt(0)
    val waitPriceShow = ObservableInt(0)
    val normalPriceShow = ObservableInt(1)
    val shrinkIcon: ObservableField<Bitmap> = ObservableField()
    /** 1 while the order has a destination, whose row the address card then shows. */
    val extraAddressShow = ObservableInt(0)
    /** The address card's height in px; 0 keeps the layout's. */
    val bottomHeight = ObservableInt(0)
    val waitIcon = ObservableInt(R.mipmap.icon_wait)
    val mileageFeeText: ObservableField<String> = ObservableField()
    val waitTimeText: ObservableField<String> = ObservableField()
    val waitPriceText: ObservableField<String> = ObservableField()
    val mileageText: ObservableField<String> = ObservableField()
    val howFeeText: ObservableField<String> = ObservableField()
    val timeText: ObservableField<String> = ObservableField()
    val driverPriceText: ObservableField<String> = ObservableField()
    val waitPriceSpan: ObservableField<CharSequence> = ObservableField()
    val remainText: ObservableField<String> = ObservableField()
    var phone: String? = null
    /** Whether the order was on its way to the pickup when it was loaded. */
    var isToStartPoint = false
    /** The fare last told by "pricedetailed.action". */
    var price: String = ""
    var startLocation: Location? = null
    var endLocation: Location? = null
    var tenantId: Int = 0
    var pricingModel: Int = 0
    var agentId: Int = 0
    var startTime: String? = null
    var cityCode: String = ""
    /** The trip's mileage in metres and its low-speed part, as the trace or the mileage manager last gave them. */
    var distance: Double = 0.0
    var lowSpeedDistance: Double = 0.0
    var hasRemainInfo = false
    private var boardTime = 0L
    private val traceSession = TraceSession()
    private val traceListener = TraceListener()
    private var tracing = false
    private val stepDisposables = CompositeDisposable()
    private val refreshDisposables = CompositeDisposable()

    init {
        destinationAddressField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                extraAddressShow.set(if (AddressUtil.isEmpty(destinationAddressField.get())) 0 else 1)
            }
        })
    }

    class TraceListener : OnTraceListener {
        override fun onBindServiceCallback(status: Int, message: String) {

        }

        override fun onInitBOSCallback(status: Int, message: String) {
        }

        override fun onPushCallback(messageType: Byte, pushMessage: PushMessage) {
        }

        override fun onStartGatherCallback(status: Int, message: String) {
        }

        override fun onStartTraceCallback(status: Int, message: String) {
        }

        override fun onStopGatherCallback(status: Int, message: String) {
        }

        override fun onStopTraceCallback(status: Int, message: String) {
        }
    }

    suspend fun loadUser(): UserBean? {
        return withContext(Dispatchers.IO) {
            getApplication().appDatabase().userDao().queryLastUser()
        }
    }

    fun driverSetAddress(
        destinationAdCode: String,
        destinationAddress: String,
        destinationLat: Double,
        destinationLon: Double,
        type: Int
    ) {
        viewModelScope.launch {
            user = loadUser()
            // No request is sent when no user is stored; the token type and access token for the
            // call come from this record.
            if (user == null) return@launch
            getOrderApi().updateDestination(
                user!!.tokenType,
                user!!.accessToken,
                destinationAdCode,
                destinationAddress,
                destinationLat,
                destinationLon,
                orderId
            ).subscribe(object : BaseObserver<Results<String>>(stateLiveData()) {
                // The base handling runs first. Any non-zero code then posts 20481, even though
                // onSuccess ignores that response.
                override fun onNext(t: Results<String>) {
                    super.onNext(t)
                    if (t.code != 0) {
                        stateLiveData().value = 20481
                    }
                }

                // Only a zero code changes local state. If endLocation is null, only the address
                // field is updated. Type 1 goes on with the order; any other type posts 8193 only
                // once orderStage is 2 or higher.
                override fun onSuccess(t: Results<String>) {
                    if (t.code == 0) {
                        endLocation?.latitude = destinationLat
                        endLocation?.longitude = destinationLon
                        destinationAddressField.set(destinationAddress)
                        if (type == 1) {
                            continueOrder()
                        } else if (orderStage.get() >= 2) {
                            stateLiveData().value = 8193
                        }
                    }
                }
            })
        }
    }

    fun refreshRoute() {

    }

    /**
     * Each tick runs on viewModelScope and ignores the tick value. "hawkEye" defaults to 1 when
     * unset, so the enabled path is taken unless it is stored as something else.
     */
    fun stepTick(mode: Int): Consumer<Long> = Consumer {
        viewModelScope.launch {
            if (PreferenceUtil.get(getApplication(), "hawkEye", 1) == 1) {
                handleHawkEyeEnabled()
            } else {
                if (mode == 2) {
                    // This runs on GlobalScope, so the mileage calculation is not cancelled when
                    // the ViewModel clears.
                    GlobalScope.launch {
                        mileageManager?.requestMileage(orderId, 1f)
                    }
                }
                handleHawkEyeDisabled()
            }
        }
    }

    private fun handleHawkEyeEnabled() {
        queryTraceDistance()
    }

    /** The mileage manager's settled mileage, once it has one, goes to the passenger (4100). */
    private fun handleHawkEyeDisabled() {
        distance = mileageManager?.getMileage(orderId) ?: return
        stateLiveData().value = 4100
    }

    private fun updateOrderDetail(info: OrdeInfo) {
        phone = if (!info.mobile.isNullOrEmpty()) info.mobile else info.clientMobile
        tenantId = info.tenantId
        pricingModel = info.pricingModel
        agentId = info.agentId
        cityCode = info.cityCode
        startTime = info.startTime
        boardTime = info.boardTime
        startLocation = place(info.origin, null)
        // Until the order has a destination, its trip ends where it starts.
        endLocation = place(info.destination, startLocation)
        startAddressField.set(info.origin?.address)
        destinationAddressField.set(info.destination?.address)
        val resources = getApplication().resources
        bottomHeight.set(resources.getDimensionPixelSize(if (extraAddressShow.get() == 1) R.dimen.order_185 else R.dimen.order_150))
        shrinkIcon.set(BitmapFactory.decodeResource(resources, R.mipmap.icon_shrink, null))
        if (info.strokeStatus < 130) {
            mileageManager?.restore(true, orderId, user?.uid?.toInt() ?: 0, 4)
            mileageManager?.setResume(true)
        }
    }

    private fun place(place: OrdeInfo.Place?, otherwise: Location?): Location = Location("gps").apply {
        latitude = place?.lat?.toDoubleOrNull() ?: otherwise?.latitude ?: 0.0
        longitude = place?.lon?.toDoubleOrNull() ?: otherwise?.longitude ?: 0.0
    }

    /** The passenger is told where the driver is (4102) 3 s after the order loads, then every 5 s. */
    private fun refreshStatus() {
        refreshDisposables.clear()
        refreshDisposables.add(io.reactivex.Observable.interval(3L, 5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { stateLiveData().value = 4102 })
    }

    /**
     * strokeStatus below 100 is on the way to the pickup (stage 0), 100 at the pickup (1), 110 to
     * 129 in the trip (2), where billing and the mileage timer go on; anything else (a finished
     * trip) closes the screen.
     */
    private fun applyDetailStatus(detailStatus: Int) {
        when {
            detailStatus < 100 -> {
                isToStartPoint = true
                orderStage.set(0)
                stateLiveData().value = 6553
            }
            detailStatus == 100 -> {
                orderStage.set(1)
                stateLiveData().value = 6553
            }
            detailStatus in 110..129 -> {
                orderStage.set(2)
                startBilling()
                startStepTimer(1)
                stateLiveData().value = 8195
            }
            else -> {
                messageLiveData().value = getApplication().getString(R.string.order_order_status_incorrect)
                stateLiveData().value = 16384
            }
        }
    }

    /** Loads the order [orderId]; without a mileage trace (hawkEye not 1) the mileage manager bills the trip. */
    fun requestOrderDetail(orderId: Int) {
        this.orderId = orderId
        viewModelScope.launch {
            user = loadUser()
            if (user == null) return@launch
            if (PreferenceUtil.get(getApplication(), "hawkEye", 1) != 1 && mileageManager == null) {
                mileageManager = MileageCalculationCoreManager().apply {
                    init(getApplication())
                    setAutoUpload(false)
                    startLocation()
                }
            }
            orderApi.getSubstituteOrderInfo(user!!.tokenType, user!!.accessToken, orderId)
                    .subscribe(OrderInfoObserver(stateLiveData()))
        }
    }

    /** Slider 1: the driver is at the customer's car (8192); a failure resets the slider (20480). */
    fun startOrder() = slide(20480, { orderApi.arriveAtSubstituteStart(it.tokenType, it.accessToken, location.latitude, location.longitude, orderId) }) {
        strokeStatus = 100
        orderStatus = 1
        orderStage.set(1)
        stateLiveData().value = 8192
    }

    /** Slider 2: the customer is on board and the trip is billed (8193); a failure resets the slider (20481). */
    fun continueOrder() = slide(20481, { orderApi.substitutePassengerOnBoard(it.tokenType, it.accessToken, location.latitude, location.longitude, orderId) }) { t ->
        boardTime = t.data?.startTime ?: System.currentTimeMillis()
        strokeStatus = 110
        orderStatus = 2
        orderStage.set(2)
        startBilling()
        startStepTimer(2)
        stateLiveData().value = 8193
    }

    /**
     * Slider 3: the trip ends at the destination (8194), the last mileage having gone to the
     * passenger; a failure resets the slider (20482).
     */
    fun endOrder() {
        if (tracing) queryTraceDistance() else {
            mileageManager?.uploadMileage()
            handleHawkEyeDisabled()
        }
        slide(20482, { orderApi.arriveAtSubstituteEnd(it.tokenType, it.accessToken, location.latitude, location.longitude, orderId) }) { t ->
            strokeStatus = 130
            orderStatus = 2
            orderStage.set(3)
            stopBilling()
            t.data?.let { messageLiveData().value = it }
            stateLiveData().value = 8194
        }
    }

    /** One slider step: the server's call for the signed-in user; a refusal posts [failure]. */
    private fun <T : Any> slide(failure: Int, call: (UserBean) -> io.reactivex.Observable<Results<T>>, done: (Results<T>) -> Unit) {
        viewModelScope.launch {
            user = loadUser()
            val signedIn = user ?: run {
                stateLiveData().value = failure
                return@launch
            }
            call(signedIn).subscribe(object : BaseObserver<Results<T>>(stateLiveData()) {
                override fun onNext(t: Results<T>) {
                    super.onNext(t)
                    if (t.code != 0) stateLiveData().value = failure
                }

                override fun onSuccess(t: Results<T>) {
                    if (t.code == 0) done(t)
                }
            })
        }
    }

    /** Cancels the order before the trip; TimerStopObserver closes the screen (12288). */
    fun cancelOrder(isPersonal: Int, remark: String) {
        viewModelScope.launch {
            user = loadUser()
            if (user == null) return@launch
            orderApi.cancelSubstituteOrder(user!!.tokenType, user!!.accessToken, location.latitude, location.longitude,
                    orderId, isPersonal, remark).subscribe(TimerStopObserver(stateLiveData()))
        }
    }

    /** Starts the trip's trace (hawkEye 1) for [type] and gathers this device's points for it. */
    fun startTrace(type: Int) {
        traceSession.init(getApplication(), type)
        traceSession.getClient()!!.startTrace(traceSession.getTrace(), traceListener)
        traceSession.getClient()!!.startGather(traceListener)
        tracing = true
    }

    private fun startBilling() {
        if (tracing) {
            traceSession.setOrderId(orderId)
            traceSession.setStartTime(boardTime)
        } else {
            mileageManager?.startCalculation(true)
        }
    }

    private fun stopBilling() {
        stepDisposables.clear()
        refreshDisposables.clear()
        waitTimeManager?.setWaitSeconds(0)
        waitTimeManager?.stopTiming()
        if (tracing) {
            traceSession.getClient()!!.stopTrace(traceSession.getTrace(), traceListener)
            traceSession.getClient()!!.stopGather(traceListener)
            tracing = false
        } else {
            mileageManager?.stopCalculation()
        }
    }

    /** The mileage timer: first after 5 s, then every 15 s ([mode] 2 also settles the local mileage). */
    private fun startStepTimer(mode: Int) {
        stepDisposables.clear()
        stepDisposables.add(io.reactivex.Observable.interval(5L, 15L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(stepTick(mode)))
    }

    /** The traced mileage since boarding goes to the passenger (4100). */
    private fun queryTraceDistance() {
        if (!tracing) return
        traceSession.updateQueryTime()
        traceSession.getClient()!!.queryDistance(traceSession.getDistanceRequest(), object : OnTrackListener() {
            override fun onDistanceCallback(response: DistanceResponse) {
                distance = response.distance
                lowSpeedDistance = response.lowSpeedDistance
                stateLiveData().value = 4100
            }
        })
    }

    fun updateOrderStep(step: Int) = orderStage.set(step)

    fun updateCurrentAddress(address: String) = currentAddressField.set(address)

    fun updatePrice(price: String?) {
        price?.let { this.price = it }
    }

    /** The fare goes with the trace. */
    fun uploadPrice(price: String) = traceSession.setPrice(price)

    /** What remains to the target, and where the driver is, goes to the server for the customer. */
    fun uploadRemainInfo(distance: Int, time: Int) {
        val user = user ?: return
        orderApi.reportSubstitutePosition(user.tokenType, user.accessToken, orderId, location.latitude, location.longitude,
                location.speed, location.extras?.getString("direction", "0") ?: "0", distance, time)
                .subscribe(object : BaseObserver<Results<String>>(stateLiveData(), false) {
                    override fun onSuccess(t: Results<String>) {
                    }
                })
    }

    fun updateRemainInfo(distance: Int, time: Int) {
        remainText.set(getApplication().getString(R.string.substitute_remain,
                DistanceUtil2.format(distance / 1000.0, 1), ceil(time / 60.0).toInt()))
    }

    /**
     * Clicks: 1 navigate (4096), 2 call (4097), 3 cancel (4098), 4 price detail (4099), 5 back
     * (4101), 6 address panel (4103), 7 wait (4104), 8 change the destination (4105).
     */
    override fun onClick(requestCode: Int): Boolean {
        if (!super.onClick(requestCode)) return false
        when (requestCode) {
            1 -> stateLiveData().value = 4096
            2 -> stateLiveData().value = 4097
            3 -> stateLiveData().value = 4098
            4 -> stateLiveData().value = 4099
            5 -> stateLiveData().value = 4101
            6 -> stateLiveData().value = 4103
            7 -> stateLiveData().value = 4104
            8 -> stateLiveData().value = 4105
        }
        return super.onClick(requestCode)
    }

    /** The timers stop; the mileage manager lets go of the GPS. */
    override fun onDestroy() {
        super.onDestroy()
        stepDisposables.clear()
        refreshDisposables.clear()
        waitTimeManager?.stopTiming()
        mileageManager?.destroy()
        mileageManager = null
    }

    override fun onCleared() {
        super.onCleared()
        stepDisposables.dispose()
        refreshDisposables.dispose()
    }

    inner class TimerStopObserver(data: MutableLiveData<Int>) : BaseObserver<Results<String>>(data) {
        override fun onSuccess(t: Results<String>) {
            if (t.code == 0) {
                // The wait seconds are zeroed before timing stops. 12288 is posted whether or not
                // there is text to show.
                waitTimeManager?.setWaitSeconds(0)
                waitTimeManager?.stopTiming()
                stateLiveData().value = 12288
                if (t.data != null) {
                    messageLiveData().value = t.data
                }
            }
        }

    }

    inner class OrderInfoObserver(data: MutableLiveData<Int>) : BaseObserver<Results<OrdeInfo>>(data) {
        override fun onSuccess(t: Results<OrdeInfo>) {
            if (t.code == 0) {
                // A response without data leaves the previous orderInfo and statuses unchanged.
                if (t.data == null) return
                orderInfo = t.data
                updateOrderDetail(orderInfo!!)
                orderStatus = t.data!!.orderStatus
                strokeStatus = t.data!!.strokeStatus
                refreshStatus()
                // The stage follows the fresh strokeStatus.
                applyDetailStatus(strokeStatus)
            }
        }

    }

}
