/*
 * Maps dialog clicks to state values once the base onClick accepts them. Request code 1 posts
 * 4096, code 2 posts 4097, and any other code posts nothing.
 */
package cn.seldenor.order.viewmodel.dialog

import cn.seldenor.order.viewmodel.OrderBaseViewModel
import java.lang.reflect.InvocationTargetException

/**
 * * 用途描述:取消订单对话框 ViewModel
 *
 *  *
 */

class OrderOrderCancleViewModel @Throws(IllegalAccessException::class, InstantiationException::class,
        NoSuchMethodException::class, InvocationTargetException::class) constructor() : OrderBaseViewModel(){
    override fun onClick(requestCode: Int): Boolean {
        if (!super.onClick(requestCode)) return false
        when(requestCode){
            1->{
                stateLiveData().value = 4096
            }
            2->{
                stateLiveData().value = 4097
            }

        }
        // The value returned comes from the base class, not from the when.
        return super.onClick(requestCode)
    }

}
