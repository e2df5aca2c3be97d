/*
 * Holds bindable start and end addresses, a background colour resource and the service type for a
 * dialog. It posts state 4096 when request code 1 is clicked and the base onClick accepts the
 * click.
 */
package cn.seldenor.order.viewmodel.dialog

import androidx.databinding.ObservableField
import app.constants.Constants
import app.timer.common.util.PreferenceUtil
import cn.seldenor.order.R
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import java.lang.reflect.InvocationTargetException

class OrderOrderRunningViewModel @Throws(IllegalAccessException::class, InstantiationException::class,
        NoSuchMethodException::class, InvocationTargetException::class) constructor() : OrderBaseViewModel(){


    /**
     * Read once at construction, with 2 as the default. A stored value that is not an integer
     * makes toInt throw.
     */
    var configValue: Int =  PreferenceUtil[getApplication(), Constants.serviceType,2].toString().toInt() // 服务类型，默认2



    val startAddress: ObservableField<String> = ObservableField()
    val endAddress: ObservableField<String> = ObservableField()

    /**
     * Holds a colour resource id, not a resolved colour value.
     */
    var bgColor: ObservableField<Int> = ObservableField(R.color.public_gray_122)




    override fun onClick(requestCode: Int): Boolean {
        if (!super.onClick(requestCode)) return false
        when(requestCode){
            1->{
                stateLiveData().value = 4096
            }
        }
        return super.onClick(requestCode)
    }


}
