/*
 * Backs the call-car order pool screen: startRefreshTimer starts a timer that calls
 * getOrderPoolsList every five seconds, which reads the last stored user, fetches the pool with
 * that user's token and rebuilds orderItems from the reply. Each fetch's order ids are compared
 * with the ids saved at the last notification, and a state value is posted to stateLiveData when
 * an id not seen before appears. Tapping a row with view id 1 goes through
 * CallCarOrderItem.onClickView to submitCallOrder, which posts another state value when the server
 * confirms collection. The timer lives in disposables, which onDestroy clears and onCleared
 * disposes for good.
 */
package cn.seldenor.callcar.viewmodel

import android.media.MediaPlayer
import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope

import app.binding.ids.BR
import app.base.common.bean.BaseBean
import app.common.core.util.TimeUtil

import cn.seldenor.callcar.R
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrdersPoolListBean
import cn.seldenor.order.viewmodel.OrderBaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableInterval

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

/**
 * 唤车池中的订单
 */
class CallCarOrderPoolsViewModel : OrderBaseViewModel() {

    /** 播放中的订单 */
    var playingOrderId = 0

    /** 显示器 */
    val orderItems: ObservableArrayList<BaseBean> = ObservableArrayList()

    /**
     * Order ids saved when the new-order state was last posted; replaced only when a fetch brings
     * an id that is not in this list.
     */
    var previousOrderIds: MutableList<Int> = ArrayList()
    /**
     * Ids from the latest non-empty fetch, rebuilt on every refresh.
     */
    var currentOrderIds: MutableList<Int> = ArrayList()

    private val musicPlayer by lazy(LazyThreadSafetyMode.NONE) { MediaPlayer() }

    private val disposables = CompositeDisposable()

    //-------------------------指令动作方法--------------------------------------------------

    /**
     * 提交唤车订单
     */
    fun submitCallOrder(orderId:Int) {
        // The user lookup runs inside the coroutine; with no stored user nothing is sent and no
        // state is posted.
        viewModelScope.launch {
            val query = getApplication().appDatabase().userDao().queryLastUser()
            query?.let {
                getOrderApi().collectOrder(query.tokenType, query.accessToken, orderId)
                        .subscribe(object : BaseObserver<Results<Any>>(stateLiveData(), false) {
                            override fun onSuccess(t: Results<Any>) {
                                // Success needs code 0 and a string payload equal to the app's
                                // collect-success text; any other reply leaves the state
                                // unchanged.
                                if (t.code == 0 && t.data is String && t.data == getApplication().getString(R.string.callCar_collect_order_success)) {
                                    stateLiveData().value = 32768
                                }
                            }
                             override fun onError(e:Throwable) {
                                super.onError(e)
                                e.printStackTrace()
                                Log.e("xx", "getOrderPoolsList:${Unit}")
                            }
                        })
            }
        }
    }

    /**
     * 获取唤车池中的订单
     */
    fun getOrderPoolsList() {
        viewModelScope.launch {
            val query = getApplication().appDatabase().userDao().queryLastUser()
            query?.let {
                getOrderApi().getOrdersPoolList(query.tokenType, query.accessToken)
                        .subscribe(object : BaseObserver<Results<MutableList<CallCarOrdersPoolListBean>>>(stateLiveData(), false) {
                            override fun onSuccess(t: Results<MutableList<CallCarOrdersPoolListBean>>) {
                                if (t.code == 0) {
                                    // Rows are rebuilt from scratch on every refresh, so each
                                    // refresh creates new item objects.
                                    orderItems.clear()
                                    // A null or empty pool shows one placeholder row and returns
                                    // before currentOrderIds or previousOrderIds change.
                                    if (t.data == null || t.data!!.isEmpty()) {
                                        orderItems.add(EmptyOrderItem())
                                        return
                                    }
                                    currentOrderIds.clear()
                                    t.data!!.forEach { list ->
                                        val item = CallCarOrderItem(list.mobile, list.orderCreateTime, list.orderId, list.voiceUrl, list.voiceTime)
                                        // 定时刷新中如果遇到上次唤车中的订单 则显示正在播放中的样式
                                        if (playingOrderId == list.orderId) {
                                            // Items are recreated on every refresh, so the playing
                                            // state is set again from playingOrderId.
                                            item.isPlayAudio.set(true)
                                        }
                                        currentOrderIds.add(list.orderId)
                                        orderItems.add(item)
                                    }
                                    // Only added ids trigger the post: with previous [1,2], a
                                    // fetch of [2,3] posts and saves [2,3], while a fetch of [2]
                                    // posts nothing and keeps [1,2].
                                    if (!previousOrderIds.containsAll(currentOrderIds)) {
                                        stateLiveData().value = 32771
                                        previousOrderIds.clear()
                                        previousOrderIds.addAll(currentOrderIds)
                                        Log.e("xx","数组$previousOrderIds")
                                    }
                                }
                            }
                             override fun onError(e:Throwable) {
                                super.onError(e)
                                e.printStackTrace()
                                Log.e("xx", "getOrderPoolsList:${Unit}")
                            }
                        })
            }
        }
    }

    /**
     * 指定刷新时间 调用刷新方法 通知和提醒唤车中的用户
     */
    fun startRefreshTimer() {
        //5秒
        ObservableInterval(5, 5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    // 刷新当前唤车池中的用户
                    Log.e("xx","定时刷新 ")
                    // The first tick comes after five seconds, then every five seconds on the main
                    // thread; each startRefreshTimer call adds its own timer, so two calls fetch
                    // twice per tick.
                    getOrderPoolsList()
                }
                .apply { disposables.add(this) }
    }

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            // A disposed composite stays ended, and anything added to it afterwards is disposed at
            // once.
            disposables.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the running timers but leaves the composite usable, so
        // startRefreshTimer can run again afterwards.
        disposables.clear()
    }

    //-------------------------内部类------------------------------------------------
    inner class EmptyOrderItem : BaseBean() {
        override fun getLayout(): Int {
            return R.layout.callcar_recycle_item_null_bean
        }

        override fun getvariableId(): Int {
            return 0
        }
    }

    /**
     * 唤车池中订单  item
     */
    inner class CallCarOrderItem(mobile: String, var orderCreateTime: String, var orderId: Int, var voiceUrl: String, voiceTime: Int) : BaseBean() {
        val animRes = ObservableInt(R.drawable.public_audio_anim)
        val iconRes = ObservableInt(R.mipmap.icon_voice_3)
        /**
         * Keeps the characters from index 7 on, so an 11-character number keeps its last four; a
         * value shorter than seven characters throws.
         */
        val mobileText = ObservableField<String>("尾号${mobile.substring(7)}")
        // 每次读取时按创建时间重新格式化
        val orderCreateTimeText = ObservableField<String>()
            get() {
                // orderCreateTime must parse as a Long or the read throws; setting the field only
                // on change stops every read from notifying observers.
                TimeUtil.formatTime(orderCreateTime.toLong()).let { if (it != field.get()) field.set(it) }
                return field
            }
        val voiceTimeText = ObservableField<String>("${voiceTime}’’")
        var isPlayAudio = ObservableBoolean(false)
            set(value) {
                // This setter runs only when the whole field is replaced; getOrderPoolsList calls
                // set(true) on the existing object, which skips this log.
                Log.e("xx", "orderId:$orderId")
                field = value
            }
        var audioReady = ObservableBoolean(false)
        /** Not 0 marks the clip as new: with countRound (times played) 0 the voice icon shows a red round. */
        val statusRound = ObservableInt(0)
        val countRound = ObservableInt(0)
        /** Whether the row shows the call icon; a pool order keeps its passenger's number hidden. */
        val mobileVisibility = ObservableBoolean(false)

        override fun getLayout() = R.layout.callcar_recycle_main_order_item
        override fun getvariableId() = BR.orderPoolItem

        override fun onClickView(id: Int): Boolean {
            // A false from the base class stops the click; otherwise id 1 submits this row's
            // order, and the base handler runs a second time to give the result.
            if (!super.onClickView(id)) return false
            if (id == 1) {
                submitCallOrder(orderId)
            }
            return super.onClickView(id)
        }
    }
}
