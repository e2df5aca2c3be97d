package cn.seldenor.order.dialog

import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.OrderDialogOrderRunningBinding
import cn.seldenor.order.viewmodel.dialog.OrderOrderRunningViewModel

/**
 * "You have an order under way": its start and end address; the go button (4096) calls [onGo]
 * and closes the dialog.
 */
class OrderOrderRunningDialog(
        private val startAddress: String? = null,
        private val endAddress: String? = null,
        private val onGo: (() -> Unit)? = null
) : OrderBaseFragment<OrderOrderRunningViewModel, OrderDialogOrderRunningBinding>() {

    override fun getLayout(): Int = R.layout.order_dialog_order_running

    override fun initData() {
        mViewModel.startAddress.set(startAddress)
        mViewModel.endAddress.set(endAddress)
    }

    override fun onCommand(command: Int) {
        super.onCommand(command)
        if (command == 4096) {
            onGo?.invoke()
            dismiss()
        }
    }
}
