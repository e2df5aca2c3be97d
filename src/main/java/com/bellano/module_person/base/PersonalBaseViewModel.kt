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

    val uiEvent: MutableLiveData<Int>
        get() = stateLiveData()

    val apiService: OrderApi
        get() = getOrderApi()

    open fun handleClick(requestCode: Int): Boolean = onClick(requestCode)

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
