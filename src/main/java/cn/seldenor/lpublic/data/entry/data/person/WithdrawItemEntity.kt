package cn.seldenor.lpublic.data.entry.data.person

import app.base.common.bean.BaseBean
import app.binding.ids.BR
import cn.seldenor.lpublic.R

/** One withdrawal record of the driver (amount, when it was made), shown as a row. */
class WithdrawItemEntity(
        val amount: String? = null,
        val createTime: String? = null
) : BaseBean() {

    override fun getLayout(): Int = R.layout.persona_item_withdraw

    override fun getvariableId(): Int = BR.item_withdraw_entity
}
