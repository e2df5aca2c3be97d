/*
 * Keeps a LiveData of InterCityOrderDetailsViewModel order items so that several screens can read
 * the same list.
 */
package cn.seldenor.intercitybus.viewmode

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import cn.seldenor.order.viewmodel.OrderBaseViewModel

/**
 * 界面之间共享数据的ViewModel
 */
class InterCitySharedViewModel: OrderBaseViewModel(){
    val orders = MutableLiveData<ObservableArrayList<InterCityOrderDetailsViewModel.OrderItem>>()
}
