/*
 * Sets the picker title from a string resource when created. Click id 1 posts 4096 and id -1 posts
 * 4112 to stateLiveData, and any other id posts nothing.
 */
package cn.seldenor.intercitybus.viewmode

import cn.seldenor.intercitybus.R
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.order.viewmodel.OrderBaseViewModel

class InterCityTimePickerViewModel : OrderBaseViewModel() {
    init {
        title().set(getApplication<BaseApplication>().getString(R.string.intercity_please_select_the_flight_schedule))
    }

    override fun onClick(id: Int): Boolean {
        if (!super.onClick(id)) return false
        when (id) {
            1 -> {
                stateLiveData().value = 4096
            }
            -1 -> {
                stateLiveData().value = 4112
            }
        }
        return super.onClick(id)
    }
}
