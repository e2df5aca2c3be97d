package cn.seldenor.lpublic.data.entry.data.person

import androidx.databinding.ObservableBoolean

/** A payout channel the driver can withdraw to (key 1 WeChat, 2 Alipay), shown as a selectable row. */
class PaymentSelectEntity(
        private val key: Int,
        private val name: String,
        select: Boolean,
        private val drawId: Int,//图标
        private val isbind: String//绑定的账号, 空为未绑定
) {
    private val select = ObservableBoolean(select)

    fun getKey(): Int = key

    fun getName(): String = name

    fun getDrawId(): Int = drawId

    fun getIsbind(): String = isbind

    fun isSelect(): ObservableBoolean = select

    /** 1 when an account is bound, 0 when not. */
    fun isBind(): Int = if (isbind.isEmpty()) 0 else 1
}
