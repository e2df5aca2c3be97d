/*
 * Holds two share flags, both false at start, for observers to watch.
 */
package cn.seldenor.callcar.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.seldenor.order.viewmodel.OrderBaseViewModel

class CallCarShareViewModel : OrderBaseViewModel() {
    val shareEnabled = MutableLiveData<Boolean>(false)
    val shareVisible = MutableLiveData<Boolean>(false)
}
