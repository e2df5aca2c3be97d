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

    /**
     * The event codes the screen handles in its onCommand.
     */
    fun stateLiveData(): MutableLiveData<Int> = eventCodes

    /**
     * Texts the screen shows as a toast.
     */
    fun messageLiveData(): MutableLiveData<String> = messageTexts

    fun title(): ObservableField<String> = screenTitle

    /**
     * The app; a plain ViewModel has none of its own, so this works from the constructor on.
     */
    fun getApplication(): BaseApplication = BaseApplication.get()

    @Suppress("UNCHECKED_CAST")
    @JvmName("getApplicationAs")
    fun <T : Application> getApplication(): T = BaseApplication.get() as T

    /**
     * The app's one server client.
     */
    fun getOrderApi(): OrderApi = BaseApplication.get().orderApi()

    /**
     * A click from the layout. Subclasses ask it twice per click, before and after their own work,
     * so it decides nothing and changes nothing here.
     */
    open fun onClick(requestCode: Int): Boolean = true

    /**
     * The screen is going away: subclasses stop what they started for it.
     */
    open fun onDestroy() {
    }
}
