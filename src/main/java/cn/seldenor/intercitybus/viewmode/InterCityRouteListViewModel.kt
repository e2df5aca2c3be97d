/*
 * Fetches the route list for the last stored user and shows it as data-bound rows in routeItems.
 * reload() clears the list and starts loadRoutes(), which runs getAllRouteList() in
 * viewModelScope. RouteListObserver then fills the list with one RouteItem per route or a single
 * RouteEmptyItem, and reports failures by setting code 8194 on stateLiveData().
 */
package cn.seldenor.intercitybus.viewmode

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.seldenor.intercitybus.R
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.intercity.RouteBean
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import kotlinx.coroutines.launch
import app.base.common.bean.BaseBean
import app.binding.ids.BR

class InterCityRouteListViewModel: OrderBaseViewModel(){
    //数据集合
    val routeItems = ObservableArrayList<BaseBean>()

    /**
     * Because the list is cleared first, it stays empty until the request answers, and it stays
     * empty after a network error.
     */
    fun reload() {
        routeItems.clear()
        loadRoutes()
    }

    private fun loadRoutes() {
        viewModelScope.launch {
            getAllRouteList()
        }
    }

    suspend fun getAllRouteList(){
        // Without a stored user, no request is made and routeItems is left as it is.
        getApplication().appDatabase().userDao().queryLastUser()?.let {
            getOrderApi().getRouteList(it.tokenType,it.accessToken)
                .subscribe(RouteListObserver(stateLiveData()))
        }
    }

    //线路列表
    inner class RouteListObserver(data: MutableLiveData<Int>): BaseObserver<Results<List<RouteBean>>>(data){

        override fun onSuccess(t: Results<List<RouteBean>>) {
            if(t.code == 0){
                routeItems.clear()
                // data is expected to be non-null whenever code is 0, and a null here would throw.
                val items = t.data!!

                if(items.isEmpty()){
                    routeItems.add(RouteEmptyItem())
                    return
                }

                items.forEach {
                    routeItems.add(RouteItem(it.routeId, it.routeName))
                }
            }else{
                stateLiveData().value = 8194
                routeItems.add(RouteEmptyItem())
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            stateLiveData().value = 8194
        }

    }

    //线路
    inner class RouteItem(var routeId: Int, var routeName: String): BaseBean(){
        //布局
        override fun getLayout(): Int = R.layout.intercity_route_item
        //绑定数据
        override fun getvariableId(): Int = BR.routeItem
    }

    //空视图
    inner class RouteEmptyItem: BaseBean(){
        //布局
        override fun getLayout(): Int = R.layout.intercity_empty_list_layout3
        //绑定数据
        override fun getvariableId(): Int = 0
    }

}
