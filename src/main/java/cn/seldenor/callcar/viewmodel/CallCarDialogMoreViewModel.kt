/*
 * Looks up a driver by mobile number and assigns an order to a driver. searchDriver stores the
 * driver's id and display text, and a caller can pass that id on to handleOrder. Both calls first
 * read the last user from the local database and use that user's token type and access token; if
 * no user is stored, no request is sent. Failures are left to BaseObserver, which is given the
 * same stateLiveData.
 */
package cn.seldenor.callcar.viewmodel

import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarDriverInfo
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import kotlinx.coroutines.launch

/**
 * Looks up a driver by mobile number and assigns an order. Results are reported as event codes on
 * stateLiveData().
 */
class CallCarDialogMoreViewModel : OrderBaseViewModel(){
    /**
     * Stays 0 until a search succeeds and returns data.
     */
    private var driverId:Int = 0
    private var driverInfo:ObservableField<String> = ObservableField()
    fun setDriverId(driverId:Int){
        this.driverId = driverId
    }
    fun getDriverId():Int{
        return driverId
    }
    fun getDriverInfo():ObservableField<String>{
        return driverInfo
    }
    fun setDriverInfo(info:ObservableField<String>){
        this.driverInfo=info
    }
    /**
     * Nothing is posted unless the base handler accepts the flag. Flag 1 posts 32774, flag 2 posts
     * 32776, and any other flag posts nothing. The base handler runs a second time to produce the
     * return value.
     */
    override fun onClick(flag: Int): Boolean {
       if(!super.onClick(flag)){
           return false
       }
        when {
            flag == 1 -> {
                stateLiveData().value = 32774
            }
            flag == 2 -> {
                stateLiveData().value = 32776
            }
        }
        return super.onClick(flag)
    }

     fun searchDriver(mobile:String){
         viewModelScope.launch {
             val userDao = getApplication().appDatabase().userDao()
             userDao.queryLastUser()?.let { user ->
                 getOrderApi().searchDriver(user.tokenType, user.accessToken,mobile).subscribe(object : BaseObserver<Results<CallCarDriverInfo>>(stateLiveData(), false) {
                     override fun onSuccess(data: Results<CallCarDriverInfo>) {
                         // A non-zero code leaves the driver text and the id unchanged.
                         if (data.code == 0) {
                             data.data?.let {
                                 // The mobile number and the driver name are joined with no
                                 // separator. The id is stored after 32773 has been posted.
                                 getDriverInfo().set(it.mobile + it.driverName)
                                 stateLiveData().value = 32773
                                 setDriverId(it.duid.toInt())
                             } ?: kotlin.run {
                                 // Code 0 with no data shows the server message in place of driver
                                 // details.
                                 getDriverInfo().set(data.msg)
                             }
                         }
                     }
                 })
             }
         }

    }
    /**
     * The driver id is taken as a parameter, not from the field that searchDriver fills.
     */
    fun handleOrder(mOrderId:Int,mStrokeStatus :Int,driverId :Int){
        viewModelScope.launch {
            val userDao = getApplication().appDatabase().userDao()
            userDao.queryLastUser()?.let { user ->
                getOrderApi().handleOrder(user.tokenType, user.accessToken,driverId,mOrderId,mStrokeStatus).subscribe(object : BaseObserver<Results<Any>>(stateLiveData()) {
                    override fun onSuccess(data: Results<Any>) {
                        if (data.code == 0) {
                            // 32775 is posted only for code 0; other codes post nothing from here.
                            stateLiveData().value = 32775
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        e.printStackTrace()
                        Log.e("xx", "onError: " + Unit)
                        e.printStackTrace()
                    }
                })
            }
        }

    }
}
