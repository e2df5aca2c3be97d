/*
 * Backs the screen for a received order that has been cancelled. Call initOrderInfo first: it sets
 * up the notifier that OrderCancelObserver later uses, then launches loadOrderInfo. The response
 * to that request fills originAddress and destinationAddress through the observer. A click with
 * request code 1 posts state 4096.
 */
package cn.seldenor.order.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.constants.Constants
import app.timer.common.util.MessageNotifier
import app.timer.common.util.PreferenceUtil
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.other.GlobOrderListService
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationTargetException

class OrderReceiveOrderCancleViewModel @Throws(IllegalAccessException::class, InstantiationException::class,
        NoSuchMethodException::class, InvocationTargetException::class) constructor() : OrderBaseViewModel(){

    var notifier: MessageNotifier? = null

    var currentUser: UserBean? = null

    /**
     * Read once at construction, with 2 as the default. If the stored value's string form is not
     * an integer, toInt throws.
     */
    var configValue: Int =  PreferenceUtil[getApplication(), Constants.serviceType,2].toString().toInt() // 服务类型，默认2

    val originAddress: ObservableField<String> = ObservableField()
    val destinationAddress: ObservableField<String> = ObservableField()


    fun initOrderInfo(orderId: Int) {
        // Reuses the global notifier if there is one; otherwise creates a local notifier and
        // initializes it.
        notifier = if (GlobOrderListService.messageNotifier() == null) MessageNotifier().also { it.initialize(getApplication()) }
        else GlobOrderListService.messageNotifier()
        viewModelScope.launch { loadOrderInfo(orderId) }
    }


    override fun onClick(requestCode: Int): Boolean {
        // Request codes are handled only after the base class accepts the click.
        if (!super.onClick(requestCode)) return false
        when(requestCode){
            1->{
                stateLiveData().value = 4096
            }
        }
        return super.onClick(requestCode)
    }

    suspend fun loadOrderInfo(orderId: Int) {
        currentUser = getApplication().appDatabase().userDao().queryLastUser()
        if (currentUser == null) return
        // Skipped when no stored user exists, because the token type and access token come from
        // that user.
        getOrderApi().getOrderInfo(currentUser!!.tokenType,
                currentUser!!.accessToken, orderId, configValue)
                .subscribe(OrderCancelObserver(this, stateLiveData()))
    }
}
