package cn.seldenor.mspecially.viewmodel

import android.content.Intent
import android.location.Location
import android.text.SpannableStringBuilder
import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.binding.ids.BR
import app.base.common.bean.BaseBean
import app.constants.Constants
import app.base.common.util.DistanceUtil2
import app.base.common.util.LogConfig
import app.timer.common.util.PreferenceUtil
import app.common.core.util.StringUtil
import app.common.core.util.TimeUtil
import app.common.core.util.VoiceHelper

import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.OrderModeBean
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.data.entry.data.specially.SpecialSubmit
import cn.seldenor.lpublic.other.GlobOrderListService
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.mspecially.R
import cn.seldenor.mspecially.SpeciallyOrderDetailActivity
import cn.seldenor.order.viewmodel.OrderBaseViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.LinkedList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

class SpeciallyMainViewModel : OrderBaseViewModel() {

    /**
     * Either shared from GlobOrderListService or created here by initVoiceHelper;
     * refreshOrderBeans and buildRecommendLines throw NullPointerException while it is null.
     */
    private var voiceHelper: VoiceHelper? = null

    /**
     * Holds the rob timer. It is null until ensureDisposables runs and again after
     * disposeRobTimer, so initSpecialRob can start over with a fresh composite after a dispose.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * The one-second wait for a location started by initOrderRunning; loadOrderMode starts a new
     * one only when this is null or already disposed.
     */
    private var orderRunningDisposable: Disposable? = null

    /**
     * appointmentOrderId of the running order, 0 when there is none; a nonzero value makes
     * order-row clicks check orderExpireTime first and becomes the RobTipItem's mode.
     */
    private var orderMode = 0

    private var originAddress: String? = null
    private var destinationAddress: String? = null
    private var currentLocation: Location? = null
    /**
     * Set on a row click or a successful submission; startOrderDetail returns without doing
     * anything while it is null.
     */
    private var robbedOrderId: Int? = null
    /**
     * True from the moment submitSpecialOrder sends a request until the request ends in doFinally,
     * so the rob timer skips its ticks meanwhile.
     */
    private var robbing: Boolean = false

    /**
     * Taken from loadOrderMode's order_type; decides whether row 0 is a PromptItem and therefore
     * whether the RobTipItem sits at index 0 or 1.
     */
    private var bizType = 0
    val orderList = ObservableArrayList<BaseBean>()

    /**
     * Read once from preferences at construction with default 2, turned into text and then Int;
     * the value 2 adds the car level to each order row's time text.
     */
    private var serviceType = PreferenceUtil.get(getApplication<BaseApplication>(), Constants.serviceType, 2).toString().toInt()

    /**
     * Copied from the running-order answer in OrderRunningObserver; it is in seconds and is
     * compared with the current time in seconds when an order row is clicked.
     */
    private var orderExpireTime: Long? = 0
    private var orderStatus: Int? = 0
    private var strokeStatus: Int? = 0
    /**
     * Order number string, exposed as orderSn; OrderRunningObserver sets it from mOrderSn and an
     * order-row click overwrites it before submission.
     */
    private var orderId: String = ""


    /**
     * Starts with bizType's value at construction (0); only loadOrderMode updates it, setBizType
     * does not.
     */
    private val bizTypeObservable = ObservableInt(bizType)

    /**
     * Leaves exactly one row, the PromptItem at index 0, which rowsAboveOrders and
     * OrderRunningObserver rely on when bizType is not 0.
     */
    private fun resetOrderList() {
        orderList.clear()
        orderList.add(0, PromptItem())
    }

    /**
     * Creates the composite lazily. A disposed CompositeDisposable disposes anything added to it,
     * so disposeRobTimer nulls the field instead of reusing it.
     */
    fun ensureDisposables() {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
    }

    /**
     * Stops the rob timer and the list service's refresh before leaving, so no further grabs or
     * list updates follow; FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
     * the application context.
     */
    private fun startOrderDetail(id: Int) {
        if (robbedOrderId == null) {
            return
        }
        disposeRobTimer()
        sendStopRefreshBroadcast()
        val intent = Intent(getApplication<BaseApplication>(), SpeciallyOrderDetailActivity::class.java)
        intent.putExtra("orderId", id)
        intent.putExtra("location", currentLocation)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        getApplication<BaseApplication>().startActivity(intent)
    }

    /**
     * Without a location yet, polls every second on the main thread and loads the running order on
     * the first tick that finds one, then disposes itself from inside its own subscriber. With a
     * location it loads at once.
     */
    fun initOrderRunning() {
        if (currentLocation == null) {
            orderRunningDisposable = Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        if (currentLocation != null) {
                            viewModelScope.launch {
                                loadOrderRunning()
                            }
                            orderRunningDisposable?.dispose()
                        }
                    }
        } else {
            viewModelScope.launch {
                loadOrderRunning()
            }
        }
    }

    /**
     * The first tick comes at 0 seconds, then one every 10. Ticks while isRobbing() is true are
     * dropped, not queued, so a slow submission delays the next poll by whole periods.
     */
    fun initSpecialRob() {
        ensureDisposables()
        val b1 = Observable.interval(0, 10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .filter {
                    !isRobbing()
                }.subscribe {
                    viewModelScope.launch {
                        robSpecialOrder()
                    }
                }

        // disposables is non-null here because ensureDisposables ran just above.
        disposables!!.add(b1)
    }

    /**
     * Does nothing when no user is stored; OrderRunningObserver handles the answer, updating the
     * tip row and broadcasting the driver status.
     */
    suspend fun loadOrderRunning() {
        val queryLastUser: UserBean? = getApplication<BaseApplication>().database.userDao().queryLastUser()
        if (queryLastUser != null) {
            getOrderApi().getOrderRunning(
                    queryLastUser.tokenType,
                    queryLastUser.accessToken,
                    serviceType
            )
                    .subscribe(OrderRunningObserver())
        }
    }

    /**
     * The rows above the orders, which a refresh carries over: a RobTipItem at index 0 when
     * bizType is 0, otherwise the PromptItem at index 0 and a RobTipItem below it.
     */
    private fun rowsAboveOrders(): ArrayList<BaseBean> {
        // Example: bizType 1 with [PromptItem, RobTipItem, OrderBean] gives [PromptItem,
        // RobTipItem]. bizType 0 with [RobTipItem, OrderBean] gives [RobTipItem]. A PromptItem
        // left at index 0 from an earlier nonzero bizType is dropped once bizType is 0.
        val tempList = arrayListOf<BaseBean>()
        if (bizType != 0 && orderList.size > 0 && orderList[0] is PromptItem) {
            tempList.add(orderList[0])
        }
        // tempList.size is the index just below the prompt, 0 or 1, so the tip is taken only from
        // the slot where OrderRunningObserver puts it.
        if (orderList.size > tempList.size && orderList[tempList.size] is RobTipItem) {
            tempList.add(orderList[tempList.size])
        }
        return tempList
    }

    private fun refreshOrderBeans(records: List<NearOrderBean.Record>) {
        // Every row below the carried-over ones is replaced by the new records.
        val tempList = rowsAboveOrders()

        val size = records.size
        for (i in 0 until size) {
            val record = records[i]
            val obItem: BaseBean
            // The last row gets the order_order_item_bottom margin and all other rows get
            // order_order_item2. An empty record list leaves the carried-over tip and the empty row.
            obItem = if (i == records.size - 1) {   //最后一条（添加了10dp的底部边距）
                // Null fields arrive here as empty text, startTime "0", and 0.0 distance and
                // price, so OrderBean's init and getTimeText always get parseable values.
                OrderBean(
                        getApplication<BaseApplication>().resources.getDimensionPixelSize(R.dimen.order_order_item_bottom),
                        record.orderId, record.userName ?: "", record.startTime ?: "0", record.originAddress
                        ?: "", record.destinationAddress ?: "", record.reckonDistance?.toDouble()
                        ?: 0.0, record.reckonPrice?.toDouble() ?: 0.0, record.nickName ?: "", record.orderSn
                        ?: ""
                        , record.isAppointment, record.carType)
            } else {
                OrderBean(
                        getApplication<BaseApplication>().resources.getDimensionPixelSize(R.dimen.order_order_item2),
                        record.orderId, record.userName ?: "", record.startTime ?: "0", record.originAddress
                        ?: "", record.destinationAddress ?: "", record.reckonDistance?.toDouble()
                        ?: 0.0, record.reckonPrice?.toDouble() ?: 0.0, record.nickName ?: "", record.orderSn
                        ?: ""
                        , record.isAppointment, record.carType)
            }
            tempList.add(obItem)
        }

        // The list is cleared and refilled in two steps, and the bound ObservableArrayList reports
        // each step to the view.
        orderList.clear()
        // Example: bizType 1 and no records gives [PromptItem, RobTipItem if present,
        // NullDataItem(2)]. Three records give the carried rows plus three OrderBean rows and no
        // empty row.
        orderList.addAll(if (records.isEmpty()) tempList + NullDataItem(2) else tempList)

        // Spoken lines are rebuilt only when the helper is idle with an empty queue; otherwise the
        // queue is left untouched. A null voiceHelper throws NullPointerException here.
        if (!(voiceHelper?.isSpeaking() ?: throw NullPointerException())) {
            if (voiceHelper?.getWordList()?.size == 0) {
                buildRecommendLines(records)
            }
        }
    }

    /**
     * Builds one spoken sentence per record into recommendTexts from localized fragments.
     * isFriendshake 1 names only the origin; other records name the real-time or appointment kind
     * plus origin and destination. Both kinds end with reckonDistance and the kilometre text.
     */
    private fun buildRecommendLines(records: List<NearOrderBean.Record>) {
        recommendTexts.clear()
        val size = records.size
        for (i in 0 until size) {
            val orderInfo: String = if (records[i].isAppointment == 0) {
                //实时单
                getApplication<BaseApplication>().getString(R.string.public_real_time)
            } else {
                //预约单
                getApplication<BaseApplication>().getString(R.string.public_appointment)
            }
            val reckonDistance = records[i].reckonDistance
            //是否顺风单 0 否 1 是
            val s = if (records[i].isFriendshake == 1) {
                getApplication<BaseApplication>().getString(R.string.public_system_recommend) + getApplication<BaseApplication>().getString(R.string.public_shark_order) +
                        getApplication<BaseApplication>().getString(R.string.public_comma) + getApplication<BaseApplication>().getString(R.string.public_from) + records[i].originAddress + getApplication<BaseApplication>().getString(R.string.public_depart) +
                        getApplication<BaseApplication>().getString(R.string.public_comma) +
                        getApplication<BaseApplication>().getString(R.string.public_away_from_you) + reckonDistance + getApplication<BaseApplication>().getString(R.string.public_kilo)
            } else {
                getApplication<BaseApplication>().getString(R.string.public_system_recommend) + orderInfo + getApplication<BaseApplication>().getString(R.string.public_order) +
                        getApplication<BaseApplication>().getString(R.string.public_comma) + getApplication<BaseApplication>().getString(R.string.public_from) + records[i].originAddress +
                        getApplication<BaseApplication>().getString(R.string.public_comma) + getApplication<BaseApplication>().getString(R.string.public_to) + records[i].destinationAddress +
                        getApplication<BaseApplication>().getString(R.string.public_away_from_you) + reckonDistance + getApplication<BaseApplication>().getString(R.string.public_kilo)
            }
            recommendTexts.add(s)
        }
        // When the helper is idle with an empty queue, every sentence is queued with delay 8000
        // and the method returns. refreshOrderBeans calls this only in that state, so the pruning
        // below runs only when this second check finds the helper speaking or holding queued text.
        if (!(voiceHelper?.isSpeaking() ?: throw NullPointerException())) {
            if (voiceHelper?.getWordList()?.size == 0) {
                voiceHelper?.setDelay(8000)
                for (text in recommendTexts) {
                    voiceHelper!!.addText(text)
                }
                return
            }
        }
        // drop queued texts that are no longer recommended
        val list = voiceHelper?.getWordList() ?: throw NullPointerException()
        // Keeps in the helper's queue only texts still present in recommendTexts, compared by
        // string content; removal goes through the iterator so the queue is changed while it is
        // walked.
        if (list.size > 0) {
            for (i in 0 until list.size) {
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (recommendTexts.contains(next)) {
                        continue
                    } else {
                        iterator.remove()
                    }
                }
            }
        }

    }

    /**
     * Sends the refresh action with a Long period of 15 and the current serviceType;
     * sendStopRefreshBroadcast sends the matching stop action, which startOrderDetail uses.
     */
    fun sendRefreshBroadcast() {
        val intent = Intent("cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.Action")
        intent.putExtra("com.quaralix.wuudriver.timer_period", 15L)
        intent.putExtra("com.quaralix.wuudriver.serviceType", serviceType)
        getApplication<BaseApplication>().sendBroadcast(intent)
    }

    fun sendStopRefreshBroadcast() {
        val intent = Intent("cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.stop.Action")
        getApplication<BaseApplication>().sendBroadcast(intent)
    }



    /**
     * Reads order_type into bizType. A value of 0 posts 4101 and leaves the list as it is; any
     * other value resets the list to the single PromptItem. Code 0 with null data throws
     * NullPointerException inside onSuccess, and a nonzero code changes nothing but still reaches
     * the running-order query.
     */
    fun loadOrderMode() {
        viewModelScope.launch {
            val queryLastUser: UserBean? = getApplication<BaseApplication>().database.userDao().queryLastUser()
            if (queryLastUser != null) {
                getOrderApi()
                        .getOrderMode(
                                queryLastUser.tokenType, queryLastUser.accessToken, serviceType
                        )
                        .subscribe(object : BaseObserver<Results<OrderModeBean>>(stateLiveData()) {
                            override fun onSuccess(t: Results<OrderModeBean>) {
                                if (t.code == 0) {
                                    this@SpeciallyMainViewModel
                                            .bizType = t.data?.order_type
                                            ?: throw NullPointerException()
                                    bizTypeObservable.set(bizType)
                                    if (bizType == 0) {
                                        stateLiveData().postValue(4101)
                                    } else {
                                        resetOrderList()
                                    }
                                }
                                // The running-order tip goes below the prompt that this answer
                                // may put, so it is queried once the answer is in.
                                if (orderRunningDisposable?.isDisposed != false) initOrderRunning()
                            }
                        })
            }
        }
    }


    /**
     * Handles a grab answer. Code 0 records the order as robbed, broadcasts BizStatus 2 with the
     * order number, removes every row of that order and opens its detail screen. Code 1 posts
     * 4103, and other codes do nothing.
     */
    private inner class SpecialSubmitObserver(val orderIdValue: Int, val orderIdString: String, messageLiveData: MutableLiveData<Int>) : BaseObserver<Results<SpecialSubmit>>(messageLiveData) {
        override fun onSuccess(t: Results<SpecialSubmit>) {
            when (t.code) {
                0 -> {
                    // Set before startOrderDetail, whose guard returns while it is null.
                    robbedOrderId = orderIdValue
                    getApplication<BaseApplication>().sendBroadcast(
                            Intent("userstatus.action").apply{
                                putExtra("BizStatus", 2)
                                putExtra(
                                        "OrderId", orderIdString
                                )
                            }
                    )
                    val iterator = orderList.iterator()
                    while (iterator.hasNext()) {
                        val b = iterator.next()
                        if (b is OrderBean && b.getOrderId() == robbedOrderId) {
                            iterator.remove()
                        }
                    }
                    startOrderDetail(orderIdValue)
                }
                1 -> stateLiveData().postValue(4103)
            }
        }
    }

    /**
     * Returns silently when there is no stored user or no location. robbing goes true just before
     * the request and back to false in doFinally on completion, error or dispose, which pauses the
     * rob timer meanwhile.
     */
    suspend fun submitSpecialOrder(submitOrderId: Int, orderSn: String) {
        val queryLastUser: UserBean? = getApplication<BaseApplication>().database.userDao().queryLastUser()
        if (queryLastUser != null) {
            if (currentLocation == null) {
                return
            }
            if (LogConfig.isDebug()) {
                Log.i("GLOBL_LOG_PREFIX-->" + SpeciallyMainViewModel::class.simpleName, "当前抢单订单id===$submitOrderId")
            }
            robbing = true; getOrderApi().submitSpecialOrder(
                    queryLastUser.uid, queryLastUser.tokenType, queryLastUser.accessToken, currentLocation!!.latitude, currentLocation!!.longitude, submitOrderId
            ).doFinally { robbing = false }.subscribe(SpecialSubmitObserver(submitOrderId, orderSn, stateLiveData()))
        }
    }

    /**
     * Unlike submitSpecialOrder, a missing location posts 4101 before returning. Requests grab
     * orders at the current position with the fixed arguments 1, serviceType, 3 and 3, and
     * NearOrderObserver handles the answer.
     */
    suspend fun robSpecialOrder() {
        val queryLastUser: UserBean? = getApplication<BaseApplication>().database.userDao().queryLastUser()
        if (queryLastUser != null) {
            if (currentLocation == null) {
                stateLiveData().postValue(4101)
                return
            }
            getOrderApi().getRobSpecialOrders(
                    queryLastUser.tokenType, queryLastUser.accessToken, currentLocation!!.latitude, currentLocation!!.longitude, 1, serviceType, 3, 3
            ).subscribe(NearOrderObserver())
        }
    }

    /**
     * Defers to the base class first, and nothing is posted when it refuses. Type 1 posts 4099,
     * type 2 posts 4103, and the result is what a second super.onClick call returns.
     */
    override fun onClick(type: Int): Boolean {
        if (!super.onClick(type)) {
            return false
        }
        when (type) {
            1 -> {
                stateLiveData().postValue(4099)
            }
            2 -> {
                stateLiveData().postValue(4103)
            }
        }
        return super.onClick(type)
    }

    /**
     * Stops the rob timer and nulls the composite, so a later initSpecialRob gets a fresh one
     * through ensureDisposables; the one-second running-order wait is not touched.
     */
    fun disposeRobTimer() {
        if (disposables != null) {
            disposables?.dispose()
            disposables?.clear()
            disposables = null
        }
    }

    /**
     * Disposes both the rob timer and the one-second location wait when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables?.dispose()
        }
        orderRunningDisposable?.dispose()
    }

    /**
     * On code 0 keeps at most one RobTipItem in the tip slot: index 0 when bizType is 0, else
     * index 1 under the PromptItem. A nonzero appointmentOrderId replaces the old tip with a new
     * one, and 0 only removes it. It then copies the running order's fields and broadcasts the
     * driver status.
     */
    private inner class OrderRunningObserver : BaseObserver<Results<OrderRunning>>() {
        override fun onSuccess(t: Results<OrderRunning>) {
            if (t.code == 0) {
                orderMode = t.data?.appointmentOrderId ?: 0

                if (orderMode != 0) {
                    if (bizType == 0) {
                        if (orderList.size > 0 && orderList[0] is RobTipItem) {
                            orderList.remove(orderList[0])
                        }
                        orderList.add(
                                0, RobTipItem(
                                t.data?.date ?: 0L, t.data?.origin
                        , t.data?.destination, t.data?.appointmentStrokeStatus ?: 0, orderMode
                        )
                        )
                    } else {
                        if (orderList.size > 1 && orderList[1] is RobTipItem) {
                            orderList.remove(orderList[1])
                        }
                        // add(1, …) needs at least one row already present, normally the
                        // PromptItem from resetOrderList; on an empty list it throws
                        // IndexOutOfBoundsException.
                        orderList.add(
                                1, RobTipItem(
                                t.data?.date ?: 0L, t.data?.origin
                                , t.data?.destination, t.data?.appointmentStrokeStatus ?: 0, orderMode
                        )
                        )
                    }
                } else {
                    if (bizType == 0) {
                        if (orderList.size > 0 && orderList[0] is RobTipItem) {
                            orderList.remove(orderList[0])
                        }
                    } else {
                        if (orderList.size > 1 && orderList[1] is RobTipItem) {
                            orderList.remove(orderList[1])
                        }
                    }
                }

                orderExpireTime = t.data?.date ?: 0L

                originAddress = t.data?.originAddress ?: ""
                destinationAddress = t.data?.destinationAddress ?: ""
                // orderStatus takes the data's orderId; 0 selects the no-running-order branch of
                // the broadcast below.
                orderStatus = t.data?.orderId ?: 0
                strokeStatus = t.data?.strokeStatus ?: 0
                t.data?.mOrderSn?.let {
                    orderId = it
                }
                val intent = Intent("userstatus.action")
                // Example: orderStatus 7 with strokeStatus 100 broadcasts BizStatus 2, and with
                // strokeStatus 110 or more it broadcasts BizStatus 1. orderStatus 0 broadcasts
                // BizStatus 3 with OrderId "0". orderSn reads orderId, which was refreshed from
                // mOrderSn just above when that is non-null.
                if (orderStatus == null || orderStatus != 0) {
                    if (strokeStatus!! < 110) {
                        intent.putExtra("BizStatus", 2)
                        intent.putExtra("OrderId", orderSn)
                    } else {
                        intent.putExtra("BizStatus", 1)
                        intent.putExtra("OrderId", orderSn)
                    }
                } else {
                    intent.putExtra("BizStatus", 3)
                    intent.putExtra("OrderId", "0")
                }
                getApplication<BaseApplication>().sendBroadcast(intent)
                stateLiveData().postValue(4097)
            }
        }
    }

    /**
     * Read-only view of orderId, used as the order number in the status broadcasts.
     */
    val orderSn: String
        get() = orderId

    /**
     * Applies one rob poll's answer to orderList; a nonzero code leaves the list as it was.
     */
    private inner class NearOrderObserver : BaseObserver<Results<NearOrderBean>>() {
        override fun onSuccess(t: Results<NearOrderBean>) {
            if (t.code == 0) {
                // Null data clears all order rows but keeps the rows above them and shows the empty row. Non-null data
                // with null records throws NullPointerException.
                if (t.data == null) {
                    val tempList = rowsAboveOrders()
                    orderList.clear()
                    orderList.addAll(tempList + NullDataItem(2))
                    return
                } else {
                    refreshOrderBeans(t.data?.records ?: throw NullPointerException())
                }
            }
        }
    }

    /**
     * Latest spoken sentences, rebuilt by buildRecommendLines and used to prune the voice helper's
     * queue.
     */
    private val recommendTexts = LinkedList<String>()

    /**
     * One bound order row. refreshOrderBeans passes its arguments with nulls already replaced by
     * defaults. init builds the price, time and distance texts once, so later changes to startTime
     * do not rebuild addressText.
     */
    inner class OrderBean(bottomMarginPixel: Int, orderId: Int, userNameStr: String, timeValue: String, start: String, end: String, distanceValue: Double, priceValue: Double, nicknameStr: String
                          , mOrderSn: String
                          , private val isappoinment: Int, carType: Int) : BaseBean() {

        override fun getLayout(): Int = R.layout.specially_fragment_main_item_order

        override fun getvariableId(): Int = BR.orderBean

        val bottomMargin = ObservableInt(bottomMarginPixel)
        private val id = orderId
        var startTime = timeValue
        val userName = ObservableField(userNameStr)
        val nickName = ObservableField(nicknameStr)
        val addressText = ObservableField<CharSequence>()
        val startAddress = ObservableField(start)
        val endAddress = end
        val distanceText = ObservableField<CharSequence>()
        private val orderSnField = ObservableField(mOrderSn)
        val price = ObservableField<CharSequence>()

        private val mValue = carType

        // startTime must be numeric text or toLong throws NumberFormatException; isappoinment 1
        // formats date and time, and any other value formats only the time.
        fun getTimeText() = run {
            if(isappoinment != 1) {
                TimeUtil.formatTime(startTime.toLong())
            } else {
                TimeUtil.formatDateTime(startTime.toLong())
            }

        }

        fun getAppointmentText(): String = run {
            if (isappoinment != 1) {
                getApplication<BaseApplication>().getString(R.string.public_real_time)
            } else {
                getApplication<BaseApplication>().getString(R.string.public_appointment)
            }
        }

        // Returns 1 when startTime has text; the "0" default from refreshOrderBeans still counts
        // as text.
        fun getTimeFlag(): Int = if (!StringUtil.isEmpty(startTime)) 1 else 0

        // A missing destination shows the order_endaddress text in the lighter gray color instead
        // of the address.
        fun getEndColor(): Int = if (StringUtil.isEmpty(endAddress)) R.color.public_gray_bac0 else R.color.public_black_3

        fun getEndText(): String = run {
            if (StringUtil.isEmpty(endAddress)) {
                getApplication<BaseApplication>().getString(R.string.order_endaddress)
            } else {
                endAddress
            }
        }

        // carType 1 to 5 picks the matching level text, and any other value falls back to level
        // one.
        fun getTextILevel() = run {
            when(mValue) {
                1 -> {
                    getApplication<BaseApplication>().getString(R.string.public_car_level_one)
                }
                2 -> {
                    getApplication<BaseApplication>().getString(R.string.public_car_level_two)
                }
                3 -> {
                    getApplication<BaseApplication>().getString(R.string.public_car_level_three)
                }
                4 -> {
                    getApplication<BaseApplication>().getString(R.string.public_car_level_four)
                }
                5 -> {
                    getApplication<BaseApplication>().getString(R.string.public_car_level_five)
                }
                else -> {
                    getApplication<BaseApplication>().getString(R.string.public_car_level_one)
                }
            }
        }

        init {
            // The price text is order_about, then the two-decimal price, then order_yuan. The
            // integer and fraction parts are passed separately so SpannableUtil can style them; if
            // DistanceUtil2.format gives "12.50", the parts are "12" and "50". A formatted value
            // with no dot would throw at index 1.
            val s = getApplication<BaseApplication>().getString(R.string.order_about) + DistanceUtil2.format(priceValue, 2).split(".")[0] + "." +
                    DistanceUtil2.format(priceValue, 2).split(".")[1] + getApplication<BaseApplication>().getString(R.string.order_yuan)
            price.set(SpannableUtil.getSpannableBuilder(
                    getApplication<BaseApplication>(), R.color.public_app_color, R.dimen.order_order_price, R.dimen.order_order_guide_info, s, DistanceUtil2.format(priceValue, 2).split(".")[0], ".", DistanceUtil2.format(priceValue, 2).split(".")[1]
            ))
            // With serviceType 2 the car level is appended in parentheses and grayed; otherwise
            // only the time text shows.
            addressText.set(
                    if (serviceType == 2) {
                        SpannableUtil.colorSpan(
                            getApplication<BaseApplication>(), R.color.public_gray_babc, getTimeText() + " (" + getTextILevel() + ")", "(" + getTextILevel() + ")"
                        )
                    } else {
                        getTimeText()
                    }
            )

            // The distance is printed as the raw Double, so 3.0 shows as "3.0", and that number is
            // the colored part.
            distanceText.set(SpannableUtil.colorSpan(getApplication<BaseApplication>(), R.color.public_gray_1ca,
                    getApplication<BaseApplication>().getString(R.string.order_distance_you) + distanceValue + getApplication<BaseApplication>().getString(R.string.order_kilo), "" + distanceValue
            ))
        }

        // After the base check, launches a coroutine that marks this order as robbed. When a
        // running order exists (orderMode nonzero), it compares orderExpireTime in seconds with
        // now: already past, or more than an hour away, submits; within the hour it posts 4102 and
        // submits nothing. Example: now 1000 and expiry 4000 is 3000 s away, at most 3600, so 4102
        // is posted; expiry 5000 is 4000 s away and submits.
        override fun onClickView(tag: Int): Boolean {
            if (!super.onClickView(tag)) {
                return false
            }
            viewModelScope.launch {
                robbedOrderId = id
                if (orderMode != 0 && orderExpireTime != null) {
                    val curTime = System.currentTimeMillis() / 1000
                    if (LogConfig.isDebug()) {
                        Log.i("GLOBL_LOG_PREFIX-->" + SpeciallyMainViewModel::class.simpleName, "----mOrderSn=" + orderSnField.get())
                    }
                    // orderId takes this order's number before submission, so orderSn reports it.
                    orderId = orderSnField.get() ?: ""
                    if (orderExpireTime!! <= curTime) {
                        submitSpecialOrder(id, orderSnField.get() ?: "")
                    } else {
                        if (orderExpireTime!! - curTime <= 60 * 60) {  //小于一小时
                            stateLiveData().postValue(4102)
                        } else {
                            submitSpecialOrder(id, orderSnField.get() ?: "")
                        }
                    }
                } else {
                    submitSpecialOrder(id, orderSnField.get() ?: "")
                }

            }

            return super.onClickView(tag)
        }

        // SpecialSubmitObserver uses this to find and remove the grabbed row.
        fun getOrderId(): Int {
            return id
        }

        fun getCarType(): Int {
            return mValue
        }

    }

    /**
     * Header row kept at index 0 whenever bizType is not 0.
     */
    inner class PromptItem : BaseBean() {
        override fun getLayout(): Int = R.layout.specially_item_push_prompt_bg

        override fun getvariableId(): Int = BR.promptItem

    }

    /**
     * Empty-list row. Type 1 picks icon_null and public_data_null; any other type, such as the 2
     * used in this class, picks icon_null2 and public_glab_data_null.
     */
    inner class NullDataItem(val type: Int) : BaseBean() {

        val iconRes = if (type != 1) R.mipmap.icon_null2 else R.mipmap.icon_null

        val textRes = if (type != 1) R.string.public_glab_data_null else R.string.public_data_null

        override fun getLayout(): Int = R.layout.specially_item_push_image_bg

        override fun getvariableId(): Int = BR.nullItem
    }

    /**
     * Tip row for the driver's running appointment order. time is in seconds and is multiplied by
     * 1000 for formatting, and mode holds the order id that a click copies into robbedOrderId.
     */
    inner class RobTipItem(time: Long, origin: String?, destination: String?, statuss: Int, modes: Int) : BaseBean() {
        override fun getLayout(): Int = R.layout.specially_fragment_main_item_order_running

        override fun getvariableId(): Int = BR.orderRuningBean

        private val timeText = ObservableField(TimeUtil.formatDateTime(time * 1000))
        val nameText = ObservableField(origin)
        val remindText = ObservableField(destination)
        private val status = statuss
        private val mode = modes

        val message: SpannableStringBuilder

        init {
            // Reads bizType when the row is built. bizType 1 adds remind_info4 to remind_info6 and
            // colors both the time and remind_info5; any other value ends with remind_info7 and
            // colors only the time.
            message = if (bizType == 1) {
                SpannableUtil.colorSpan(getApplication<BaseApplication>(), R.color.public_app_color,
                        getApplication<BaseApplication>().getString(R.string.order_order_remind_info3) + timeText.get() +
                                getApplication<BaseApplication>().getString(R.string.order_order_remind_info4) +
                                getApplication<BaseApplication>().getString(R.string.order_order_remind_info5) +
                                getApplication<BaseApplication>().getString(R.string.order_order_remind_info6),
                        "" + timeText.get(),
                        getApplication<BaseApplication>().getString(R.string.order_order_remind_info5)
                )
            } else {
                SpannableUtil.colorSpan(getApplication<BaseApplication>(), R.color.public_app_color,
                        getApplication<BaseApplication>().getString(R.string.order_order_remind_info3) + timeText.get() +
                                getApplication<BaseApplication>().getString(R.string.order_order_remind_info7),
                        "" + timeText.get()
                )
            }
        }

        /**
         * Status 0 to 109 gives the first text, 110 to 129 the second, and every other value,
         * negatives included, the third.
         */
        fun getPassengersText(): String {
            if ((status >= 0 && status <= 109)) {
                return getApplication<BaseApplication>().getString(R.string.order_the_passengers)
            } else if ((status >= 110 && status <= 129)) {
                return getApplication<BaseApplication>().getString(R.string.order_the_passengers2)
            } else {
                return getApplication<BaseApplication>().getString(R.string.order_the_passengers3)
            }
        }

        fun getStatus(): Int {
            return status
        }

        fun getMode(): Int {
            return mode
        }

        /**
         * Status 90 to 129 posts 4098 and any other status posts 4100; robbedOrderId becomes this
         * running order's id either way.
         */
        override fun onClickView(tag: Int): Boolean {
            if (!super.onClickView(tag)) {
                return false
            }
            robbedOrderId = mode
            if ((status in 90..129)) {
                stateLiveData().postValue(4098)
            } else {
                stateLiveData().postValue(4100)
            }

            return super.onClickView(tag)
        }

    }

    fun getVoiceHelper(): VoiceHelper? {
        return voiceHelper
    }

    fun getOrderExpireTime(): Long? {
        return orderExpireTime
    }

    fun getDestinationAddress(): String? {
        return destinationAddress
    }

    fun getOrderStatus(): Int? {
        return orderStatus
    }

    fun getOriginAddress(): String? {
        return originAddress
    }

    fun getStrokeStatus(): Int? {
        return strokeStatus
    }

    fun getBizType(): Int {
        return bizType
    }

    fun getBizTypeObservable(): ObservableInt {
        return bizTypeObservable
    }

    fun getServiceType(): Int {
        return serviceType
    }

    fun getOrderMode(): Int {
        return orderMode
    }

    fun getRobbedOrderId(): Int? {
        return robbedOrderId
    }

    fun getCurrentLocation(): Location? {
        return currentLocation
    }

    fun getDisposables(): CompositeDisposable? {
        return disposables
    }

    fun getOrderRunningDisposable(): Disposable? {
        return orderRunningDisposable
    }

    fun setOriginAddress(address: String?){
        originAddress = address
    }

    fun setServiceType(type: Int) {
        serviceType = type
    }

    /**
     * Reuses the list service's helper when it has one; otherwise creates a local helper and
     * initializes it with the application.
     */
    fun initVoiceHelper() {
        if (GlobOrderListService.getVoiceHelper() == null) {

            voiceHelper = VoiceHelper()
            voiceHelper?.init(getApplication<BaseApplication>())
        } else {
            voiceHelper = GlobOrderListService.getVoiceHelper()
        }
    }

    fun setOrderMode(mode: Int) {
        orderMode = mode
    }

    fun setStrokeStatus(status: Int?) {
        strokeStatus = status
    }

    fun setDestinationAddress(address: String?) {
        destinationAddress = address
    }

    fun getAnnouncement(): String {
        return announcement
    }

    fun setAnnouncement(text: String) {
        announcement = text
    }

    /**
     * Does not update bizTypeObservable, so bound views keep showing the previous value.
     */
    fun setBizType(type: Int) {
        bizType = type
    }

    fun setVoiceHelper(helper: VoiceHelper?) {
        voiceHelper = helper
    }

    fun setOrderStatus(status: Int?) {
        orderStatus = status
    }


    /**
     * Setting null makes the next initSpecialRob create a fresh composite through
     * ensureDisposables.
     */
    fun setDisposables(composite: CompositeDisposable?) {
        disposables = composite
    }

    fun setOrderRunningDisposable(disposable: Disposable?) {
        orderRunningDisposable = disposable
    }


    fun setOrderExpireTime(time: Long?) {
        orderExpireTime = time
    }

    /**
     * Only getAnnouncement and setAnnouncement read or write this value.
     */
    private var announcement = ""

    fun setOrderIdString(id: String) {
        orderId = id
    }

    /**
     * The location gates every grab request and releases the one-second wait in initOrderRunning
     * on its next tick.
     */
    fun setCurrentLocation(location: Location?) {
        currentLocation = location
    }

    fun setRobbedOrderId(id: Int?) {
        robbedOrderId = id
    }

    /**
     * While this is true, the rob timer skips its polls; it turns false again only here or in
     * submitSpecialOrder's doFinally.
     */
    fun setRobbing(value: Boolean) {
        robbing = value
    }

    fun isRobbing() = robbing

}
