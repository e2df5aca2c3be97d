/*
 * Holds the withdrawal screen's state and server calls. Channel switches and limits come from
 * preferences read at construction, while checkBindAccounts fetches the bound WeChat and Alipay
 * accounts and rebuilds paymentItems from them. The fragment writes balance, reads the accounts in
 * its validation, and calls requestWithdraw with selectPosition as the channel type. Results go
 * back only through uiEvent codes.
 */
package com.bellano.module_person.ui.wallet.withdraw

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.IsBindBean
import cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseViewModel
import com.bellano.module_person.base.requestWithToken
import app.base.common.bean.BaseBean
import app.constants.Constants
import app.timer.common.util.PreferenceUtil

class PersonalWithdrawVModel : PersonalBaseViewModel() {

    /**
     * Read once when the view model is built; a value of 1 adds the matching channel to
     * paymentItems in checkBindAccounts.
     */
    val aliModuleEnabled =
        PreferenceUtil.get(getApplication<BaseApplication>(), "aliModule", 0)
    val weChatModuleEnabled =
        PreferenceUtil.get(getApplication<BaseApplication>(), "weChatModule", 0)
    /**
     * An empty value means validateInput applies no per-withdrawal cap.
     */
    val withdrawalAmount =
        PreferenceUtil.get(getApplication<BaseApplication>(), "withdrawalAmount", "")
    /**
     * Sent unchanged with each withdrawal request, defaulting to 2 when unset.
     */
    val withdrawType =
        PreferenceUtil.get(getApplication<BaseApplication>(), Constants.serviceType, 2)
    /**
     * Position of the chosen channel, also sent as the type in requestWithdraw; it is reset to 0
     * on each account refresh.
     */
    val selectPosition = ObservableField<Int>(0)
    /**
     * Set by the fragment from its argument, not loaded here.
     */
    var balance: String = ""
    var displayAmount: CharSequence = "0.0"
    val withdrawableCashText = ObservableField<String>()
    var weChatAccount = ""
    var aliAccount = ""
    var paymentItems = ObservableArrayList<BaseBean>()

    override fun handleClick(eventCode: Int): Boolean {
        // The base class can veto the click. Only then are codes 1 and 2 turned into the events
        // the fragment handles, and the method returns whatever the base returns on the second
        // call.
        if (!super.handleClick(eventCode)) return false
        // 1: fill in the whole balance, 2: submit the withdrawal
        when (eventCode) {
            1 -> uiEvent.value = 8224
            2 -> uiEvent.value = 8225
        }
        return super.handleClick(eventCode)
    }

    fun requestWithdraw(type: Int, mAmount: String) {
        requestWithToken { _, token ->
            apiService.addWithdraw(token, mAmount, type, withdrawType)
                .subscribe(object : BaseObserver<Results<Any>>() {
                    override fun onSuccess(t: Results<Any>) {
                        // Only code 0 raises 8194; any other code leaves the screen open with no
                        // event from here.
                        if (t.code == 0) {
                            uiEvent.value = 8194
                        }
                    }
                })
        }
    }

    fun checkBindAccounts() {
        requestWithToken { _, token ->
            apiService.getBindAccount(token)
                .subscribe(object : BaseObserver<Results<IsBindBean>>() {
                    override fun onSuccess(t: Results<IsBindBean>) {
                        if (t.code == 0) {
                            // Null or empty values from the server become an empty string, which
                            // validateInput treats as unbound.
                            if (TextUtils.isEmpty(t.data?.wx)) {
                                weChatAccount = ""
                            } else {
                                weChatAccount = t.data?.wx.toString()
                            }
                            if (TextUtils.isEmpty(t.data?.ali)) {
                                aliAccount = ""
                            } else {
                                aliAccount = t.data?.ali.toString()
                            }
                            // Emitted only when the response code is 0.
                            uiEvent.setValue(4100)
                        }
                        // The list is rebuilt even when the code is not 0, and then it uses the
                        // accounts kept from the previous response.
                        paymentItems.clear()
                        selectPosition.set(0)
                        // Alipay goes first with key 2 and starts unselected; WeChat follows with
                        // key 1 and starts selected, matching position 0.
                        if (aliModuleEnabled == 1) {
                            paymentItems.add(
                                PaymentSelectEntity(
                                    2,
                                    getApplication<BaseApplication>().getString(R.string.person_alipay), false,
                                    R.mipmap.icon_alipay_s, aliAccount
                                )
                            )
                        }
                        if (weChatModuleEnabled == 1) {
                            paymentItems.add(
                                PaymentSelectEntity(
                                    1,
                                    getApplication<BaseApplication>().getString(R.string.person_weChat),
                                    true, R.mipmap.icon_weixinpay_s,
                                    weChatAccount
                                )
                            )
                        }
                    }
                })

        }
    }


}
