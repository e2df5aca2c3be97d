package cn.seldenor.order.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.seldenor.lpublic.base.BaseApplication
import core.common.net.api.OrderApi

/**
 * The base of every order screen's view model: its event codes and messages, the server and the app.
 */
open class OrderBaseViewModel : ViewModel() {
    private val eventCodes = MutableLiveData<Int>()
    private val messageTexts = MutableLiveData<String>()
    private val screenTitle = ObservableField<String>()

    fun stateLiveData(): MutableLiveData<Int> = eventCodes

    fun messageLiveData(): MutableLiveData<String> = messageTexts

    fun title(): ObservableField<String> = screenTitle

    fun getApplication(): BaseApplication = BaseApplication.get()

    @Suppress("UNCHECKED_CAST")
    @JvmName("getApplicationAs")
    fun <T : Application> getApplication(): T = BaseApplication.get() as T

    fun getOrderApi(): OrderApi = BaseApplication.get().orderApi()

    open fun onClick(requestCode: Int): Boolean = true

    open fun onDestroy() {
    }
}
