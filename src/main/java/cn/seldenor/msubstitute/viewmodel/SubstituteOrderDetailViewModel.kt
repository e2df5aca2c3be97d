package cn.seldenor.msubstitute.viewmodel

import android.app.Application
import android.location.Location

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.seldenor.lbaidu.util.mileageutil.MileageCalculationCoreManager
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.order.viewmodel.OrderBaseViewModel

import com.baidu.trace.model.OnTraceListener
import com.baidu.trace.model.PushMessage

import core.common.net.api.OrderApi
import app.timer.WaitTimeManager
import app.timer.common.util.PreferenceUtil

import io.reactivex.functions.Consumer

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
    var location: Location? = null
    var waitTimeManager: WaitTimeManager? = null
    var mileageManager: MileageCalculationCoreManager? = null
    private lateinit var orderApi: OrderApi
    var orderId: Int = 0
    var orderStatus: Int = 0
    var strokeStatus: Int = 0
    var detailStatus: Int = 0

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

                // Only a zero code changes local state. If location is null, only the address
                // field is updated. Type 1 refreshes the route; any other type posts 8193 only
                // once orderStage is 2 or higher.
                override fun onSuccess(t: Results<String>) {
                    if (t.code == 0) {
                        location?.latitude = destinationLat
                        location?.longitude = destinationLon
                        destinationAddressField.set(destinationAddress)
                        if (type == 1) {
                            refreshRoute()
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
    fun mStartTimer(mode: Int): Consumer<Long> = Consumer {
        viewModelScope.launch {
            if (PreferenceUtil.get(getApplication<Application>(), "hawkEye", 1) == 1) {
                handleHawkEyeEnabled()
            } else {
                if (mode == 2) {
                    // This runs on GlobalScope, so the mileage calculation is not cancelled when
                    // the ViewModel clears.
                    GlobalScope.launch {
                        mileageManager?.calculateMileage(orderId, 1f)
                    }
                }
                handleHawkEyeDisabled()
            }
        }
    }

    private fun handleHawkEyeEnabled() {

    }

    private fun handleHawkEyeDisabled() {

    }

    private fun updateOrderDetail(info: OrdeInfo) {

    }

    private fun refreshStatus() {

    }

    private fun applyDetailStatus(detailStatus: Int) {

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
                // This uses the existing detailStatus field, which this observer does not update.
                applyDetailStatus(detailStatus)
            }
        }

    }

}
