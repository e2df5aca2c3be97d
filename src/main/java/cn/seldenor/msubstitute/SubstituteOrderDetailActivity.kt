/*
 * Shows and drives a substitute-driver order that is already in progress. The order id and
 * starting location come from the launching intent and go into the view model, which loads the
 * order and holds the state the layout binds to. Three slide-to-confirm seek bars start, continue
 * and end the order. Integer command codes reaching onCommand open dialogs, plan or draw routes,
 * or send broadcasts. Two broadcast receivers, registered in init and unregistered in onDestroy,
 * feed address and price updates back into the view model. Navigation callbacks keep the shared
 * location object and the remaining distance and time current for the outgoing broadcasts.
 */
package cn.seldenor.msubstitute

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.locator.ServiceLocator
import app.timer.config.SpKeys
import app.timer.navi.LoadingDialog
import app.timer.navi.NavigationListener
import app.timer.service.NaviService
import app.timer.service.OrderStateNotifier
import app.core.common.util.AddressUtil
import app.timer.core.utils.ConfigUtils
import app.base.common.util.DistanceUtil2
import app.base.common.util.LogConfig
import app.timer.util.StatusBarUtils
import cn.seldenor.lpublic.data.jedis.Sp
import cn.seldenor.lpublic.data.socket.Sendpassenger
import cn.seldenor.lpublic.util.SpannableUtil
import cn.seldenor.msubstitute.databinding.SubstituteActivityOrderDetailBinding
import cn.seldenor.msubstitute.viewmodel.SubstituteOrderDetailViewModel
import cn.seldenor.order.dialog.OrderCancleDialog
import cn.seldenor.order.dialog.OrderDriverSetAddressDialog
import cn.seldenor.order.ui.OrderBaseActivity
import cn.seldenor.order.ui.OrderCancleReasonActivity
import cn.seldenor.order.ui.OrderConfirmBillActivity
import kotlin.math.roundToInt

/**
 * The screen reacts to three inputs: the bound layout through the view model's command codes, the
 * navigation callbacks through NavigationListener, and the broadcasts caught by the two inner
 * receivers.
 */
class SubstituteOrderDetailActivity : OrderBaseActivity<SubstituteOrderDetailViewModel, SubstituteActivityOrderDetailBinding>(), NavigationListener {

    /**
     * Built on the first cancel request and then reused, so repeated requests never stack a second
     * dialog.
     */
    var cancelDialog: OrderCancleDialog? = null
    /**
     * Created on demand by showAddressDialog and cleared once a picked address (request code 2) is
     * accepted.
     */
    var addressDialog: OrderDriverSetAddressDialog? = null
    /**
     * Kept so that onDestroy can unregister exactly the instance registered in init.
     */
    private var eventReceiver: OrderEventReceiver? = null
    private var addressReceiver: AddressReceiver? = null

    /**
     * Stays null unless the fragment with id map is a LoadingDialog; every route call on it is
     * then skipped.
     */
    private var navigation: LoadingDialog? = null

    /**
     * Loaded once in initData and swapped onto the price-detail label each time command 4099
     * toggles the panel.
     */
    private var arrowDown: Drawable? = null
    private var arrowUp: Drawable? = null

    /**
     * Latest values from onRemainInfo. They are held only so that command 4102 can forward them in
     * sendPassengerInfo.
     */
    var remainDistance: Int = 0
    var remainTime: Int = 0
    /**
     * Throttles onLocationChanged. Zero means no coordinates have been applied yet; after that it
     * cycles from 1 up to 7.
     */
    var locationUpdateCount: Int = 0
    /**
     * Toggle state for the price-detail panel: true after 4099 has opened it, false after the next
     * 4099 closes it.
     */
    var isWaiting = false

    /**
     * True after command 4103 has hidden the address block; the next 4103 shows it again and
     * resets this to false.
     */
    var addressExpanded: Boolean = false

    override fun getViewModelClass() = SubstituteOrderDetailViewModel::class.java

    override fun getLayout(): Int = R.layout.substitute_activity_order_detail


    override fun initView(savedInstanceState: Bundle?) {
        // Binding the view model lets the layout read its observable fields and send command codes
        // back to onCommand.
        mBinding.viewModel = mViewModel
    }

    override fun initData() {
        // The wait-time observer is attached before the order loads, so ticks from startTiming in
        // command 4104 reach the UI.
        mViewModel.waitTimeManager?.timeLiveData?.observe(this, mViewModel.waitTimeObserver)
        // Falls back to 0 when the launcher sent no orderId.
        var orderId: Int = intent.getIntExtra("orderId", 0)
        // Set before the detail request because planRoute, drawRouteByStep and every broadcast
        // builder read this same location object.
        mViewModel.location = intent.getParcelableExtra<Location>("location") as Location
        mViewModel.orderId = orderId
        mViewModel.requestOrderDetail(orderId)

        arrowDown = ContextCompat.getDrawable(this, R.mipmap.white_arrow_b)
        arrowUp = ContextCompat.getDrawable(this, R.mipmap.white_arrow_t)
    }

    override fun init() {
        // The map host is looked up by id. Its type is checked so that a different fragment in
        // that slot just leaves navigation null.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map)
        if (mapFragment != null && mapFragment is LoadingDialog) {
            navigation = mapFragment
        }

        mBinding.seekbarStart.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, p1: Int, p2: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Releasing the bar counts as a confirmation only within 20 of the end. With max 100,
            // a release at 80 starts the order and a release at 79 snaps the bar back to 0.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar!!.progress < seekBar!!.max - 20) {
                    seekBar.progress = 0
                } else {
                    mViewModel.startOrder()
                }
            }
        })
        mBinding.seekbarGoOn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, p1: Int, p2: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Same 20-step threshold as the start bar.
                if (seekBar!!.progress < seekBar!!.max - 20) {
                    seekBar.progress = 0
                } else {
                    // Continuing needs a destination. Without one, the driver is asked for one
                    // first and continueOrder is not called on this release.
                    if (AddressUtil.isEmpty(mViewModel.destinationAddressField.get())) {
                        showAddressDialog()
                    } else {
                        mViewModel.continueOrder()
                    }
                }
            }
        })
        mBinding.seekbarEnd.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, p1: Int, p2: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Same 20-step threshold. Commands 20480 to 20482 reset the bars to 0 from the
                // view model side.
                if (seekBar!!.progress < seekBar!!.max - 20) {
                    seekBar.progress = 0
                } else {
                    mViewModel.endOrder()
                }
            }
        })

        addressReceiver = AddressReceiver()
        // Location updates arrive on this action. The receiver is not exported, so only broadcasts
        // from this app reach it.
        ContextCompat.registerReceiver(this, addressReceiver, IntentFilter("cn.seldenor.lpublic.other.LocationForegroundService.Action"), ContextCompat.RECEIVER_NOT_EXPORTED)

        // 注册
        eventReceiver = OrderEventReceiver()
        // One receiver covers the three actions that OrderEventReceiver dispatches on.
        val intentFilter = IntentFilter()
        intentFilter.addAction("finish")
        intentFilter.addAction("pricedetailed.action")
        intentFilter.addAction("waitpricedetailed.action")

        ContextCompat.registerReceiver(this, eventReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun initHawkEye() {
        // The trace starts only when the hawkEye setting is 1, which is also the value used when
        // the setting was never stored.
        if (ConfigUtils.get(this, "hawkEye", 1) == 1) {
            mViewModel.startTrace(1)
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Applied after the base setup so these window flags take effect last.
        StatusBarUtils.setTranslucent(window)
        StatusBarUtils.setLightMode(window)
    }

    override fun onNaviEnd() {
        if (LogConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + SubstituteOrderDetailActivity::class.simpleName, "导航结束----")
        }

        // A navigation end resets the step to 0 only while orderStage is below 2. Steps 2 and above
        // are kept.
        if (mViewModel.orderStage.get() < 2) {
            mViewModel.updateOrderStep(0)
        }
    }

    override fun onCommand(command: Int) {
        super.onCommand(command)
        // Each code maps to one action. Codes with no branch fall to the empty else and are
        // ignored.
        when (command) {
            4098 -> {
                showCancelDialog()
            }
            4096 -> {
                planRoute()
            }
            4100 -> {
                sendDistanceBroadcast()
            }
            8194 -> {
                // The stroke refresh goes out first, then an updateStatus broadcast with
                // orderStatus 2 and strokeStatus 130. The bill screen then opens and this activity
                // finishes.
                sendUpdateStrokeBroadcast()

                val updateStatusIntent = Intent("updateStatus")
                updateStatusIntent.putExtra("orderStatus", 2)
                updateStatusIntent.putExtra("strokeStatus", 130)
                updateStatusIntent.putExtra("mOrderId", mViewModel.orderId)
                sendBroadcast(updateStatusIntent)

                openConfirmBill()
            }
            4102 -> {
                // Uses whatever onRemainInfo stored last. Both values are still 0 if navigation
                // has not reported yet.
                sendPassengerInfo(mViewModel.orderId, remainDistance, remainTime)
            }

            4112 -> sendWaitTimeBroadcast()
            4097 -> {
                // The phone number is force-unwrapped, so this command relies on the order detail
                // having filled it in.
                callPhone(mViewModel.phone!!)
            }
            // Only drawn while the view model reports that the driver is heading to the start
            // point; otherwise the command does nothing.
            8192 -> if (mViewModel.isToStartPoint) {
                drawRouteByStep(3)
            }
            8193 -> drawRouteByStep(2)
            8195 -> drawRouteByStep(4)
            6553 -> drawRouteByStep(1)
            4099 -> {
                // Closing the detail panel brings the wait price back only while waiting is
                // switched on (whetherToWait 2). Opening it hides the wait price in favour of the
                // normal price.
                if (isWaiting) {
                    mViewModel.priceDetailShow.set(0)
                    if (ConfigUtils.get(this, "whetherToWait", 1).toString().toInt() == 2) {
                        mViewModel.waitPriceShow.set(1)
                        mViewModel.normalPriceShow.set(0)
                    }
                    isWaiting = false
                    mBinding.tvPriceDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUp, null)
                } else {
                    mViewModel.priceDetailShow.set(1)
                    if (mViewModel.waitPriceShow.get() == 1) {
                        mViewModel.waitPriceShow.set(0)
                        mViewModel.normalPriceShow.set(1)
                    }
                    isWaiting = true
                    mBinding.tvPriceDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null)
                }
            }
            4103 -> {
                // The bottom sheet height depends on both states. With the extra address row it is
                // 185 open and 125 closed; without it, 150 open and 110 closed.
                if (addressExpanded) {
                    mBinding.llAddress.visibility = View.VISIBLE
                    // The bitmap is decoded again on every toggle rather than cached.
                    mViewModel.shrinkIcon.set(BitmapFactory.decodeResource(resources, R.mipmap.icon_shrink, null))
                    if (mViewModel.extraAddressShow.get() == 1) {
                        mViewModel.bottomHeight.set(resources.getDimensionPixelSize(R.dimen.order_185))
                    } else {
                        mViewModel.bottomHeight.set(resources.getDimensionPixelSize(R.dimen.order_150))
                    }
                    addressExpanded = false
                } else {
                    mBinding.llAddress.visibility = View.GONE
                    mViewModel.shrinkIcon.set(BitmapFactory.decodeResource(resources, R.mipmap.icon_open, null))
                    if (mViewModel.extraAddressShow.get() == 1) {
                        mViewModel.bottomHeight.set(resources.getDimensionPixelSize(R.dimen.order_125))
                    } else {
                        mViewModel.bottomHeight.set(resources.getDimensionPixelSize(R.dimen.order_110))
                    }
                    addressExpanded = true
                }
            }
            4104 -> {
                // whetherToWait is a persisted toggle between 1 (not waiting) and 2 (waiting).
                // Switching to 2 starts the wait timer, and sendWaitTimeBroadcast only sends while
                // it is 2.
                if (ConfigUtils.get(this, "whetherToWait", 1).toString().toInt() == 1) {
                    mViewModel.waitIcon.set(R.mipmap.icon_wait_in)
                    // The wait price replaces the normal price only while the detail panel is
                    // closed. With the panel open, 4099 decides what is shown.
                    if (mViewModel.priceDetailShow.get() == 0) {
                        mViewModel.waitPriceShow.set(1)
                        mViewModel.normalPriceShow.set(0)
                    }
                    ConfigUtils.put(this, "whetherToWait", 2)
                    mViewModel.waitTimeManager?.startTiming(2)
                } else {
                    mViewModel.waitIcon.set(R.mipmap.icon_wait)
                    mViewModel.waitPriceShow.set(0)
                    mViewModel.normalPriceShow.set(1)
                    ConfigUtils.put(this, "whetherToWait", 1)
                    mViewModel.waitTimeManager?.stopTiming()
                }
            }
            4105 -> {
                openAddressPicker()
            }
            20480 -> mBinding.seekbarStart.progress = 0
            20481 -> mBinding.seekbarGoOn.progress = 0
            20482 -> mBinding.seekbarEnd.progress = 0
            16384 -> {
                // Closes without setting a result, unlike 4101 and 12288.
                finish()
            }
            4101 -> {
                // Hands the current orderStatus and order id back to the launching screen.
                val intent = Intent()
                intent.putExtra("orderStatus", mViewModel.orderStatus)
                intent.putExtra("mOrderId", mViewModel.orderId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            12288 -> {
                val intent = Intent()
                // Reports orderStatus 8 and also stops any running navigation before closing.
                intent.putExtra("orderStatus", 8)
                intent.putExtra("mOrderId", mViewModel.orderId)
                setResult(Activity.RESULT_OK, intent)

                ServiceLocator.get(OrderStateNotifier::class.java).getNavigator()?.let {
                    it.stopNavi()
                }
                finish()
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 16 comes from openCancelReason. A missing reason becomes an empty remark, and
        // isPersonal falls back to 1.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            val remark = data?.getStringExtra("orderCancleReason") ?: ""
            val isPersonal = data?.getIntExtra("isPersonal", 1) ?: 1
            mViewModel.cancelOrder(isPersonal, remark)
        } else if (requestCode == 2 && resultCode == 1001) {
            data?.let {
                val address = it.getStringExtra("RESULT_ADDRESS").toString()
                val longitude = it.getDoubleExtra("RESULT_LON", 0.0)
                val latitude = it.getDoubleExtra("RESULT_LAT", 0.0)
                val adCode = it.getStringExtra("RESULT_ADCODE").toString()
                if (!AddressUtil.isEmpty(address)) {
                    addressDialog?.let {
                        it.dismiss()
                        addressDialog = null
                    }
                    mViewModel.driverSetAddress(adCode, address, latitude, longitude, 1)
                }
            }
        } else if (requestCode == 5 && resultCode == 1001) {
            data?.let {
                val address = it.getStringExtra("RESULT_ADDRESS").toString()
                val longitude = it.getDoubleExtra("RESULT_LON", 0.0)
                val latitude = it.getDoubleExtra("RESULT_LAT", 0.0)
                val adCode = it.getStringExtra("RESULT_ADCODE").toString()

                if (!AddressUtil.isEmpty(address)) {
                    mViewModel.driverSetAddress(adCode, address, latitude, longitude, 2)
                }
            }
        }
    }

    override fun onDestroy() {
        // 解除注册
        eventReceiver?.let {
            // Both receivers were registered in init, so each one is unregistered here before the
            // base teardown.
            unregisterReceiver(eventReceiver)
        }

        addressReceiver?.let {
            unregisterReceiver(addressReceiver)
        }
        super.onDestroy()
    }

    /**
     * Takes the address string from the broadcast location's extras. When there are no extras or
     * no address key, an empty string is passed on.
     */
    inner class AddressReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val location = intent.getParcelableExtra("location") as Location?
            mViewModel.updateCurrentAddress(location!!.extras?.getString("address", "") ?: "")
        }
    }

    /**
     * 接收广播
     * 1 结束订单 finish
     * 2 刷新车费 pricedetailed.action
     * 3 刷新等候费 waitpricedetailed.action
     */
    inner class OrderEventReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The finish action stops the active navigator, if there is one, before closing, just
            // as command 12288 does.
            if (intent.action == "finish") {
                ServiceLocator.get(OrderStateNotifier::class.java).getNavigator()?.let {
                    it.stopNavi()
                }
                finish()
            } else if (intent.action == "pricedetailed.action") {
                // Every numeric extra arrives as a string. A missing or non-numeric value is shown
                // as 0, formatted to two decimals with the currency suffix.
                mViewModel.mileageFeeText.set("${DistanceUtil2.format((intent.getStringExtra("mileageFee")?.toDoubleOrNull() ?: 0.0), 2)}${getString(R.string.order_yuan)}")

                val mileage = intent.getStringExtra("mileage")?.toDoubleOrNull() ?: 0.0
                val time = intent.getStringExtra("time")?.toDoubleOrNull() ?: 0.0
                val wait_time = intent.getStringExtra("waitTime")?.toDoubleOrNull() ?: 0.0
                val wait_price = intent.getStringExtra("waitPrice")?.toDoubleOrNull() ?: 0.0

                // The wait time is divided by 60 and rounded to a whole number of minutes for
                // display.
                mViewModel.waitTimeText.set(getString(R.string.order_price_remark4) + "${(DistanceUtil2.divide(wait_time, 60.0, 1)).roundToInt()}${context.getString(R.string.order_minute)}${getString(R.string.order_price_remark2)}")
                mViewModel.waitPriceText.set(("${DistanceUtil2.format(wait_price, 2)}${getString(R.string.order_yuan)}"))

                // Mileage under 1 is shown in meters by multiplying by 1000, so 0.35 is shown as
                // 350 meters. From 1 upwards it is shown in the kilometer unit, so 1.2 stays 1.2.
                if (mileage < 1) {
                    mViewModel.mileageText.set(getString(R.string.order_price_remark) + "${DistanceUtil2.format(mileage * 1000, 1)}${context.getString(R.string.public_meter)}${getString(R.string.order_price_remark2)}")
                } else {
                    mViewModel.mileageText.set(getString(R.string.order_price_remark) + "${DistanceUtil2.format(mileage, 1)}${context.getString(R.string.public_kilo2)}${getString(R.string.order_price_remark2)}")
                }
                mViewModel.howFeeText.set(("${DistanceUtil2.format((intent.getStringExtra("howFee")?.toDoubleOrNull() ?: 0.0), 2)}${getString(R.string.order_yuan)}"))

                mViewModel.timeText.set(getString(R.string.order_price_remark3) + "${(DistanceUtil2.divide(time, 60.0, 1)).roundToInt()}${context.getString(R.string.order_minute)}${getString(R.string.order_price_remark2)}")

                // 司机费用
                mViewModel.driverPriceText.set("￥${DistanceUtil2.format((intent.getStringExtra("driverPrice")?.toDoubleOrNull() ?: 0.0), 2)}")

                // The raw price string is passed as is. It is uploaded only when hawkEye is 1, the
                // same switch that gates the trace and onRemainInfo uploads.
                mViewModel.updatePrice(intent.getStringExtra("price"))
                if (ConfigUtils.get(this@SubstituteOrderDetailActivity, "hawkEye", 1) == 1) {
                    mViewModel.uploadPrice(mViewModel.price)
                }
            } else if (intent.action == "waitpricedetailed.action") {
                val waitTime = intent.getStringExtra("waitTime")?.toDoubleOrNull() ?: 0.0
                val waitPrice = intent.getStringExtra("waitPrice")

                // Unlike the formatted fields, the span embeds the raw waitPrice string, so the
                // text shows exactly what the sender put in.
                mViewModel.waitPriceSpan.set(SpannableUtil.colorSpan(application, R.color.public_gray_34c, "${application.getString(R.string.order_substitute_wait_price)}\n￥$waitPrice", waitPrice))
                mViewModel.waitTimeText.set(getString(R.string.order_price_remark4) + "${(DistanceUtil2.divide(waitTime, 60.0, 1)).roundToInt()}${context.getString(R.string.order_minute)}${getString(R.string.order_price_remark2)}")
                mViewModel.waitPriceText.set(("${DistanceUtil2.format((waitPrice?.toDoubleOrNull() ?: 0.0), 2)}${getString(R.string.order_yuan)}"))
            }
        }
    }

    private fun showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = OrderCancleDialog(object : OrderCancleDialog.OnCancelListener {
                override fun onClose() {
                    cancelDialog?.dismiss()
                }

                override fun onConfirm() {
                    // The reason screen opens before this dialog is dismissed. Its result comes
                    // back in onActivityResult under request code 16.
                    openCancelReason()
                    cancelDialog?.dismiss()
                }
            })
        }

        // The isAdded check stops a second show call while the dialog is already on screen.
        if (!cancelDialog!!.isAdded) {
            cancelDialog!!.show(supportFragmentManager)
        }
    }

    private fun openCancelReason() {
        startActivityForResult(Intent(this, OrderCancleReasonActivity::class.java), 16)
    }

    private fun showAddressDialog() {
        if (addressDialog == null) {
            addressDialog = OrderDriverSetAddressDialog()
        }
        // Acts as a toggle: a request while the dialog is showing closes it, and otherwise the
        // dialog opens with the current location and order id.
        if (addressDialog != null && addressDialog!!.isAdded) {
            addressDialog?.dismiss()
        } else {
            addressDialog?.showDialog(supportFragmentManager, mViewModel.location, mViewModel.orderId)
        }
    }

    /**
     * Both locations are required; navigation heads to startLocation, or to endLocation during the trip.
     */
    private fun planRoute() {
        if (mViewModel.startLocation != null && mViewModel.endLocation != null) {
            // orderStage 2 or higher picks endLocation; below 2 it picks startLocation, always
            // starting from the current location.
            ServiceLocator.get(NaviService::class.java).startNavi(this, mViewModel.location, if (mViewModel.orderStage.get() >= 2) mViewModel.endLocation!! else mViewModel.startLocation!!)
        }
    }

    private fun openAddressPicker() {
        // Request code 5 is matched in onActivityResult, which submits the choice as address type
        // 2.
        ServiceLocator.get(NaviService::class.java).chooseAddress(this, mViewModel.location, 5)
    }

    private fun openConfirmBill() {
        val intent = Intent(this, OrderConfirmBillActivity::class.java)
        intent.putExtra("orderId", mViewModel.orderId)
        intent.putExtra("location", mViewModel.location)
        // The bill screen is started as a new task and this activity finishes straight after, so
        // it does not remain behind the bill.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun drawRoute(startLocation: Location?, endLocation: Location?, where: String) {
        navigation?.let {
            // Nothing is drawn when navigation is null or either end is missing.
            if (startLocation != null && endLocation != null) {
                it.showRoute(startLocation!!, endLocation!!, where)
            }
        }
    }

    private fun drawRouteByStep(step: Int) {
        // Both order locations must be known even though each step routes to only one of them.
        if (mViewModel.startLocation != null && mViewModel.endLocation != null) {
            when (step) {
                // Steps 1 and 3 route to startLocation and steps 2 and 4 to endLocation. Steps 1
                // and 4 pass 1 as the first searchRoute argument and steps 2 and 3 pass 2. Any
                // other step does nothing.
                1 -> navigation?.let { it.searchRoute(1, mViewModel.location, mViewModel.startLocation!!) }
                2 -> navigation?.let { it.searchRoute(2, mViewModel.location, mViewModel.endLocation!!) }
                3 -> navigation?.let { it.searchRoute(2, mViewModel.location, mViewModel.startLocation!!) }
                4 -> navigation?.let { it.searchRoute(1, mViewModel.location, mViewModel.endLocation!!) }
            }
        }
    }

    /**
     * Nothing is sent when user is null. Message id 30 carries the distance data, and the
     * service type defaults to 4.
     */
    private fun sendDistanceBroadcast() {
        mViewModel.user?.let {
            val stroke = Sp.Specially(
                    orderId = mViewModel.orderId,
                    id = 30,
                    uid = it.uid.toInt(),
                    type = ConfigUtils.get(application, SpKeys.serviceTypeKey(), 4).toString().toInt(),
                    data = Sp.Data(
                            tenantId = mViewModel.tenantId,
                            pricingModel = mViewModel.pricingModel,
                            agentId = mViewModel.agentId,
                            startTime = mViewModel.startTime,
                            adCode = mViewModel.location.extras?.getString("adcode", "") ?: "",
                            cityCode = mViewModel.cityCode,
                            distance = mViewModel.distance,
                            waitReachTime = ConfigUtils.get(application, "daodaTime", 0).toString().toInt(),
                            hawkEye = ConfigUtils.get(application, "hawkEye", 1).toString().toInt(),
                            lowSpeedDistance = mViewModel.lowSpeedDistance
                    ),
                    driver = 1
            )
            val intent = Intent("senddistance.action")
            // Flag 16 goes with every stroke broadcast in this file except the passenger-info one,
            // which carries no flag.
            intent.putExtra("flag", 16)
            intent.putExtra("stroke", stroke)
            sendBroadcast(intent)
        }
    }

    private fun sendWaitTimeBroadcast() {
        mViewModel.user?.let {
            // Sends only while waiting is switched on (whetherToWait 2, set by command 4104).
            // Message id 31 carries the stored currentWaiTime, which defaults to 0.
            if (ConfigUtils.get(this, "whetherToWait", 1).toString().toInt() == 2) {
                val stroke = Sp.Specially(
                        orderId = mViewModel.orderId,
                        id = 31,
                        uid = it.uid.toInt(),
                        driver = 1,
                        type = ConfigUtils.get(application, SpKeys.serviceTypeKey(), 4).toString().toInt(),
                        data = Sp.Data(
                                waitTime = ConfigUtils.get(application, "currentWaiTime", 0).toString().toInt(),
                                tenantId = mViewModel.tenantId,
                                agentId = mViewModel.agentId,
                                cityCode = mViewModel.cityCode,
                                adCode = mViewModel.location.extras?.getString("adcode", "") ?: ""
                        )
                )

                val intent = Intent("sendwaittime.action")
                intent.putExtra("flag", 16)
                intent.putExtra("stroke", stroke)
                sendBroadcast(intent)
            }
        }
    }

    private fun sendUpdateStrokeBroadcast() {
        // Carries only the flag; the receiver of this action is expected to act on that alone.
        val intent = Intent("cn.seldenor.lpublic.other.JedisForegroundService.StrokeReceiver.Action.UPDATE")
        intent.putExtra("flag", 16)
        sendBroadcast(intent)
    }

    /**
     * Message id 50. Nothing is sent when user is null. time is in whole seconds since the
     * epoch.
     */
    private fun sendPassengerInfo(orderId: Int, remainDistance: Int, remainTime: Int) {
        // The bean is built before the null check, but nothing is broadcast when there is no user.
        val sendpassenger = Sendpassenger.SendpassengerBean(
                id = 50,
                orderId = orderId,
                driver = 1
        )
        mViewModel.user ?: return// 防止空指针
        sendpassenger.uid = mViewModel.user?.uid?.toInt() ?: 0
        sendpassenger.type = ConfigUtils.get(application, SpKeys.serviceTypeKey(), 4).toString().toInt()
        // direction is the value onLocationChanged last wrote into the location extras, and "0"
        // when none has been written yet.
        sendpassenger.data = Sendpassenger.Data(
                speed = mViewModel.location.speed,
                direction = mViewModel.location.extras?.getString("direction", "0") ?: "0",
                distance = remainDistance,
                duration = remainTime,
                strokeStatus = mViewModel.strokeStatus,
                orderStatus = mViewModel.orderStatus,
                price = mViewModel.price,
                lat = mViewModel.location.latitude,
                lon = mViewModel.location.longitude,
                time = System.currentTimeMillis() / 1000
        )
        val intent = Intent("sendpassengerinfo.action")
        intent.putExtra("stroke", sendpassenger)
        sendBroadcast(intent)
    }

    override fun onLocationChanged(latitude: Double, longitude: Double, speed: Float, direction: Float) {
        /** 实时返回的位置信息 */
        if (mViewModel.location.latitude == latitude && mViewModel.location.longitude == longitude) {
            return
        }

        if (LogConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + SubstituteOrderDetailActivity::class.simpleName, "导航定位返回数据-----" + latitude + "---lon---" + longitude)
        }
        // The first moving fix is applied at once. The counter then rises to 1, so the next
        // application comes on the sixth later callback, when it reaches 7 and resets to 1.
        if (locationUpdateCount == 0) {
            // Fields are written straight into the view model's location object, so the broadcasts
            // and route calls read the new values without any copy.
            mViewModel.location.latitude = latitude
            mViewModel.location.longitude = longitude
            mViewModel.location.speed = speed
            mViewModel.location.extras?.putString("direction", direction.toString())// 设置方向
            // The bdnavlocation broadcast goes out only when hawkEye is 0, the opposite of the
            // trace and upload branches.
            if (ConfigUtils.get(this, "hawkEye", 1) == 0) {
                val bdIntent = Intent("bdnavlocation.action")
                bdIntent.putExtra("location", mViewModel.location)
                sendBroadcast(bdIntent)
            }
        }
        locationUpdateCount++
        // 每7次定位回调更新一次位置
        if (locationUpdateCount == 7) {
            locationUpdateCount = 1
            // A moving fix that falls between throttle points is dropped, not stored, so this
            // location can lag the true position by up to five fixes.
            mViewModel.location.latitude = latitude
            mViewModel.location.longitude = longitude
            mViewModel.location.speed = speed
            mViewModel.location.extras?.putString("direction", direction.toString())// 设置方向

            if (ConfigUtils.get(this, "hawkEye", 1) == 0) {
                val bdIntent = Intent("bdnavlocation.action")
                bdIntent.putExtra("location", mViewModel.location)
                sendBroadcast(bdIntent)
            }
        }
    }

    /**
     * Turn instructions are ignored on this screen.
     */
    override fun onRoadTurn(turnID: Int, roadName: String, turnIcon: Bitmap) {}

    /**
     * The values are kept so command 4102 can forward them to the passenger. With hawkEye at 1
     * they are uploaded, and otherwise the mileage manager settles the mileage it billed locally.
     */
    override fun onRemainInfo(remainDistance: Int, remainTime: Int) {
        this.remainDistance = remainDistance
        this.remainTime = remainTime
        // Set on every report, whichever upload branch runs below.
        mViewModel.hasRemainInfo = true
        if (LogConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + SubstituteOrderDetailActivity::class.simpleName, "onRemainInfo-->remainDistance=" + remainDistance + "\t" + "remainTime=" + remainTime)
        }
        if (ConfigUtils.get(this, "hawkEye", 1) == 1) {// 开启hawkEye
            mViewModel.uploadRemainInfo(remainDistance, remainTime)// 剩余距离 剩余时间
        } else {
            mViewModel.mileageManager?.uploadMileage()//里程计费
        }
        // Runs after either upload branch, so the view model's display values follow every report.
        mViewModel.updateRemainInfo(remainDistance, remainTime)
    }
}
