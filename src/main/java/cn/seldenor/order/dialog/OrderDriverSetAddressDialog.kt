package cn.seldenor.order.dialog

import android.content.Intent
import android.location.Location
import androidx.fragment.app.FragmentManager
import cn.seldenor.order.R
import cn.seldenor.order.base.OrderBaseFragment
import cn.seldenor.order.databinding.OrderDialogSetAddressBinding
import cn.seldenor.order.viewmodel.dialog.OrderDriverSetAddressViewModel

/**
 * Asks the driver to set the passenger's destination: close (4112) dismisses it; set (4128) opens
 * the address picker through the activity with request [REQUEST_ADDRESS], whose answer
 * (result 1001, RESULT_ADDRESS, RESULT_LAT, RESULT_LON, RESULT_ADCODE) reaches the activity's
 * onActivityResult.
 */
class OrderDriverSetAddressDialog : OrderBaseFragment<OrderDriverSetAddressViewModel, OrderDialogSetAddressBinding>() {
    var location: Location? = null
    var orderId: Int = 0

    override fun getLayout(): Int = R.layout.order_dialog_set_address

    fun showDialog(manager: FragmentManager, location: Location?, orderId: Int) {
        this.location = location
        this.orderId = orderId
        show(manager)
    }

    override fun onCommand(command: Int) {
        super.onCommand(command)
        when (command) {
            4112 -> dismiss()
            4128 -> {
                val picker = Intent(ACTION_CHOOSE_ADDRESS).setPackage(requireContext().packageName)
                picker.putExtra("location", location)
                picker.putExtra("orderId", orderId)
                requireActivity().startActivityForResult(picker, REQUEST_ADDRESS)
            }
        }
    }

    companion object {
        const val ACTION_CHOOSE_ADDRESS = "cn.seldenor.order.action.CHOOSE_ADDRESS"

        const val REQUEST_ADDRESS = 2
    }
}
