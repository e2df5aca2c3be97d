package cn.seldenor.order.dialog

import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.OrderDialogOrderCancleBinding
import cn.seldenor.order.viewmodel.dialog.OrderOrderCancleViewModel

/**
 * The "cancel this order?" confirm dialog: its close button (4096) and its confirm button (4097)
 * go to the [OnCancelListener] the screen gives.
 */
class OrderCancleDialog(private val listener: OnCancelListener? = null) :
        OrderBaseFragment<OrderOrderCancleViewModel, OrderDialogOrderCancleBinding>() {

    interface OnCancelListener {
        fun onClose()
        fun onConfirm()
    }

    override fun getLayout(): Int = R.layout.order_dialog_order_cancle

    override fun onCommand(command: Int) {
        super.onCommand(command)
        when (command) {
            4096 -> listener?.onClose()
            4097 -> listener?.onConfirm()
        }
    }
}
