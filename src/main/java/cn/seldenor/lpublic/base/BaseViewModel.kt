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

    /** The app; set while the constructor runs, so property initialisers may use it. */
    val application: BaseApplication = BaseApplication.getInstance()

    private val uiState = MutableLiveData<Int>()

    /** The UI event codes the screen handles. */
    fun uiState(): MutableLiveData<Int> = uiState

    /** The server client. */
    fun repository(): OrderApi = application.orderApi()

    /** Runs [listener] for a reply that succeeded with data; otherwise shows the reply's message. */
    fun <T> handleResult(result: Results<T>, listener: OnResultListener) {
        if (result.code == 0 && result.data != null) {
            listener.onResult()
        } else {
            ToastUtils.show(application, result.msg ?: result.message ?: "")
        }
    }

    /** What to do with a reply that [handleResult] accepted. */
    interface OnResultListener {
        fun onResult()
    }
}
