/*
 * Holds the state shared by order view models: a LiveData of event codes, one of message texts and
 * an observable title, with shortcuts to the shared application and its OrderApi. reportMileage
 * sends a trip's traced distances and turns the fare the server returns into price text.
 */
package cn.seldenor.order.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.order.R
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

    /**
     * The cast is unchecked, so asking for the wrong Application subtype fails where the result is
     * used, not here. The JVM name is changed because both getApplication forms take no
     * parameters.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getApplicationAs")
    fun <T : Application> getApplication(): T = BaseApplication.get() as T

    fun getOrderApi(): OrderApi = BaseApplication.get().orderApi()

    /** Reports the trip's traced mileage; the fare the server answers goes to [price] and [onFare]. */
    fun reportMileage(user: UserBean?, orderId: Int, distance: Int, lowSpeedDistance: Double,
                      price: ObservableField<String>, onFare: (String) -> Unit) {
        // Without a user nothing is sent.
        user ?: return
        getOrderApi().reportMileage(user.tokenType, user.accessToken, orderId, distance, lowSpeedDistance)
                .subscribe(object : BaseObserver<Results<String>>(showErrors = false) {
                    override fun onSuccess(t: Results<String>) {
                        // A null fare leaves the price and the callback untouched; a fare of
                        // "23.5" becomes "23.5" followed by the order_yuan string.
                        val fare = t.data ?: return
                        price.set(fare + getApplication().getString(R.string.order_yuan))
                        onFare(fare)
                    }
                })
    }

    /**
     * Returns true unless a subclass overrides it.
     */
    open fun onClick(requestCode: Int): Boolean = true

    open fun onDestroy() {
    }
}
