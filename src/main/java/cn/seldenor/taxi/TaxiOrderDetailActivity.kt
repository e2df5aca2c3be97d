/*
 * Runs one taxi order on screen. initData passes the extras to the view model and starts the trip
 * and the order load. After that, codes arriving in onCommand guide, call, cancel, report mileage,
 * send passenger info, fold the address panel, reset sliders or close the screen. The navigation
 * callbacks feed location, guidance and remaining distance back into the view model. The
 * cancel-reason and address screens answer through onActivityResult.
 */
package cn.seldenor.taxi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import app.base.common.util.LogConfig
import app.base.common.util.ToastUtils
import app.core.common.util.AddressUtil
import app.timer.util.StatusBarUtils
import cn.seldenor.lpublic.inter.INvigationCallBack
import cn.seldenor.order.dialog.OrderCancleDialog
import cn.seldenor.order.dialog.OrderDriverSetAddressDialog
import cn.seldenor.order.ui.OrderBaseActivity
import cn.seldenor.order.ui.OrderCancleReasonActivity
import cn.seldenor.order.ui.OrderConfirmBillActivity
import cn.seldenor.taxi.databinding.TaxiActivityOrderDetailBinding
import cn.seldenor.taxi.viewmodel.TaxiOrderDetailViewModel

/**
 * The running taxi order: Baidu guidance (BaiduNavFragment) behind the order card, which slides the
 * order through arrive, board and end. Opened with the extras "orderId" (Int) and "location" (the
 * driver's Location).
 */
class TaxiOrderDetailActivity : OrderBaseActivity<TaxiOrderDetailViewModel, TaxiActivityOrderDetailBinding>(), INvigationCallBack {

    /**
     * Created on first use and then reused.
     */
    var cancelDialog: OrderCancleDialog? = null
    var addressDialog: OrderDriverSetAddressDialog? = null

    /**
     * Last values from updateRemainInfo; command 4102 sends them with the passenger info.
     */
    var remainDistance: Int = 0
    var remainTime: Int = 0
    /**
     * True while the address panel is hidden; command 4103 flips it.
     */
    var addressFolded: Boolean = false

    override fun getViewModelClass() = TaxiOrderDetailViewModel::class.java

    override fun getLayout(): Int = R.layout.taxi_activity_order_detail

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtils.setTranslucent(window)
        StatusBarUtils.setLightMode(window)
    }

    override fun init() {
        // Each slider runs its action only when it is released near its end; see SlideToConfirm.
        mBinding.seekbarStart.setOnSeekBarChangeListener(SlideToConfirm { mViewModel.arriveAtPassengerStart() })
        mBinding.seekbarGoOn.setOnSeekBarChangeListener(SlideToConfirm {
            // With no destination address the driver is asked to set one first, and boarding is
            // not reported.
            if (AddressUtil.isEmpty(mViewModel.orderInfo?.destination?.address)) {
                showAddressDialog()
            } else {
                mViewModel.arriveAtPassengerGoOn()
            }
        })
        mBinding.seekbarEnd.setOnSeekBarChangeListener(SlideToConfirm { mViewModel.arriveAtPassengerEnd() })
    }

    override fun initData() {
        val orderId = intent.getIntExtra("orderId", 0)
        // The extra is required: if it is missing, the !! throws NullPointerException.
        mViewModel.location = intent.getParcelableExtra<Location>("location")!!
        mViewModel.orderId = orderId
        mViewModel.startTrip(mViewModel.serviceType)
        mViewModel.initOrdeInfo(orderId)
    }

    override fun onCommand(command: Int) {
        super.onCommand(command)
        when (command) {
            6553 -> guideTo(mViewModel.originLocation)
            8193, 8195 -> guideTo(mViewModel.destinationLocation)
            // Before stage 2 this guides to the origin, and from stage 2 on to the destination;
            // stage 1, for example, goes to the origin.
            4096 -> guideTo(if (mViewModel.orderStage.get() < 2) mViewModel.originLocation else mViewModel.destinationLocation)
            4097 -> mViewModel.mobile?.let { callPhone(it) }
            4098 -> showCancelDialog()
            // Mileage is reported only from stage 2 on; the returned fare goes into priceText and
            // setTracePrice.
            4100 -> if (mViewModel.orderStage.get() >= 2) mViewModel.run {
                reportMileage(user, orderId, distance, lowSpeedDistance, priceText, ::setTracePrice)
            }
            4102 -> mViewModel.run {
                // Inside run, names resolve against the view model first, so the activity's
                // remaining distance is qualified explicitly.
                sendPassengerInfo(user, orderId, location, strokeStatus, orderStatus, this@TaxiOrderDetailActivity.remainDistance, remainTime)
            }
            4103 -> {
                // Visibility is set from the old flag before the flag flips, so a folded panel is
                // shown again.
                mBinding.llAddress.visibility = if (addressFolded) View.VISIBLE else View.GONE
                addressFolded = !addressFolded
            }
            8194 -> {
                // Two broadcasts report the finished trip, then the bill screen opens and this
                // screen closes.
                sendBroadcast(Intent("cn.seldenor.lpublic.other.JedisForegroundService.StrokeReceiver.Action.UPDATE").putExtra("flag", 16))
                sendBroadcast(Intent("updateStatus").putExtra("orderStatus", 2).putExtra("strokeStatus", 130)
                        .putExtra("mOrderId", mViewModel.orderId))
                openConfirmBill()
            }
            // Puts the matching slider back at its start.
            20480 -> mBinding.seekbarStart.progress = 0
            20481 -> mBinding.seekbarGoOn.progress = 0
            20482 -> mBinding.seekbarEnd.progress = 0
            4101 -> finishWithStatus(mViewModel.orderStatus)
            // 12288 closes with order status 8; 16384 closes without setting a result.
            12288 -> finishWithStatus(8)
            16384 -> finish()
        }
    }

    /**
     * The base guideTo runs the callback, which sets navigationReady.
     */
    private fun guideTo(end: Location?) = guideTo(mViewModel.location, end) { mViewModel.navigationReady = true }

    private fun finishWithStatus(orderStatus: Int) {
        // The opener receives "orderStatus" and "mOrderId".
        setResult(Activity.RESULT_OK, Intent().putExtra("orderStatus", orderStatus).putExtra("mOrderId", mViewModel.orderId))
        finish()
    }

    private fun showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = OrderCancleDialog(object : OrderCancleDialog.OnCancelListener {
                override fun onClose() {
                    cancelDialog?.dismiss()
                }

                override fun onConfirm() {
                    // The reason screen's answer comes back under request code 16 in
                    // onActivityResult.
                    startActivityForResult(Intent(this@TaxiOrderDetailActivity, OrderCancleReasonActivity::class.java), 16)
                    cancelDialog?.dismiss()
                }
            })
        }
        if (!cancelDialog!!.isAdded) {
            cancelDialog!!.show(supportFragmentManager)
        }
    }

    private fun showAddressDialog() {
        if (addressDialog == null) {
            addressDialog = OrderDriverSetAddressDialog()
        }
        // A second tap while the dialog is shown dismisses it.
        if (addressDialog!!.isAdded) {
            addressDialog?.dismiss()
        } else {
            addressDialog?.showDialog(supportFragmentManager, mViewModel.location, mViewModel.orderId)
        }
    }

    private fun openConfirmBill() {
        val intent = Intent(this, OrderConfirmBillActivity::class.java)
        intent.putExtra("orderId", mViewModel.orderId)
        intent.putExtra("location", mViewModel.location)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            // If the extras are missing, the reason counts as personal (1) and its text is empty.
            mViewModel.initSpeciallyCancel(data?.getIntExtra("isPersonal", 1) ?: 1,
                    data?.getStringExtra("orderCancleReason") ?: "")
        } else if (requestCode == 2 && resultCode == 1001 && data != null) {
            // Only an address that AddressUtil does not treat as empty is sent. The dialog is then
            // dropped, so the next showAddressDialog builds a new one; missing coordinates read as
            // 0.0.
            val address = data.getStringExtra("RESULT_ADDRESS").toString()
            if (!AddressUtil.isEmpty(address)) {
                addressDialog?.dismiss()
                addressDialog = null
                mViewModel.driverSetAddress(data.getStringExtra("RESULT_ADCODE").toString(), address,
                        data.getDoubleExtra("RESULT_LAT", 0.0), data.getDoubleExtra("RESULT_LON", 0.0))
            }
        }
    }

    override fun updateGuideInfo(distance: Int, roadName: String?, turnIcon: Bitmap?) {
        // A missing road name becomes empty and a missing icon becomes a 1 by 1 bitmap, so
        // showGuide always gets non-null values.
        mViewModel.showGuide(distance.toString(), roadName ?: "",
                turnIcon ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8))
    }

    override fun updateLaneInfo() {
    }

    override fun updateLocation(latitude: Double, longitude: Double, speed: Float, direction: Float) {
        if (LogConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + TaxiOrderDetailActivity::class.simpleName, "location $latitude,$longitude")
        }
        // Writes into the view model's Location in place, so later guidance and reports use the
        // latest fix.
        mViewModel.location.latitude = latitude
        mViewModel.location.longitude = longitude
        mViewModel.location.speed = speed
        mViewModel.location.bearing = direction
    }

    override fun arriveDestination() {
        ToastUtils.show(this, R.string.taxi_arrived_nearby)
    }

    override fun updateRemainInfo(remainDistance: Int, remainTime: Int) {
        this.remainDistance = remainDistance
        this.remainTime = remainTime
        mViewModel.showRemainInfo(remainDistance, remainTime)
    }

    private class SlideToConfirm(private val action: () -> Unit) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // A slider released more than 20 short of max springs back. With max 100, releasing at
            // 79 resets it to 0, while releasing at 80 runs the action.
            if (seekBar.progress < seekBar.max - 20) seekBar.progress = 0 else action()
        }
    }
}
