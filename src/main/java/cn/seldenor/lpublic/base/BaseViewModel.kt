package cn.seldenor.lpublic.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.common.util.ToastUtils
import cn.seldenor.lpublic.data.entry.Results
import core.common.net.api.OrderApi

/**
 * The base of the screens' view models: the app, the server client, and the one LiveData of UI
 * event codes that the screen observes.
 */
open class BaseViewModel : ViewModel() {

    val application: BaseApplication = BaseApplication.getInstance()

    private val uiState = MutableLiveData<Int>()

    fun uiState(): MutableLiveData<Int> = uiState

    fun repository(): OrderApi = application.orderApi()

    fun <T> handleResult(result: Results<T>, listener: OnResultListener) {
        if (result.code == 0 && result.data != null) {
            listener.onResult()
        } else {
            ToastUtils.show(application, result.msg ?: result.message ?: "")
        }
    }

    interface OnResultListener {
        fun onResult()
    }
}
