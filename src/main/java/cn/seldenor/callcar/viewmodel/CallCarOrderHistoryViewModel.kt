/*
 * Loads the order history of the most recently stored user and exposes it as bindable list items.
 * loadOrderHistory reads that user from the local database inside viewModelScope, then subscribes
 * to the order API. When the result code is zero, it replaces orderList with one OrderItem per
 * order, or with a single EmptyOrderItem when no orders came back. An OrderItem click writes the
 * mobile number or order id into the outer view model and then posts a state value so observers
 * can read it. playingOrderId is checked during loading so that an order already playing keeps its
 * play flag after a reload.
 */
package cn.seldenor.callcar.viewmodel

import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import app.binding.ids.BR
import app.base.common.bean.BaseBean
import app.common.core.util.TimeUtil

import cn.seldenor.callcar.R
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrdersPoolListBean
import cn.seldenor.order.viewmodel.OrderBaseViewModel

import kotlinx.coroutines.launch

class CallCarOrderHistoryViewModel : OrderBaseViewModel() {

    var selectedMobile: String? = null
    var selectedOrderId: Int = 0
    /**
     * Compared with each loaded orderId in onSuccess, so it should be set before loadOrderHistory
     * runs.
     */
    var playingOrderId = 0

    val orderList: ObservableArrayList<BaseBean> = ObservableArrayList()


    fun loadOrderHistory() {
        viewModelScope.launch {
            val userDao = getApplication().appDatabase().userDao()
            val userBean = userDao.queryLastUser()
            // With no stored user, no request is made and orderList keeps its current contents.
            userBean?.let {
                getOrderApi().getCallCarHistoryList(userBean.tokenType,userBean.accessToken).subscribe(object : BaseObserver<Results<MutableList<CallCarOrdersPoolListBean>>>(stateLiveData(),false){
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        e.printStackTrace()
                        Log.e("xx","getOrderPoolsList:${Unit}")
                    }

                    override fun onSuccess(t: Results<MutableList<CallCarOrdersPoolListBean>>) {
                        // A non-zero code leaves the previous list untouched, because clearing
                        // happens only inside this branch.
                        if (t.code == 0){
                            orderList.clear()
                            Log.e("xx","请求歷史成功")
                            // Null and empty data are treated alike, so a successful response
                            // always leaves at least one item in the list.
                            if (t.data == null || t.data!!.isEmpty()){
                                Log.e("xx","请求歷史kong成功")
                                orderList.add(EmptyOrderItem())
                            }else{
                                for (it in t.data!!){
                                    Log.e("xx","装填歷史数据")
                                    val item = OrderItem(it.mobile,it.orderCreateTime,it.orderId,it.voiceUrl,it.voiceTime)
                                    // For example, with playingOrderId 42, only the item for order
                                    // 42 starts with isPlayAudio set to true.
                                    if (playingOrderId == it.orderId) item.isPlayAudio.set(true)
                                    orderList.add(item)
                                }
                            }
                        }
                    }

                })

            }
        }
    }

    inner class OrderItem(
            var mobile:String,
            var orderCreateTime:String,
            var orderId:Int,
            var voiceUrl:String,
            voiceTime:Int
    ):BaseBean(){
        val mobileText = ObservableField<String>(mobile)
        // Re-formatted from orderCreateTime on every read
        val orderCreateTimeText = ObservableField<String>()
            get() {
                // orderCreateTime must parse as a Long or this getter throws; the field is set
                // only when the text differs, which avoids a change notification on every read.
                TimeUtil.formatTime(orderCreateTime.toLong()).let { if (it != field.get()) field.set(it) }
                return field
            }
        var isPlayAudio = ObservableBoolean(false)
        var playVisible = ObservableBoolean(true)
        /**
         * A voiceTime of 12 gives the text "12’’".
         */
        val voiceTimeText = ObservableField<String>("${voiceTime}’’")
        override fun getvariableId(): Int = BR.orderItem

        override fun getLayout(): Int {
           return R.layout.callcar_recycle_main_order_history_item
        }

        override fun onClickView(action: Int): Boolean {
            // When the base class refuses the action, nothing is selected and false is returned.
            if (!super.onClickView(action)) return false
            // action 1 selects the mobile number, action 2 selects the order
            when (action) {
                1 -> {
                    // The outer field is assigned before the state is posted, so an observer that
                    // reacts to the state reads the new value.
                    this@CallCarOrderHistoryViewModel.selectedMobile = mobile
                    stateLiveData().setValue(32769)
                }
                2 -> {
                    this@CallCarOrderHistoryViewModel.selectedOrderId = orderId
                    stateLiveData().setValue(32772)
                }
            }
            return super.onClickView(action)
        }
    }

    /**
     * Binds no variable (id 0) and only inflates the placeholder layout shown when the history is
     * empty.
     */
    inner class EmptyOrderItem() : BaseBean(){


        override fun getLayout(): Int = R.layout.callcar_recycle_item_null_bean

        override fun getvariableId(): Int = 0
    }

}
