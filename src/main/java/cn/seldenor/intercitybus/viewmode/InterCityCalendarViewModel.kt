/*
 * Holds one observable date string for a calendar screen's data binding.
 */
package cn.seldenor.intercitybus.viewmode

import androidx.databinding.ObservableField
import cn.seldenor.order.viewmodel.OrderBaseViewModel

class InterCityCalendarViewModel: OrderBaseViewModel(){

    //日历字符串
    val dateText = ObservableField<String>()

}
