/*
 * Holds the two bound ids and the Alipay auth token for the withdraw screen, and issues the server
 * calls that change them. Each request goes through requestWithToken. It reports back only by
 * setting fields and posting a code on uiEvent, which the fragment acts on. A row click starts a
 * bind when no id is held: the WeChat login through 8192, or for Alipay a fetch of the auth info
 * first. When an id is already held, the same click asks the server to unbind. A reply with a
 * non-zero code changes nothing.
 */
package com.bellano.module_person.ui.wallet

import android.text.TextUtils
import app.timer.core.utils.ConfigUtils
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.IsBindBean
import com.bellano.module_person.base.requestWithToken
import com.bellano.module_person.base.PersonalBaseViewModel

class PersonalWithdrawManagerModel : PersonalBaseViewModel() {

    //微信openId
    var wxOpenId: String = ""

    //支付宝openId
    var aliOpenId: String = ""
    //支付宝授权信息
    var authToken: String = ""
    /**
     * These flags are read once, when the model is created. 1 shows the row and the default 0
     * leaves it as laid out.
     */
    val aliModuleEnabled = ConfigUtils.get(getApplication(), "aliModule", 0)

    val weChatModuleEnabled = ConfigUtils.get(getApplication(), "weChatModule", 0)

    override fun handleClick(requestCode: Int): Boolean {
        // Returns false without acting when the base class rejects the click.
        if (!super.handleClick(requestCode)) return false
        //1 微信 2 支付宝
        when (requestCode) {
            1 -> {
                // An empty id means unbound, so the click binds; otherwise the same click unbinds.
                // For example, a non-empty wxOpenId leads to delBindAccount(0).
                if (TextUtils.isEmpty(wxOpenId)) {
                    uiEvent.value = 8192
                } else {
                    delBindAccount(0)
                }
            }
            2 -> {
                if (TextUtils.isEmpty(aliOpenId)) {
                    // The Alipay SDK needs a server-issued auth string before it can run, so the
                    // bind starts with this request rather than with an event.
                    getAuthinfo()
                } else {
                    delBindAccount(1)
                }
            }
        }
        return super.handleClick(requestCode)
    }

    /**
     * 绑定账户
     * type 0 微信 1支付宝
     */
    fun bindAccount(openId: String, accessToken: String, type: Int) {
        // openId goes to the observer, which writes it into the model only when the reply has code
        // 0.
        requestWithToken { _, token ->
            apiService.bindAccount(token, openId, accessToken, type)
                .subscribe(BindAccountObserver(this, openId, type))
        }
    }

    /**
     * 获取绑定状态
     */
    fun httpisBindAccount() {
        requestWithToken { _, token ->
            apiService.isBindAccount(token)
                .subscribe(object : BaseObserver<Results<IsBindBean>>() {
                    override fun onSuccess(t: Results<IsBindBean>) {
                        if (t.code == 0) {
                            // Missing data and an empty field both count as unbound, and both set
                            // the id to the empty string.
                            if (TextUtils.isEmpty(t.data?.wx)) {
                                //wx
                                wxOpenId = ""
                            } else {
                                wxOpenId = (t.data?.wx).toString()
                            }
                            if (TextUtils.isEmpty(t.data?.ali)) {
                                //ali
                                aliOpenId = ""
                            } else {
                                aliOpenId = (t.data?.ali).toString()
                            }
                            // Posted even when both ids are empty, so the rows are drawn once
                            // after each successful check.
                            uiEvent.value = 8195
                        }
                    }
                })
        }
    }

    /**
     * 获取鉴权认证参数
     */
    private fun getAuthinfo() {
        requestWithToken { _, token ->
            apiService.getAuthInfo(token)
                .subscribe(object : BaseObserver<Results<String>>() {
                    override fun onSuccess(t: Results<String>) {
                        if (t.code == 0) {
                            // Stored before 8194 is posted because startAuthTask reads authToken
                            // when that event arrives.
                            authToken = t.data.toString()
                            uiEvent.value = 8194
                        }
                    }
                })
        }
    }

    /**
     * 移除绑定
     *
     * type 0微信 1支付宝
     */
    fun delBindAccount(type: Int) {
        // The local id is not cleared here; the fragment clears it when DelBindAccountObserver
        // posts its code.
        requestWithToken { _, token ->
            apiService.delBindAccount(token, type)
                .subscribe(DelBindAccountObserver(this, type))
        }
    }
}
