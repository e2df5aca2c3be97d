/*
 * Handles the order-info response for the cancelled-order screen. A non-zero result code posts
 * state 258 to the view model's state LiveData. Otherwise it shows a cancellation message and
 * fills the view model's origin and destination address fields.
 */
package cn.seldenor.order.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.common.util.AddressUtil
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.order.R

class OrderCancelObserver(private val viewModel: OrderReceiveOrderCancleViewModel, data: MutableLiveData<Int>) : BaseObserver<Results<OrdeInfo>>(data) {
    override fun onSuccess(t: Results<OrdeInfo>) {
        if (t.code != 0) {
            viewModel.stateLiveData().value = 258
        }else {
            // A zero code with null data returns early, so no message is shown and no field
            // changes.
            val orderInfo = t.data ?: return
            viewModel.notifier?.notifyMessage(
                    viewModel.getApplication().getString(R.string.order_receiver_cancel))



            viewModel.originAddress.set(orderInfo.origin?.address)
            if (AddressUtil.isEmpty(orderInfo.destination?.address))
                viewModel.destinationAddress.set(viewModel.getApplication().getString(R.string.order_endaddress))
            else
                viewModel.destinationAddress.set(orderInfo.destination?.address)
        }
    }
}
