/*
 * Handles the server's reply to a bind request. On code 0 it stores the id in the model field
 * picked by type, then posts 8195 so the fragment redraws both rows.
 */
package com.bellano.module_person.ui.wallet

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results

/**
 * describe：绑定账户观察者
 *
 */
class BindAccountObserver(
    private val model: PersonalWithdrawManagerModel,
    private val openId: String,
    private val type: Int
) : BaseObserver<Results<Any>>() {

    override fun onSuccess(t: Results<Any>) {
        if (t.code == 0) {
            // Any type other than 0 is treated as Alipay.
            if (type == 0) {
                model.wxOpenId = openId
            } else {
                model.aliOpenId = openId
            }
            //刷新绑定信息
            model.uiEvent.value = 8195
        }
    }
}
