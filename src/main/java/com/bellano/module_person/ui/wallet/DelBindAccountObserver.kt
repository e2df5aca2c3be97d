/*
 * Handles the server's reply to an unbind request. On code 0 it posts 8193 for type 0 and 8196 for
 * any other type, and the fragment then clears the matching id and redraws.
 */
package com.bellano.module_person.ui.wallet

import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results

/**
 * describe：解除绑定观察者
 *
 */
class DelBindAccountObserver(
    private val model: PersonalWithdrawManagerModel,
    private val type: Int
) : BaseObserver<Results<Any>>() {

    override fun onSuccess(t: Results<Any>) {
        // A non-zero code posts nothing, so the id stays set and the row still reads as bound.
        if (t.code == 0) {
            //8193 解除微信 8196 解除支付宝
            if (type == 0) {
                model.uiEvent.value = 8193
            } else {
                model.uiEvent.value = 8196
            }
        }
    }
}
