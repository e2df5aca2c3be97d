/*
 * Runs the special-car home page: a list of order rows fed by the view model's orderList, plus the
 * driver's position. The position is seeded from the last GPS fix and then updated by the location
 * service's broadcasts. Numeric commands from the base fragment start or stop the order polling,
 * poll once, show a toast, or open the robbed order's detail, either directly or after a dialog.
 * The broadcast receiver is registered in init and unregistered in onDestroyView, and the rob
 * timer is stopped whenever a detail screen is opened or the business type leaves 0.
 */
package cn.seldenor.mspecially.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.common.util.ToastUtils
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import cn.seldenor.mspecially.R
import cn.seldenor.mspecially.SpeciallyOrderDetailActivity
import cn.seldenor.mspecially.databinding.SpeciallyFragmentMainBinding
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel
import cn.seldenor.order.base.ViewPagerOrderBaseFragment
import cn.seldenor.order.dialog.OrderOrderRunningDialog
import kotlinx.coroutines.launch

/**
 * The special-car home page (service type 2): the running order's tip and the orders to grab,
 * polled near the driver's position and read aloud; a grabbed or tapped order opens its detail.
 * The position comes from the last GPS fix and the location service's broadcasts.
 */
class SpeciallyMainFragment : ViewPagerOrderBaseFragment<SpeciallyMainViewModel, SpeciallyFragmentMainBinding>() {

    /**
     * Each location-service broadcast carries a Location under "location"; one without that extra
     * is ignored.
     */
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getParcelableExtra<Location>("location")?.let { mViewModel.setCurrentLocation(it) }
        }
    }

    override fun getLayout(): Int = R.layout.specially_fragment_main

    @SuppressLint("MissingPermission")
    override fun init() {
        mBinding.rvOrders.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is given the view model's orderList, so the rows come from that list.
        mBinding.rvOrders.adapter = BindingRecycleViewAdapter(mViewModel.orderList)
        val locations = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getLastKnownLocation can return null, for example with no recent GPS fix, and then the
        // position waits for the first broadcast.
        locations.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { mViewModel.setCurrentLocation(it) }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the registration is
        // paired with the unregister in onDestroyView.
        ContextCompat.registerReceiver(requireContext(), locationReceiver,
                IntentFilter(LocationForegroundService.ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        mViewModel.getBizTypeObservable().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Any non-zero business type stops the rob timer; a change back to 0 does not
                // restart it here.
                if (mViewModel.getBizType() != 0) mViewModel.disposeRobTimer()
            }
        })
    }

    override fun initData() {
        mViewModel.initVoiceHelper()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the order mode each time the page resumes, including when returning from the
        // order detail.
        mViewModel.loadOrderMode()
    }

    override fun onCommand(command: Int) {
        super.onCommand(command)
        when (command) {
            // Polling starts only when the business type is 0 and no disposables exist, so a
            // repeated command does not start a second timer.
            4097, 4101 -> if (mViewModel.getBizType() == 0 && mViewModel.getDisposables() == null) mViewModel.initSpecialRob()
            4099 -> {
                // The timer is stopped before the mode is reloaded.
                mViewModel.disposeRobTimer()
                mViewModel.loadOrderMode()
            }
            4103 -> pollNow()
            4102 -> ToastUtils.show(requireContext(), R.string.specially_appointment_soon)
            // Does nothing when no robbed order id is known.
            4098 -> mViewModel.getRobbedOrderId()?.let { openOrder(it) }
            // The dialog shows the origin and destination addresses; its callback opens the
            // captured order id.
            4100 -> mViewModel.getRobbedOrderId()?.let { orderId ->
                OrderOrderRunningDialog(mViewModel.getOriginAddress(), mViewModel.getDestinationAddress()) {
                    openOrder(orderId)
                }.show(childFragmentManager, OrderOrderRunningDialog::class.java.name)
            }
        }
    }

    private fun pollNow() {
        // Runs one poll in viewModelScope, so it is cancelled if the view model is cleared.
        mViewModel.viewModelScope.launch { mViewModel.robSpecialOrder() }
    }

    private fun openOrder(orderId: Int) {
        // Stopping the timer first means no poll runs from this page while the detail is open;
        // onResume reloads the mode on return.
        mViewModel.disposeRobTimer()
        val intent = Intent(requireContext(), SpeciallyOrderDetailActivity::class.java)
        intent.putExtra("orderId", orderId)
        // The detail screen gets the current position alongside the order id.
        intent.putExtra("location", mViewModel.getCurrentLocation())
        startActivity(intent)
    }

    override fun onDestroyView() {
        // Unregistered before super so the context that registered the receiver in init is still
        // reachable.
        requireContext().unregisterReceiver(locationReceiver)
        super.onDestroyView()
    }
}
