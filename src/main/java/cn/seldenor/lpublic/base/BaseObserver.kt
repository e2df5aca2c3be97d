package cn.seldenor.lpublic.base

import androidx.lifecycle.MutableLiveData
import app.base.common.util.ToastUtils
import cn.seldenor.lpublic.R
import cn.seldenor.lpublic.data.entry.Results
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observes one server call. Every reply goes to [onSuccess], whatever its code. A reply that
 * refuses the token (code -1) also posts [SIGN_IN_INVALID] to [events]; with [showErrors], it and
 * a failed call are told in a toast.
 */
abstract class BaseObserver<T : Any>(
    private val events: MutableLiveData<Int>? = null,
    private val showErrors: Boolean = true
) : Observer<T> {

    abstract fun onSuccess(t: T)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
        if (t is Results<*> && t.code == -1) {
            events?.value = SIGN_IN_INVALID
            if (showErrors) {
                ToastUtils.show(BaseApplication.getInstance(), t.msg ?: "")
            }
        }
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        if (showErrors) {
            val app = BaseApplication.getInstance()
            ToastUtils.show(app, app.getString(R.string.public_network_anomalies))
        }
    }

    override fun onComplete() {
    }

    companion object {
        const val SIGN_IN_INVALID = 259
    }
}
