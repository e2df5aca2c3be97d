package cn.seldenor.lpublic.data.entry.data.person

import androidx.databinding.ObservableBoolean
import app.base.common.bean.BaseBean
import app.binding.ids.BR
import cn.seldenor.lpublic.R

/** A payout channel the driver can withdraw to (key 1 WeChat, 2 Alipay), shown as a selectable row. */
class PaymentSelectEntity(
        private val key: Int,
        private val name: String,
        select: Boolean,
        private val drawId: Int,//图标
        private val isbind: String//绑定的账号, 空为未绑定
) : BaseBean() {
    private val select = ObservableBoolean(select)

    fun getKey(): Int = key

    fun getName(): String = name

    fun getDrawId(): Int = drawId

    fun getIsbind(): String = isbind

    fun isSelect(): ObservableBoolean = select

    fun isBind(): Int = if (isbind.isEmpty()) 0 else 1

    override fun getLayout(): Int = R.layout.persona_item_payment_select

    override fun getvariableId(): Int = BR.paymentSelect
}
