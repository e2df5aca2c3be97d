/*
 * Loads one shift's orders, measures each passenger's distance from the current location, and
 * orders them. From that list it builds the map route points and the card list the screen binds
 * to. Outcomes and clicks reach the view as integer codes posted on stateLiveData. Every network
 * call first reads the last stored user inside viewModelScope and uses its token with getOrderApi.
 * OrderItem is an inner class, so its click handler writes this view model's currentOrderId and
 * selectedMobile and calls driverOperation. currentLocation must be set before getOrderList's
 * result arrives.
 */
package cn.seldenor.intercitybus.viewmode

import android.content.Intent
import android.location.Location
import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.binding.ids.BR
import app.common.core.util.TimeUtil
import app.base.common.bean.BaseBean
import app.base.common.util.LogConfig
import app.base.common.util.ToastUtils

import cn.seldenor.intercitybus.R
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.intercity.InterCityOrderDetailsListBean
import cn.seldenor.lpublic.data.socket.Sendpassenger
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.order.viewmodel.OrderBaseViewModel

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableInterval
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

class InterCityOrderDetailsViewModel : OrderBaseViewModel() {

    val loading = ObservableBoolean(false)
    /**
     * The list the adapter shows. getOrderList refills it from orders after sorting, so it holds
     * the same OrderItem objects in the same order.
     */
    val strokeItems = ObservableArrayList<BaseBean>()
    /**
     * Drop-off coordinates, filled only in drop-off mode, when every order's strokeStatus is above
     * 100. Both point lists are cleared on each successful load, and each load fills only one of
     * them.
     */
    val offRoutePoints = arrayListOf<LatLng>()
    /**
     * Pickup coordinates, filled only when some order has strokeStatus 100 or lower.
     */
    val outRoutePoints = arrayListOf<LatLng>()
    val orders = ObservableArrayList<OrderItem>()

    /**
     * Set by card button 3 just before code 24584 is posted, so whoever observes that code can
     * read the number here.
     */
    var selectedMobile: String? = null

    /**
     * Counts orders with strokeStatus above 100 in the latest load. When it equals the order
     * count, the list switches to drop-off mode.
     */
    var passedStopCount = 0

    var autoRefresh = false
    /**
     * Comma-separated order ids in server order, rebuilt on every load; for example, ids 7, 9 and
     * 12 give "7,9,12".
     */
    var orderIdList = ""

    var orderCount = 0

    /**
     * 当前操作的订单Id
     */
    var currentOrderId:Int? = null

    /**
     * 当前位置信息
     */
    var currentLocation:Location? = null

    /**
     * 上一个gps点
     */
    var lastLocation: Location? = null

    /**
     * Holds the polling timer subscription.
     */
    private val disposables = CompositeDisposable()

    /** The timer that polls while the trip runs; one at a time. */
    private var pollingTimer: io.reactivex.disposables.Disposable? = null

    /**
     * dispose, unlike clear, also disposes anything added later at once. After onCleared, no new
     * timer can tick.
     */
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * clear disposes the timer but keeps the container usable, so a later load can start polling
     * again.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Does nothing when no user is stored. An empty result only posts 24609 and leaves every list
     * as it was. A non-empty one rebuilds all four lists from scratch.
     */
    fun getOrderList(shiftId:Int) {
        viewModelScope.launch {
            getApplication().appDatabase().userDao().queryLastUser()?.let {
                getOrderApi()
                        .getOrderList(it.tokenType, it.accessToken, shiftId)
                        .subscribe(object: BaseObserver<Results<List<InterCityOrderDetailsListBean>>>(stateLiveData()) {

                            override fun onSuccess(t: Results<List<InterCityOrderDetailsListBean>>) {
                                if (t.data.isNullOrEmpty()) {
                                    //没有订单数据
                                    stateLiveData().value = 24609
                                } else {
                                    //已加载订单数据
                                    stateLiveData().value = 24610
                                    // Both are accumulated inside the loop below, so they must
                                    // start fresh on each load.
                                    passedStopCount = 0
                                    orderIdList = ""

                                    //初始化（订单列表，路线(两个)，卡片数据）
                                    offRoutePoints.clear()
                                    outRoutePoints.clear()
                                    strokeItems.clear()
                                    orders.clear()

                                    // Polls while this load's first order is under way (status 90
                                    // and on), with one timer at most.
                                    if (t.data!![0].strokeStatus >= 90) {
                                        startPollingTimer()
                                    }
                                    // Only the first order's status decides this. Below 90,
                                    // polling stops, autoRefresh is cleared and 24596 is posted.
                                    // At 90 or more, autoRefresh stays on and 24597 is posted.
                                    if (t.data!![0].strokeStatus < 90) {
                                        if (t.data!!.isNotEmpty()) {
                                            autoRefresh = false; pollingTimer?.dispose()
                                            stateLiveData().value = 24596
                                        } else {
                                            autoRefresh = true
                                            stateLiveData().value = 24597
                                        }
                                    } else {
                                        autoRefresh = true
                                        stateLiveData().value = 24597
                                    }

                                    for (item in t.data!!) {
                                        // DistanceUtil returns metres between the two points. Both
                                        // distances need currentLocation to be non-null at this
                                        // point.
                                        val distanceOut = DistanceUtil.getDistance(
                                                LatLng(currentLocation!!.latitude, currentLocation!!.longitude),
                                                LatLng(item.offLat.toDouble(), item.offLon.toDouble())
                                        )
                                        val distanceOff = DistanceUtil.getDistance(
                                                LatLng(currentLocation!!.latitude, currentLocation!!.longitude),
                                                LatLng(item.outLat.toDouble(), item.outLon.toDouble())
                                        )
                                        if (LogConfig.isDebug()) {
                                            Log.e("GLOBL_LOG_PREFIX-->" + InterCityOrderDetailsViewModel::class.simpleName,
                                                    "----当前操作订单id-11-----${item.id}-------${item.orderType}-----${item.remark}")
                                        }
                                        // The two local distances are passed in crossed order. As
                                        // a result, the item's distanceOut ends up as the distance
                                        // to its outLat/outLon point, and distanceOff as the
                                        // distance to its offLat/offLon point.
                                        orders.add(
                                                OrderItem(item.strokeStatus, item.orderStatus, item.outTime, item.nickname, item.adult, item.children, item.outAddress,
                                                        item.offAddress, item.remark, item.mobile, item.isNew, distanceOff, distanceOut,
                                                        item.offLat, item.offLon, item.outLat, item.outLon, item.id, item.orderType, item.isPay, item.payPrice)
                                        )
                                        // For example, statuses 110, 130 and 100 give a count of
                                        // 2. That is not the size of 3, so pickup mode is used.
                                        if (item.strokeStatus > 100) passedStopCount++
                                        orderIdList = if (orderIdList.isEmpty()) "${item.id}" else "${orderIdList},${item.id}"
                                    }
                                    if (passedStopCount == t.data!!.size) {
                                        //已全部通过下车点，利用下车点距离来计算
                                        sortByDistanceOff(orders)
                                        fillRoutePoints(orders,1)
                                        // Posted only after the points are filled, so an observer
                                        // of these codes sees the finished route lists.
                                        stateLiveData().value = 24594
                                    } else {
                                        //没有全部通过下车点，利用上车店距离来计算
                                        sortByDistanceOut(orders)
                                        fillRoutePoints(orders, 0)
                                        stateLiveData().value = 24595
                                    }

                                    // Copied after sorting, so the cards appear in the sorted
                                    // order.
                                    for (item in orders) {
                                        strokeItems.add(item)
                                    }
                                }
                            }
                        })
            }
        }
    }

    /**
     * Sends the new state for the given ids with the client name "android". Code 0 posts 24583. A
     * non-zero code posts 24599 only when state is 90, and any other failure posts nothing from
     * here.
     */
    fun driverOperation(state: Int, ids: String) {
        viewModelScope.launch {
            getApplication().appDatabase().userDao().queryLastUser()?.let {
                getOrderApi()
                        .driverOperation(it.tokenType, it.accessToken, ids, "android", state)
                        .subscribe(object: BaseObserver<Results<Any>>(stateLiveData()) {
                            override fun onSuccess(t: Results<Any>) {
                                if (t.code == 0) {
                                    stateLiveData().value = 24583
                                } else if (state == 90) {
                                    stateLiveData().value = 24599
                                }
                            }

                            // The base observer handles the error first, with the same
                            // stateLiveData, and then the trace is printed.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                e.printStackTrace()
                            }
                        })
            }
        }
    }

    private fun startPollingTimer() {
        // The first tick comes after 3 s, then one every 5 s, on the main thread. The subscription
        // lives in disposables, so onCleared or onDestroy stops it; a running one is not started again.
        if (pollingTimer?.isDisposed != false) pollingTimer = ObservableInterval(3L, 5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { stateLiveData().postValue(24611) }
                .addTo(disposables)
    }

    override fun onClick(id: Int): Boolean {
        return super.onClick(id)
    }

    /**
     * An in-place bubble pass. It swaps when the earlier item is farther away and the later one is
     * not at 110, or when the earlier item has the higher status. For example, A(100, 500 m)
     * before B(90, 200 m) swaps on status. A(90, 500 m) before B(110, 200 m) stays, because
     * distance cannot pull a 110 item forward.
     */
    fun sortByDistanceOut(data: ObservableArrayList<OrderItem>) {
        for (i in 0 until data.size) {
            for (j in 0 until data.size - i - 1) {
                if ((data[j].distanceOut > data[j + 1].distanceOut && data[j+1].strokeStatus != 110) || data[j].strokeStatus > data[j+1].strokeStatus) {
                    val temp = data[j+1]
                    data[j+1] = data[j]
                    data[j] = temp
                }
            }
        }
    }

    /**
     * Same pass as sortByDistanceOut, but it uses distanceOff, and status 130 is the one that
     * distance cannot pull forward.
     */
    fun sortByDistanceOff(data: ObservableArrayList<OrderItem>) {
        for (i in 0 until data.size) {
            for (j in 0 until data.size - i - 1) {
                if ((data[j].distanceOff > data[j + 1].distanceOff && data[j+1].strokeStatus != 130) || data[j].strokeStatus > data[j+1].strokeStatus) {
                    val temp = data[j+1]
                    data[j+1] = data[j]
                    data[j] = temp
                }
            }
        }
    }

    /**
     * Appends points in list order, so call it after sorting and after the caller has cleared the
     * lists. Type 0 adds pickup points for statuses below 110. Type 1 adds drop-off points for
     * statuses below 130. Any other type adds nothing.
     */
    fun fillRoutePoints(list: ObservableArrayList<OrderItem>, type: Int) {
        for (item in list) {
            if (type == 0 && item.strokeStatus < 110) {
                outRoutePoints.add(LatLng(item.outLat.toDouble(), item.outLon.toDouble()))
            } else if (type == 1 && item.strokeStatus < 130) {
                offRoutePoints.add(LatLng(item.offLat.toDouble(), item.offLon.toDouble()))
            }
        }
    }

    /**
     * All display fields are computed once, in the constructor. A status change therefore shows
     * only after a reload creates new items.
     */
    inner class OrderItem(
            val strokeStatus: Int,
            val orderStatus: Int,
            outTime: Long,
            passengerName: String,
            adult: Int,
            children: Int,
            origin: String,
            destination: String,
            remark: String,
            val mobile: String?,
            isNew: Int,
            val distanceOut: Double,
            val distanceOff: Double,
            val offLat: String,
            val offLon: String,
            val outLat: String,
            val outLon: String,
            val orderId: Int,
            orderType: Int,
            isPay: Int,
            payPrice: Double
    ): BaseBean() {

        /**
         * Builds the label plus the HH:mm time, and passes that same time string to SpannableUtil
         * so it is colored with public_app_color.
         */
        val outTimeText = ObservableField<CharSequence>(
                SpannableUtil.colorSpan(
                        getApplication(),
                        R.color.public_app_color,
                        getApplication().getString(R.string.intercity_out_time) + TimeUtil.format(outTime,"HH:mm"),
                        arrayOf("${TimeUtil.format(outTime,"HH:mm")}")
                )
        )
        val passengerName = ObservableField(passengerName)
        val passengerCountText = ObservableField("成人票： $adult  儿童票： $children  ")
        val origin = ObservableField(origin)
        val destination = ObservableField(destination)
        /**
         * 是否展开订单
         */
        var isExpand = ObservableBoolean(true)
        /**
         * 是否支付
         */
        private val isPay = ObservableInt(isPay)
        /**
         * 1新订单
         */
        val isNewOrder = ObservableInt(isNew)
        /**
         * 订单类型
         */
        val orderType = ObservableInt(orderType)
        /**
         * Read through this.isPay, the ObservableInt property, and fixed at construction. A value
         * of 0 shows as unpaid; anything else shows as paid.
         */
        private val payStatusText = if (this.isPay.get() == 0) {
            BaseApplication.get().getString(R.string.intercity_unpaid)
        } else {
            BaseApplication.get().getString(R.string.intercity_have_paid)
        }
        val remark = ObservableField("备注：$remark")
        /**
         * The text is the prefix string, then the pay status, then the price with the yuan unit,
         * joined by hyphens.
         */
        val price = ObservableField("${BaseApplication.get().getString(R.string.intercity_place_the_order_with_the_background)}-$payStatusText-$payPrice${BaseApplication.get().getString(R.string.public_yuan)}")

        override fun getLayout(): Int {
            return R.layout.intercity_task_details_recycle_item
        }

        override fun getvariableId(): Int {
            return BR.orderItem
        }

        /**
         * 设置按钮onclick点击事件
         */
        override fun onClickView(id: Int): Boolean {
            // When the base handler returns false, the click is dropped, and ids outside 1 to 6
            // fall through and return true.
            if (!super.onClickView(id)) {
                return false
            }
            when (id) {
                // The code posted is chosen before isExpand flips: 24577 when collapsing, 24578
                // when expanding.
                1 -> {
                    if (isExpand.get()) {
                        stateLiveData().value = 24577
                        isExpand.set(false)
                    } else {
                        stateLiveData().value = 24578
                        isExpand.set(true)
                    }
                }
                2 -> {
                    // The range is inclusive. For example, 110 stores the id and posts 24579, 120
                    // posts 24598, and 130 posts nothing.
                    if (strokeStatus in 81..111) {
                        currentOrderId = orderId
                        stateLiveData().value = 24579
                    } else if (strokeStatus <= 129) {
                        stateLiveData().value = 24598
                    }
                }
                3 -> {
                    selectedMobile = mobile
                    stateLiveData().value = 24584
                }
                4 -> {
                    // 90 advances to 100 and 100 advances to 110. 110 jumps to 130, but only once
                    // isPay is non-zero. Every other status is ignored.
                    when (strokeStatus) {
                        90, 100 -> {
                            driverOperation(strokeStatus + 10, orderId.toString())
                        }
                        110 -> {
                            if (isPay.get() == 0) {
                                //未支付
                                ToastUtils.show(BaseApplication.get(),BaseApplication.get().getString(R.string.intercity_non_payment2))
                            } else {
                                //已支付
                                driverOperation(strokeStatus + 20, orderId.toString())
                            }
                        }
                    }
                }
                5 -> {
                    //取消订单
                    currentOrderId = orderId
                    stateLiveData().value = 8224
                }
                6 ->{
                    //代客人工支付
                    currentOrderId = orderId
                    stateLiveData().value = 8225
                }
            }
            return true
        }

        /**
         * Returns a new field on every call. It is a snapshot, and later isExpand changes do not
         * update a field already returned.
         */
        fun getToggleText(): ObservableField<String> {
            val field = ObservableField("地图显示")
            when (isExpand.get()) {
                true -> {
                    field.set("地图显示")
                }
                false -> {
                    field.set("列表显示")
                }
                else -> {}
            }
            return field
        }

        /**
         * Returns 1 only for orderType 1 while collapsed; otherwise 0.
         */
        fun getDetailVisibility(): ObservableInt {
            val visibility = ObservableInt(0)
            if (orderType.get() == 1 && !isExpand.get()) {
                visibility.set(1)
            }
            return visibility
        }

        /**
         * Returns 1 only for an unpaid orderType 1 order with strokeStatus below 100; otherwise 0.
         */
        fun getCancelVisibility(): ObservableInt {
            val visibility = ObservableInt(0)
            if (orderType.get() == 1 && strokeStatus < 100 && isPay.get() == 0) {
                visibility.set(1)
            }
            return visibility
        }

        /**
         * Returns 0 only for an unpaid orderType 1 order; otherwise 1.
         */
        fun getConfirmVisibility(): ObservableInt{
            val visibility = ObservableInt(1)
            if (orderType.get() == 1 && isPay.get() == 0) {
                visibility.set(0)
            }
            return visibility
        }

        /**
         * Statuses not listed, such as 85 or 120, give an empty string.
         */
        fun getStatusText(): ObservableField<String> {
            val text = ObservableField("")
            when (strokeStatus) {
                80 -> {
                    text.set("待出发")
                }
                90 -> {
                    text.set("到达上车点")
                }
                100 -> {
                    text.set("乘客已上车")
                }
                110 -> {
                    text.set("到达目的地")
                }
                130 -> {
                    text.set("已完成")
                }
            }
            return text
        }

        /**
         * Statuses not listed leave the ObservableInt at 0.
         */
        fun getStatusBackground(): ObservableInt {
            val background = ObservableInt()
            when (strokeStatus) {
                80 -> {
                    background.set(R.drawable.intercity_order_details_not_set_out_btn_bg)
                }
                85, 90 -> {
                    background.set(R.drawable.intercity_order_details_app_color_btn_bg)
                }
                100 -> {
                    background.set(R.drawable.intercity_order_details_app_color_btn_bg)
                }
                110 -> {
                    background.set(R.drawable.intercity_order_details_34c_btn_bg)
                }
                130, 134 -> {
                    background.set(R.drawable.intercity_order_details_not_set_out_btn_bg)
                }
            }
            return background
        }
    }

    /**
     * 开启流水任务
     */
    fun startStroke(loc: Location) {
        // Nothing is sent before the first successful load has filled the cards.
        if (strokeItems.isEmpty()) {
            return
        }
        viewModelScope.launch {
            getApplication().appDatabase().userDao().queryLastUser()?.let {
                // Sends one broadcast per order, each carrying the same location sample with that
                // order's current statuses.
                for (item in orders) {
                    val strokeBran = Sendpassenger.SendpassengerBean()
                    val data = Sendpassenger.Data()
                    strokeBran.id = 50
                    strokeBran.uid = it.uid.toInt()
                    strokeBran.orderId = item.orderId
                    strokeBran.driver = 1
                    strokeBran.type = 6
                    // Inside this block, it is the Data object, which shadows the user; the user's
                    // fields are read only outside it.
                    data.let {
                        it.speed = loc.speed
                        // The direction comes from the location extras as a string, and falls back
                        // to "0" when the extras or the key are missing.
                        it.direction = loc.extras?.getString("direction", "0") ?: "0"
                        it.distance = 0
                        it.duration = 0
                        it.strokeStatus = item.strokeStatus
                        it.orderStatus = item.orderStatus
                        it.price = "0"
                        it.lat = loc.latitude
                        it.lon = loc.longitude
                        // Unix time in seconds.
                        it.time = System.currentTimeMillis() / 1000
                    }
                    strokeBran.data = data
                    val i = Intent("sendpassengerinfo.action")
                    i.putExtra("stroke", strokeBran)
                    // Any receiver registered for the "sendpassengerinfo.action" action gets the
                    // bean under the "stroke" key.
                    getApplication().sendBroadcast(i)
                }
            }
        }
    }

    /**
     * 自动支付
     */
    fun initDrivePay() {
        // Wraps the suspend call so it can be started from non-coroutine code.
        viewModelScope.launch {
            drivePay()
        }
    }

    /**
     * Pays for currentOrderId, or 0 when none was set. It does nothing when no user is stored.
     */
    suspend fun drivePay() {
        //判断登录实体是否被回收
        getApplication().appDatabase().userDao().queryLastUser()?.let {
            getOrderApi().drivePay(
                    it.tokenType,
                    it.accessToken,
                    currentOrderId ?: 0
            ).subscribe(DrivePayObserver(this,stateLiveData()))
        }
    }

    /**
     * 代客代付
     */
    class DrivePayObserver(private val model: InterCityOrderDetailsViewModel, liveEventBus: MutableLiveData<Int>) : BaseObserver<Results<Any>>(liveEventBus){
        /**
         * Only code 0 posts anything, and it posts 24583, the same code as a successful
         * driverOperation; any other code is silent here.
         */
        override fun onSuccess(t: Results<Any>) {
            if (t.code == 0) {
                model.stateLiveData().setValue(24583)
            }
        }

    }

}
