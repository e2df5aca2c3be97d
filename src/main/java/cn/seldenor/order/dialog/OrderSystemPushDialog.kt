package cn.seldenor.order.dialog

import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.OrderDialogSystemPushBinding
import cn.seldenor.order.viewmodel.dialog.OrderSystemPushViewModel

/**
 * A system message: its icon, [title] and [content]. Close (4113) and later (4115) close it; look
 * (4114) and a tap on the content (4116) call [onLook] and close it.
 */
class OrderSystemPushDialog(
        private val title: String? = null,
        private val content: CharSequence? = null,
        private val onLook: (() -> Unit)? = null
) : OrderBaseFragment<OrderSystemPushViewModel, OrderDialogSystemPushBinding>() {

    override fun getLayout(): Int = R.layout.order_dialog_system_push

    override fun initData() {
        mViewModel.title.set(title)
        mViewModel.content.set(content)
    }

    override fun onCommand(command: Int) {
        super.onCommand(command)
        when (command) {
            4113, 4115 -> dismiss()
            4114, 4116 -> {
                onLook?.invoke()
                dismiss()
            }
        }
    }
}
