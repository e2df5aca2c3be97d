/*
 * Drives one order's trip screen by feeding three inputs into the shared
 * SpeciallyOrderDetailViewModel. Location broadcasts update its location and current address.
 * Navigation callbacks fill its guide and remaining texts. Numeric commands in onCommand start
 * guidance, reports, calls, dialogs or leaving. The step button reads stepState to pick the next
 * view-model action, and initData seeds the location before navigation starts and the order loads,
 * since guidance, dialogs and the bill screen read mViewModel.location.
 */
package cn.seldenor.mspecially

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.common.util.ToastUtils
import app.constants.Constants
import app.core.common.util.AddressUtil
import app.timer.common.util.PreferenceUtil
import cn.seldenor.lpublic.inter.INvigationCallBack
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.mspecially.databinding.SpeciallyActivityOrderDetailBinding
import cn.seldenor.mspecially.viewmodel.SpeciallyOrderDetailViewModel
import cn.seldenor.order.dialog.OrderCancleDialog
import cn.seldenor.order.dialog.OrderDriverSetAddressDialog
import cn.seldenor.order.ui.OrderBaseActivity
import cn.seldenor.order.ui.OrderCancleReasonActivity
import cn.seldenor.order.ui.OrderConfirmBillActivity

/**
 * A special-car order under way ("orderId", from "location"): the trip's steps on one button
 * (arrived, passenger on board, arrived at the destination, bill), the trace and its fare, the
 * guidance (Baidu's, as on the taxi screen) and its texts, the passenger's phone and the cancel with
 * a reason.
 */
class SpeciallyOrderDetailActivity : OrderBaseActivity<SpeciallyOrderDetailViewModel, SpeciallyActivityOrderDetailBinding>(),
        INvigationCallBack {
    /**
     * Both dialogs are created on first use and then reused; the isAdded checks keep a second tap
     * from showing one twice.
     */
    var cancelDialog: OrderCancleDialog? = null
    var addressDialog: OrderDriverSetAddressDialog? = null

    /**
     * Writes into the view model's existing location object rather than replacing it, so guideTo,
     * the address dialog and the bill screen read the latest fix. A broadcast without a location
     * is ignored, and a location without extras gives an empty current address.
     */
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val location = intent.getParcelableExtra<Location>("location") ?: return
            mViewModel.location.latitude = location.latitude
            mViewModel.location.longitude = location.longitude
            mViewModel.currentAddress = location.extras?.getString("address", "") ?: ""
        }
    }

    override fun getLayout(): Int = R.layout.specially_activity_order_detail

    override fun init() {
        mBinding.btnStep.setOnClickListener { nextStep() }
        // Not exported, so the receiver only gets LocationForegroundService.ACTION broadcasts from
        // this app; onDestroy unregisters it.
        ContextCompat.registerReceiver(this, locationReceiver, IntentFilter(LocationForegroundService.ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun initData() {
        // Without a location extra, a new Location with provider "gps" and zero coordinates stands
        // in until the first broadcast arrives.
        mViewModel.location = intent.getParcelableExtra("location") ?: Location("gps")
        // The service type is read from preferences with 2 as the default, then parsed to an Int.
        mViewModel.startNavigation(PreferenceUtil[this, Constants.serviceType, 2].toString().toInt())
        mViewModel.initOrder(intent.getIntExtra("orderId", 0))
    }

    private fun nextStep() {
        // Each stepState value runs one action. At step 1, an order with no destination address
        // first asks for one through the address dialog instead of resuming. Any value other than
        // 0, 1 or 2 opens the bill.
        when (mViewModel.stepState.get()) {
            0 -> mViewModel.reportArrival()
            1 -> if (AddressUtil.isEmpty(mViewModel.orderInfo?.destination?.address)) showAddressDialog() else mViewModel.resumeArrival()
            2 -> mViewModel.arriveAtPassengerEnd()
            else -> openConfirmBill()
        }
    }

    override fun updateGuideInfo(distance: Int, roadName: String?, turnIcon: Bitmap?) {
        // Setting 1 shows the guide bar through the binding. A missing turn icon falls back to the
        // icon_shrink image.
        mViewModel.guideVisible.set(1)
        mViewModel.updateGuide(distance.toString(), roadName ?: "",
                turnIcon ?: BitmapFactory.decodeResource(resources, R.mipmap.icon_shrink))
    }

    override fun updateRemainInfo(remainDistance: Int, remainTime: Int) {
        mViewModel.updateRemainText(remainDistance, remainTime)
    }

    override fun updateLaneInfo() {}

    override fun updateLocation(latitude: Double, longitude: Double, speed: Float, direction: Float) {}

    override fun arriveDestination() {}

    override fun onCommand(command: Int) {
        // The base class sees the command first. Guidance to the origin or destination marks the
        // view model active in its callback. Mileage is reported only from step 2 on, with
        // submitPrice as the callback. 12288 returns orderStatus 8, while 4101 returns the view
        // model's own status, and 16384 closes without a result.
        super.onCommand(command)
        when (command) {
            6553 -> guideTo(mViewModel.location, mViewModel.originLocation) { mViewModel.active = true }
            8193, 8195 -> guideTo(mViewModel.location, mViewModel.destinationLocation) { mViewModel.active = true }
            4100 -> if (mViewModel.stepState.get() >= 2) mViewModel.run { reportMileage(user, orderId, distance, lowSpeedDistance, priceText, ::submitPrice) }
            4102 -> mViewModel.run { sendPassengerInfo(user, orderId, location, strokeStatus, orderStatus) }
            8194 -> openConfirmBill()
            4096 -> mViewModel.guideVisible.set(1)
            4097 -> mViewModel.mobile?.let { callPhone(it) }
            4098 -> showCancelDialog()
            4099 -> ToastUtils.show(this, mViewModel.priceText.get() ?: "")
            4103 -> mBinding.llAddress.visibility =
                    if (mBinding.llAddress.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            4101, 12288 -> {
                val result = Intent()
                result.putExtra("orderStatus", if (command == 12288) 8 else mViewModel.orderStatus)
                result.putExtra("mOrderId", mViewModel.orderId)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
            16384 -> finish()
        }
    }

    private fun showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = OrderCancleDialog(object : OrderCancleDialog.OnCancelListener {
                override fun onClose() {
                    cancelDialog?.dismiss()
                }

                override fun onConfirm() {
                    startActivityForResult(Intent(this@SpeciallyOrderDetailActivity, OrderCancleReasonActivity::class.java), REQUEST_REASON)
                    cancelDialog?.dismiss()
                }
            })
        }
        // Both listener paths dismiss the dialog. The reason screen's answer returns through
        // onActivityResult under REQUEST_REASON.
        if (!cancelDialog!!.isAdded) cancelDialog!!.show(supportFragmentManager)
    }

    private fun showAddressDialog() {
        if (addressDialog == null) addressDialog = OrderDriverSetAddressDialog()
        // The address picked from this dialog comes back in onActivityResult under REQUEST_ADDRESS
        // with result code 1001.
        if (!addressDialog!!.isAdded) addressDialog!!.showDialog(supportFragmentManager, mViewModel.location, mViewModel.orderId)
    }

    private fun openConfirmBill() {
        val intent = Intent(this, OrderConfirmBillActivity::class.java)
        intent.putExtra("orderId", mViewModel.orderId)
        intent.putExtra("location", mViewModel.location)
        startActivity(intent)
        // Finishing here means back from the bill screen does not return to the trip.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REASON && resultCode == Activity.RESULT_OK) {
            // A missing flag defaults to 1 and a missing reason to an empty string.
            mViewModel.initCancel(data?.getIntExtra("isPersonal", 1) ?: 1, data?.getStringExtra("orderCancleReason") ?: "")
        } else if (requestCode == OrderDriverSetAddressDialog.REQUEST_ADDRESS && resultCode == 1001 && data != null) {
            val address = data.getStringExtra("RESULT_ADDRESS") ?: ""
            // An empty pick leaves the dialog open and the destination unchanged; absent
            // coordinates default to 0.0.
            if (AddressUtil.isEmpty(address)) return
            addressDialog?.dismiss()
            mViewModel.setDestination(data.getStringExtra("RESULT_ADCODE") ?: "", address,
                    data.getDoubleExtra("RESULT_LAT", 0.0), data.getDoubleExtra("RESULT_LON", 0.0))
        }
    }

    override fun onDestroy() {
        unregisterReceiver(locationReceiver)
        super.onDestroy()
    }

    companion object {
        const val REQUEST_REASON = 16
    }
}
