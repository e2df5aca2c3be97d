/*
 * Loads the last stored user's driver schedule for a date and turns it into data-bound rows for
 * the inter-city bus screen. getBusList runs in viewModelScope, calls the order API with that
 * user's token, and then rebuilds items on success or on error. A rebuilt list puts a task-hint
 * row first, then either one empty row or one OrderItem per schedule. Each row type names its own
 * layout and binding variable, and clicks are reported to the screen as numeric codes written to
 * stateLiveData().
 */
package cn.seldenor.intercitybus.viewmode

import android.location.Location
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import cn.seldenor.intercitybus.R
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.intercity.DriverSchedulingInfoListBean
import cn.seldenor.lpublic.data.entry.data.intercity.TabTimeEnity
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import kotlinx.coroutines.launch
import app.base.common.bean.BaseBean
import app.timer.common.util.PreferenceUtil
import app.base.common.util.ToastUtils
import app.binding.ids.BR
import app.common.core.util.TimeUtil

class InterCityBusMainViewModel: OrderBaseViewModel() {

    var tabTimes: ArrayList<TabTimeEnity>? = null

    var index: Int = 0//当前tab指针

    var timestamp: Long = 0

    var location: Location? = null

    //状态
    val status = ObservableInt()

    /**
     * Id 1 sets code 24580 through value, which has to happen on the main thread. Every id,
     * including 1, is then passed on to the base class, and its result is returned.
     */
    override fun onClick(id: Int): Boolean {
        if (id == 1){
            stateLiveData().value = 24580
        }
        return super.onClick(id)
    }

    /**
     * 数据集合
     */
    val items = ObservableArrayList<BaseBean>()


    /**
     * 加载班车信息
     */
    fun getBusList(date: String) {
        // If queryLastUser() gives null, no request is sent and items keeps its old rows.
        viewModelScope.launch {
            getApplication().appDatabase().userDao().queryLastUser()?.let { user ->
                getOrderApi().getDriverSchedulingList(user.tokenType, user.accessToken, date)
                    .subscribe(object : BaseObserver<Results<List<DriverSchedulingInfoListBean>>>(stateLiveData()) {
                        override fun onSuccess(t: Results<List<DriverSchedulingInfoListBean>>) {
                            // A non-zero code leaves items as they were. Only code 0 clears and
                            // rebuilds them with the hint row first, so three schedules give
                            // TaskHintItem(3) followed by three OrderItems.
                            if(t.code == 0){
                                items.clear()
                                if(t.data == null || t.data!!.isEmpty()){
                                    items.add(TaskHintItem(0))//任务提醒
                                    items.add(EmptyItem())//空视图
                                }else{
                                    items.add(TaskHintItem(t.data!!.size))//任务提醒
                                    for(item in t.data!!){
                                        items.add(OrderItem(item.id, item.routeOrigin, item.routeDestination, item.mileage, item.carInformation,
                                                item.outTime, item.soldNum, item.remainNum, item.pickUpTime,item.strokeStatus))
                                    }
                                }
                            }
                        }

                        // After the base handling, the list is reset to the same hint-plus-empty
                        // layout as an empty result, so no old schedules stay on screen after a
                        // failure.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            ToastUtils.show(BaseApplication.get(), getApplication().getString(R.string.public_network_anomalies))
                            items.clear()
                            items.add(TaskHintItem(0))//任务提醒
                            items.add(EmptyItem())//空视图
                        }
                    })
            }
        }
    }

    //订单提示
    inner class TaskHintItem(var count: Int): BaseBean(){
        //图标
        val icon = ObservableInt(R.mipmap.home_prompt)
        //是否可以接单
        val claimSwitch = ObservableInt(PreferenceUtil.get(getApplication(), "claimSwitch", 0).toString().toInt())
        //文本
        val hintText: ObservableField<String>
            get(){
                // Each read builds a new field and also switches icon, so icon only matches count
                // once hintText has been read. Count 0 gives the no-task text, while count 4 gives
                // intercity_no_have + "4" + intercity_no_have_remark.
                val field = ObservableField<String>()
                if(count == 0) {
                    icon.set(R.mipmap.icon_task_no)
                    field.set(getApplication().getString(R.string.intercity_no_task))
                }else {
                    icon.set(R.mipmap.home_prompt)
                    field.set(getApplication().getString(R.string.intercity_no_have)+count + getApplication().getString(R.string.intercity_no_have_remark))
                }
                return field
            }

        //布局
        override fun getLayout(): Int = R.layout.intercity_top_task_hint_layout
        //绑定数据
        override fun getvariableId(): Int = BR.taskHintItem

        //点击
        override fun onClickView(id: Int): Boolean {
            // A false result from the base class stops handling. Otherwise id 1 posts code 24614,
            // which reaches stateLiveData() later on the main thread, and the base class is asked
            // again for the value returned.
            if (!super.onClickView(id))
                return false
            if (id == 1) {
                stateLiveData().postValue(24614)
            }
            return super.onClickView(id)
        }
    }

    //班车信息
    inner class OrderItem(var orderId: Int, origin: String, destination: String,mileage : Int, carPlate: String, outTime:Long,soldNum:Int,remainNum: Int,var time:Long,var strokeStatus: Int): BaseBean(){
        //出发时间
        val timeText = ObservableField<String>(TimeUtil.format(outTime, "HH:mm"))
        //出发地
        val origin = ObservableField<String>(origin)
        //目的地
        val destination = ObservableField<String>(destination)
        //车牌
        val carPlate = ObservableField<String>(carPlate)
        //剩余
        val remainText = ObservableField<String>(getApplication().getString(R.string.intercity_more_than)+"："+remainNum)
        //已售
        val soldText = ObservableField<String>(getApplication().getString(R.string.intercity_sale)+"："+soldNum)
        //预计里程
        val distanceText = ObservableField<String>(getApplication().getString(R.string.order_about)+" "+mileage +" "+getApplication().getString(R.string.order_kilo))

        /**
         * Built anew on each read from strokeStatus. With 80, the pickup prompt is built and its
         * HH:mm part is passed to SpannableUtil.colorSpan with intercity_green, so a pickup at
         * 08:30 marks "08:30". With 85, the fixed in-progress text is used. Any other value leaves
         * the field empty.
         */
        val statusText : ObservableField<CharSequence>
            get(){
                val field = ObservableField<CharSequence>()
                when (strokeStatus) {
                    80 -> {
                        field.set(
                            SpannableUtil.colorSpan(
                                getApplication(),
                                R.color.intercity_green,
                                getApplication().getString(R.string.intercity_please) + TimeUtil.format(time, "HH:mm") + getApplication().getString(
                                    R.string.intercity_depart_and_pick_up_passengers
                                ),
                                "" + TimeUtil.format(time, "HH:mm")
                            )
                        )
                    }
                    85 -> {
                        field.set("行程中")
                    }
                }
                return field
            }


        //布局
        override fun getLayout(): Int = R.layout.intercity_order_item
        //绑定数据
        override fun getvariableId(): Int = BR.orderItem
        //点击监听
        override fun onClickView(id: Int): Boolean {
            // Uses the same gate as TaskHintItem, but id 1 sets code 24576 directly on the main
            // thread, and any id that passes the gate returns true.
            if (!super.onClickView(id))
                return false
            if (id == 1) {
                stateLiveData().value = 24576
            }
            return true
        }
    }

    //空视图
    inner class EmptyItem: BaseBean(){
        //布局
        override fun getLayout(): Int = R.layout.intercity_empty_list_layout
        //绑定数据
        override fun getvariableId(): Int = 0
    }


}
