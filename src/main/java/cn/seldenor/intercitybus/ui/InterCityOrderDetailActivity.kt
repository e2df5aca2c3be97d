/*
 * Drives one shift's passenger list through the order detail view model. The first position, from
 * the extra or a GPS fix, loads the orders, and later fixes go to startStroke. The view model
 * answers through onCommand. Some commands push its orders into the shared view model's LiveData,
 * which this screen observes to redraw the stop list. Card actions resolve their order through
 * currentOrderId, and cancel and driver payment ask first in a dialog.
 */
package cn.seldenor.intercitybus.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.common.util.ToastUtils
import cn.seldenor.intercitybus.R
import cn.seldenor.intercitybus.databinding.IntercityDataNullBinding
import cn.seldenor.intercitybus.databinding.IntercityDialogDriverPayBinding
import cn.seldenor.intercitybus.databinding.IntercityOrderDetailBinding
import cn.seldenor.intercitybus.viewmode.InterCityOrderDetailsViewModel
import cn.seldenor.intercitybus.viewmode.InterCitySharedViewModel
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import cn.seldenor.order.ui.OrderBaseActivity

/**
 * The passengers of one of the driver's shifts ([InterCityScreens.EXTRA_SHIFT_ID]): their cards,
 * nearest first, and the stops in route order in the map's place. The orders load once the driver's
 * position is known (the [InterCityScreens.EXTRA_LOCATION] extra, else the first GPS fix); each later
 * fix is sent on to the passengers. Before departure the arrive button moves the whole shift to the
 * pickup. The cards' actions step a trip, take payment, cancel, call and navigate.
 */
class InterCityOrderDetailActivity : OrderBaseActivity<InterCityOrderDetailsViewModel, IntercityOrderDetailBinding>() {
    /**
     * Created lazily in this activity's scope. Its orders LiveData carries the orders from
     * onCommand to showStops.
     */
    private val shared by lazy { ViewModelProvider(this).get(InterCitySharedViewModel::class.java) }
    /**
     * Backed by strokeItems, so the cards change when that list is cleared or the adapter is
     * notified.
     */
    private val adapter by lazy { BindingRecycleViewAdapter(mViewModel.strokeItems) }
    private val locationListener = LocationListener { onLocation(it) }
    private var shiftId = 0

    override fun getLayout(): Int = R.layout.intercity_order_detail

    override fun init() {
        shiftId = intent.getIntExtra(InterCityScreens.EXTRA_SHIFT_ID, 0)
        mBinding.orderList.layoutManager = LinearLayoutManager(this)
        mBinding.orderList.adapter = adapter
        // The empty view is inflated once into its container and stays hidden until the command
        // that clears the cards.
        DataBindingUtil.inflate<IntercityDataNullBinding>(layoutInflater, R.layout.intercity_data_null, mBinding.emptyContainer, true)
        mBinding.emptyContainer.visibility = View.GONE
        // Acts on every order of the shift at once, passing orderIdList as a single argument.
        mBinding.arriveButton.setOnClickListener { mViewModel.driverOperation(90, mViewModel.orderIdList) }
        shared.orders.observe(this, Observer { showStops(it) })
        // Updates are requested only if fine location is already granted. They come from GPS about
        // every 5 seconds, with no minimum movement.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            (getSystemService(LOCATION_SERVICE) as LocationManager)
                    .requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0f, locationListener)
        }
    }

    override fun initData() {
        intent.getParcelableExtra<Location>(InterCityScreens.EXTRA_LOCATION)?.let { onLocation(it) }
    }

    private fun onLocation(location: Location) {
        // Whichever position comes first, the extra or a GPS fix, loads the orders. Every later
        // position is passed to startStroke instead.
        val first = mViewModel.currentLocation == null
        mViewModel.currentLocation = location
        if (first) {
            mViewModel.getOrderList(shiftId)
        } else {
            mViewModel.startStroke(location)
        }
    }

    private fun showStops(orders: ObservableArrayList<InterCityOrderDetailsViewModel.OrderItem>) {
        // Builds one line per order, numbered from 1. Below status 100 the line names the pickup,
        // and from 100 on the drop-off: status 50 shows the origin, 120 the destination.
        mBinding.mapPanel.text = orders.mapIndexed { index, order ->
            "${index + 1}. ${order.passengerName.get()}  ${if (order.strokeStatus < 100) order.origin.get() else order.destination.get()}"
        }.joinToString("\n")
    }

    private fun currentOrder(): InterCityOrderDetailsViewModel.OrderItem? =
            mViewModel.orders.firstOrNull { it.orderId == mViewModel.currentOrderId }

    override fun onCommand(command: Int) {
        when (command) {
            24609 -> {
                // Clearing the cards and hiding the arrive button and the map leaves only the
                // empty view.
                mViewModel.strokeItems.clear()
                mBinding.arriveButton.visibility = View.GONE
                mBinding.mapPanel.visibility = View.GONE
                mBinding.emptyContainer.visibility = View.VISIBLE
            }
            24610 -> mBinding.emptyContainer.visibility = View.GONE
            // Posting the orders to the shared LiveData redraws the stop list through the observer
            // set in init.
            24594, 24595 -> shared.orders.value = mViewModel.orders
            24596 -> mBinding.arriveButton.visibility = View.VISIBLE
            24597 -> mBinding.arriveButton.visibility = View.GONE
            24583, 24611 -> mViewModel.getOrderList(shiftId)
            24599 -> ToastUtils.show(this, getString(R.string.intercity_operation_failed))
            24577, 24578 -> {
                mBinding.mapPanel.visibility = if (command == 24577) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()
            }
            24579 -> currentOrder()?.let { navigateTo(it) }
            24598 -> ToastUtils.show(this, getString(R.string.intercity_not_navigable))
            24584 -> mViewModel.selectedMobile?.let { callPhone(it) }
            8224 -> currentOrder()?.let { confirmCancel(it) }
            8225 -> currentOrder()?.let { confirmDriverPays(it) }
        }
    }

    private fun navigateTo(order: InterCityOrderDetailsViewModel.OrderItem) {
        // The target is the pickup point below status 100 and the drop-off from then on, matching
        // the stop list.
        val toPickup = order.strokeStatus < 100
        val from = mViewModel.currentLocation
        startActivity(Intent(this, InterCityNavOrderDetailActivity::class.java)
                .putExtra(InterCityNavOrderDetailActivity.EXTRA_PASSENGER, order.passengerName.get())
                .putExtra(InterCityNavOrderDetailActivity.EXTRA_ADDRESS, if (toPickup) order.origin.get() else order.destination.get())
                .putExtra(InterCityNavOrderDetailActivity.EXTRA_TO_LAT, (if (toPickup) order.outLat else order.offLat).toDouble())
                .putExtra(InterCityNavOrderDetailActivity.EXTRA_TO_LON, (if (toPickup) order.outLon else order.offLon).toDouble())
                .putExtra(InterCityNavOrderDetailActivity.EXTRA_FROM_LAT, from?.latitude ?: Double.NaN)
                .putExtra(InterCityNavOrderDetailActivity.EXTRA_FROM_LON, from?.longitude ?: Double.NaN))
    }

    private fun confirmCancel(order: InterCityOrderDetailsViewModel.OrderItem) {
        AlertDialog.Builder(this)
                .setMessage(R.string.intercity_cancel_order_tip)
                .setNegativeButton(R.string.public_cancel, null)
                .setPositiveButton(R.string.intercity_confirm) { _, _ ->
                    mViewModel.driverOperation(CANCELLED, order.orderId.toString())
                }
                .show()
    }

    private fun confirmDriverPays(order: InterCityOrderDetailsViewModel.OrderItem) {
        val tip = IntercityDialogDriverPayBinding.inflate(layoutInflater, null, false)
        // The dialog is created before the listeners are set, because they need it to dismiss
        // themselves.
        val dialog = AlertDialog.Builder(this).setView(tip.root).create()
        tip.payTip.text = getString(R.string.intercity_driver_pay_tip, order.price.get())
        tip.payCancel.setOnClickListener { dialog.dismiss() }
        tip.payConfirm.setOnClickListener {
            dialog.dismiss()
            // The payment starts only after the dialog closes; the cancel button just closes it.
            mViewModel.initDrivePay()
        }
        dialog.show()
    }

    override fun onDestroy() {
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(locationListener)
        super.onDestroy()
    }

    companion object {
        const val CANCELLED = 134
    }
}
