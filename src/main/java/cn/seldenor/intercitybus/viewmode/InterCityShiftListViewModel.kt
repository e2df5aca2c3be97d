/*
 * Backs a paged, data-bound list of intercity shifts and lets the user pick one. reset and
 * loadMore set the page, then loadShifts starts a coroutine that runs getShiftList: it reads the
 * last user from the local database and, if one exists, queries the order API with that user's
 * token, the page and the departureTime, type and keyword filters. ShiftListObserver handles the
 * reply. It appends ShiftItem rows, or an EmptyItem when the first page is empty, and updates
 * hasMore, tipText and loading. It also posts numeric codes to stateLiveData. The view model and
 * the observer share page and hasMore, and loadMore must change page before the request is sent.
 */
package cn.seldenor.intercitybus.viewmode

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.seldenor.intercitybus.R
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.BaseJsonListBean
import cn.seldenor.lpublic.data.entry.data.intercity.DriverSchedulingInfoListBean
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import kotlinx.coroutines.launch
import app.base.common.bean.BaseBean
import app.binding.ids.BR
import app.common.core.util.TimeUtil
import core.common.net.api.OrderApi

class InterCityShiftListViewModel : OrderBaseViewModel() {
    val firstPage = 1
    val loading = ObservableBoolean(true)
    val shiftList = ObservableArrayList<BaseBean>()
    /**
     * The page number sent with the next request. loadMore raises it before the request, and
     * onError lowers it again when a page after the first fails.
     */
    var page = firstPage
    val tipText = ObservableField("")
    /**
     * Set only by ShiftListObserver. It is true only when the latest page held exactly 10 records,
     * and while it is false loadMore does nothing.
     */
    var hasMore: Boolean = false
    /**
     * departureTime, type and keyword go unchanged into every queryShiftList call, so change them
     * and then call reset for new filters to apply from page 1.
     */
    var departureTime = 0L
    var type = 0
    var keyword = ""

    /**
     * Clears the old rows before the request, because addShiftItems only appends and page 1 would
     * otherwise stack on the previous results.
     */
    fun reset() {
        page = firstPage
        shiftList.clear()
        loading.set(false)
        loadShifts()
    }

    fun loadMore() {
        if (hasMore) {
            page++
            loading.set(true)
            loadShifts()
        }
    }

    private fun loadShifts() {
        viewModelScope.launch {
            getShiftList()
        }
    }

    override fun onClick(id: Int): Boolean {
        if (!super.onClick(id)) return false
        when (id) {
            1 -> {
                stateLiveData().value = 8195
            }
            2 -> {
                stateLiveData().value = 8196
            }
        }
        return super.onClick(id)
    }

    /**
     * When no user is stored, no request is made and no state code is posted, so the loading state
     * stays as the caller left it.
     */
    suspend fun getShiftList() {
        getApplication<BaseApplication>().appDatabase().userDao().queryLastUser()?.let {
            getOrderApi().queryShiftList(it.tokenType, it.accessToken, page, departureTime, type, keyword)
                .subscribe(
                    ShiftListObserver(
                        this@InterCityShiftListViewModel,
                        this@InterCityShiftListViewModel.stateLiveData()
                    )
                )
        }
    }

    /**
     * Sends the pick request for one shift and posts 24617 only when the response code is 0. Other
     * codes add nothing here beyond what BaseObserver does.
     */
    private fun getPickTask(shiftId: Int) {
        viewModelScope.launch {
            getApplication<BaseApplication>().appDatabase().userDao().queryLastUser()?.let {
                getOrderApi().pickShift(
                    it.tokenType,
                    it.accessToken, shiftId
                )
                    .subscribe(
                        object : BaseObserver<Results<Any>>(this@InterCityShiftListViewModel.stateLiveData()) {
                            override fun onSuccess(t: Results<Any>) {
                                if (t.code == 0) {
                                    stateLiveData().postValue(24617)
                                }
                            }
                        }

                    )
            }
        }
    }


    /**
     * Inner so that it can reach getApplication for strings and getPickTask for clicks. The
     * display text is built once in the constructor, so later changes to the raw values do not
     * refresh it.
     */
    inner class ShiftItem(
        var shiftId: Int,
        origin: String,
        destination: String,
        mileage: Int,
        carPlate: String,
        outTime: Long,
        soldNum: Int,
        remainNum: Int,
        var pickUpTime: Long,
        var strokeStatus: Int
    ) : BaseBean() {
        val origin = ObservableField(origin)
        val destination = ObservableField(destination)
        val carPlate = ObservableField(carPlate)
        val moreThanText =
            ObservableField("${getApplication<BaseApplication>().getString(R.string.intercity_more_than)}：${remainNum}")
        val saleText =
            ObservableField("${getApplication<BaseApplication>().getString(R.string.intercity_sale)}：${soldNum}")
        val aboutText =
            ObservableField("${getApplication<BaseApplication>().getString(R.string.order_about)} ${mileage} ${getApplication<BaseApplication>().getString(R.string.order_kilo)}")
        /**
         * The text is outTime as "HH:mm", a newline, then "yyyy-MM-dd". That date string is also
         * passed on its own, together with the gray color and 13.
         */
        val timeSpan = SpannableUtil.colorSizeSpan(
            getApplication(),
            R.color.public_gray_656a,
            13,
            "${TimeUtil.format(outTime, "HH:mm")}\n${TimeUtil.format(
                outTime, "yyyy-MM-dd"
            )}",
            TimeUtil.format(outTime, "yyyy-MM-dd")
        )

        override fun getLayout(): Int {
            return R.layout.intercity_order_claim_item
        }

        override fun getvariableId(): Int {
            return BR.item
        }

        /**
         * Click id 1 sends the pick request for this row's shiftId.
         */
        override fun onClickView(id: Int): Boolean {
            if (!super.onClickView(id)) return false
            when (id) {
                1 -> {
                    getPickTask(shiftId)
                }
            }
            return super.onClickView(id)
        }
    }

    /**
     * A layout-only row shown when the first page is empty. Its variable id 0 binds no item into
     * the layout.
     */
    inner class EmptyItem : BaseBean() {

        override fun getLayout(): Int {
            return R.layout.intercity_empty_list_layout2
        }

        override fun getvariableId(): Int {
            return 0
        }
    }


    /**
     * Maps each record to a ShiftItem in server order and appends them to the shared list.
     */
    private fun addShiftItems(list: List<DriverSchedulingInfoListBean>) {
        val shiftList = list.map {
            ShiftItem(
                it.id,
                it.routeOrigin,
                it.routeDestination,
                it.mileage,
                it.carInformation,
                it.outTime,
                it.soldNum,
                it.remainNum,
                it.pickUpTime,
                it.strokeStatus
            )
        }
        shiftList.let { list ->
            this.shiftList.addAll(list)
        }
    }

    /**
     * Nested rather than inner, so it reaches page, hasMore and the list through the model
     * reference it is given.
     */
    class ShiftListObserver(
        private val model: InterCityShiftListViewModel,
        data: MutableLiveData<Int>
    ) :
        BaseObserver<Results<BaseJsonListBean<DriverSchedulingInfoListBean>>>(data) {
        override fun onSuccess(t: Results<BaseJsonListBean<DriverSchedulingInfoListBean>>) {
            // A non-zero code posts 8194 and returns, leaving page, hasMore and the rows
            // unchanged.
            if (t.code != 0) {
                model.stateLiveData().value = 8194
                return
            }
            //第一页成功返回0条数据的处理
            if (model.page == model.firstPage && t.data?.records.isNullOrEmpty()) {
                model.hasMore = false//停止查询
                model.shiftList.add(model.EmptyItem())//添加默认提示布局
                model.stateLiveData().value = 8194//状态还原
                model.tipText.set("")
                return
            }
            //成功返回有数据的处理
            model.tipText.set(model.getApplication<BaseApplication>().getString(R.string.intercity_load))//设置默认加载提示
            model.addShiftItems(t.data?.records.orEmpty())//添加数据
            model.stateLiveData().value = 8193
            // For example, 10 records on page 2 set hasMore to true. 7 records set it to false and
            // show the all-over tip. Null records give a null size, which is not 10, so hasMore
            // becomes false.
            model.hasMore = t.data?.records?.size == 10//请求成功就可以更新分页的信息
            if (t.data?.records?.size != 10) {//判断是否是最后一页
                model.tipText.set(model.getApplication<BaseApplication>().getString(R.string.public_it_is_all_over))//设置提示
                //如果第一页就返回的数据不是10条,就直接隐藏RecyclerView底部的提示
                if (model.page == model.firstPage) {
                    model.loading.set(false)
                } else {
                    model.loading.set(true)
                }
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            model.stateLiveData().value = 8194
            model.hasMore = false//停止分页
            // For example, a failure on page 3 sets page back to 2. Since hasMore is now false,
            // loadMore will not retry, and only reset can request again.
            model.page = if (model.page == model.firstPage) model.firstPage else model.page - 1//加载失败后,恢复页
            model.tipText.set(model.getApplication<BaseApplication>().getString(R.string.public_loading_exception))
        }
    }
}
