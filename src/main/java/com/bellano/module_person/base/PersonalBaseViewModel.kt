package com.bellano.module_person.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.common.util.LogConfig
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import core.common.net.api.OrderApi
import kotlinx.coroutines.launch

/**
 * The base of the wallet's view models: the order screens' base, its event codes as [uiEvent] and
 * its one server client as [apiService].
 */
open class PersonalBaseViewModel : OrderBaseViewModel() {

    /** The event codes the screen handles in its handleEvent. */
    val uiEvent: MutableLiveData<Int>
        get() = stateLiveData()

    /** The app's one server client. */
    val apiService: OrderApi
        get() = getOrderApi()

    /**
     * A click from the layout, numbered by the layout. Subclasses ask it twice per click, before and
     * after their own work, so it decides nothing and changes nothing here.
     */
    open fun handleClick(requestCode: Int): Boolean = onClick(requestCode)

    /** The screen shows its page [page] named [name]: noted in the debug log. */
    fun initPage(page: Int, name: String) {
        if (LogConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + javaClass.simpleName, "page $page $name")
        }
    }
}

/**
 * Runs [block] on the main thread with the signed-in user and the token the wallet's calls send
 * ("<tokenType> <accessToken>"); without a stored user nothing runs.
 */
fun OrderBaseViewModel.requestWithToken(block: (UserBean, String) -> Unit) {
    viewModelScope.launch {
        getApplication().appDatabase().userDao().queryLastUser()?.let { block(it, "${it.tokenType} ${it.accessToken}") }
    }
}
