/*
 * Fetches today's two order counts for the last stored user and exposes them as observable strings
 * for binding. Both fields start at "0" and change only when a call returns code 0 with data. If
 * no user is stored, no request is made and the values stay as they were.
 */
package cn.seldenor.callcar.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrderCounts
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import kotlinx.coroutines.launch

class CallCarMainViewModel : OrderBaseViewModel() {
    /**
     * Held as strings so they can be bound to text directly.
     */
    private val todayOrderCounts = ObservableField<String>("0")
    private val todayTallOrderCounts = ObservableField<String>("0")

    fun loadOrderCounts() {
        viewModelScope.launch {
            val userDao = getApplication().appDatabase().userDao()
            userDao.queryLastUser()?.let { user ->
                getOrderApi().getOrderCounts(user.tokenType, user.accessToken)
                        .subscribe(object : BaseObserver<Results<CallCarOrderCounts>>(stateLiveData()) {
                            override fun onSuccess(data: Results<CallCarOrderCounts>) {
                                // A non-zero code, or a response with no data, leaves the
                                // previously shown counts in place.
                                if (data.code == 0) {
                                    data.data?.let {
                                        getTodayOrderCounts().set(it.todayOrderCounts.toString())
                                        getTodayTallOrderCounts().set(it.todayTallOrderCounts.toString())
                                    }
                                }
                            }

                            // The error goes to BaseObserver first, through stateLiveData; here it
                            // is only printed, and the counts keep their old values.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                e.printStackTrace()
                            }
                        })
            }
        }

    }

    fun getTodayTallOrderCounts(): ObservableField<String> {
        return todayTallOrderCounts
    }

    fun getTodayOrderCounts(): ObservableField<String> {
        return todayOrderCounts
    }

}
