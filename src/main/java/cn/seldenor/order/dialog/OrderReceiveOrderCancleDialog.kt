package cn.seldenor.order.dialog

import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.OrderDialogReceiveOrderCancleBinding
import cn.seldenor.order.viewmodel.OrderReceiveOrderCancleViewModel

/**
 * "The passenger cancelled the order": loads order [orderId], says so aloud and shows its
 * addresses; the button (4096) closes it, as does an order the server does not give (258).
 */
class OrderReceiveOrderCancleDialog(private val orderId: Int = 0) :
        OrderBaseFragment<OrderReceiveOrderCancleViewModel, OrderDialogReceiveOrderCancleBinding>() {

    override fun getLayout(): Int = R.layout.order_dialog_receive_order_cancle

    override fun initData() {
        mViewModel.initOrderInfo(orderId)
    }

    override fun onCommand(command: Int) {
        super.onCommand(command)
        if (command == 4096 || command == 258) dismiss()
    }
}
