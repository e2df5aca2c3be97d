/*
 * Exposes an icon resource, a title and content for binding. It maps four click codes to state
 * values: 1 to 4113, 2 to 4114, 3 to 4115 and 4 to 4116, each only once the base onClick accepts
 * the click.
 */
package cn.seldenor.order.viewmodel.dialog

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cn.seldenor.order.R
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import java.lang.reflect.InvocationTargetException

/**
 * * 用途描述: 系统消息
 *
 *  *
 */

class OrderSystemPushViewModel @Throws(IllegalAccessException::class, InstantiationException::class,
        NoSuchMethodException::class, InvocationTargetException::class) constructor() : OrderBaseViewModel(){

    val iconRes = ObservableInt(R.mipmap.icon_appointmenting)

    val title: ObservableField<String> = ObservableField()

    /**
     * Typed as CharSequence, so it can hold styled text as well as plain strings.
     */
    val content: ObservableField<CharSequence> = ObservableField()

    override fun onClick(requestCode: Int): Boolean {
        if (!super.onClick(requestCode)) return false
        when(requestCode){
            1->{
                stateLiveData().value = 4113
            }
            2->{
                stateLiveData().value = 4114
            }
            3->{
                stateLiveData().value = 4115
            }
            4->{
                stateLiveData().value = 4116
            }
        }
        return super.onClick(requestCode)
    }

}
