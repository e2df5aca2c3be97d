/*
 * Draws a straight line between two points on a Baidu map and, during navigation, follows the
 * app's location broadcasts toward a target. Each fix is reported to the host activity together
 * with the remaining metres and seconds. startNavi registers the broadcast receiver and records
 * this fragment in OrderStateNotifier. stopNavi undoes both, and it runs again on arrival and in
 * onDestroy, so a caller can stop navigation at any time without checking state first.
 */
package app.timer.navi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.locator.ServiceLocator
import app.timer.service.OrderStateNotifier
import cn.seldenor.lpublic.other.LocationForegroundService
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import kotlin.math.roundToInt

/**
 * The order screens' map and navigation fragment: draws the leg from one point to another on the
 * map and, while navigating, follows the app's location feed to the target, telling the hosting
 * activity (a [NavigationListener]) where the driver is, what remains and when the target is
 * reached. Mode 1 is on foot, mode 2 by car.
 */
class LoadingDialog : Fragment() {
    private var mapView: MapView? = null
    private var target: Location? = null
    private var receiver: BroadcastReceiver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            MapView(inflater.context).also { mapView = it }

    /**
     * Always draws in mode 2 and reports nothing to the host; the place text becomes the map
     * view's accessibility description.
     */
    fun showRoute(start: Location, end: Location, where: String) {
        draw(2, start, end)
        mapView?.contentDescription = where
    }

    /**
     * A null start returns without drawing. Time is the straight-line distance over the mode's
     * fixed speed: 1000 m gives 1000/8 = 125 s in mode 2 and 1000/1.2 ≈ 833 s in mode 1. A mode
     * other than 1 or 2 makes getValue throw NoSuchElementException.
     */
    fun searchRoute(mode: Int, from: Location?, to: Location) {
        from ?: return
        val distance = draw(mode, from, to)
        host()?.onRemainInfo(distance.roundToInt(), (distance / SPEEDS.getValue(mode)).roundToInt())
    }

    fun startNavi(from: Location?, to: Location) {
        // Clears any earlier session first, so at most one receiver is registered and the old
        // target no longer counts.
        stopNavi()
        // The target is set before the receiver exists; onLocation ignores fixes whenever it is
        // null.
        target = to
        searchRoute(2, from, to)
        val feed = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                (intent.getParcelableExtra("location") as Location?)?.let { onLocation(it) }
            }
        }
        receiver = feed
        // Not exported, so only broadcasts sent within the app reach this receiver.
        ContextCompat.registerReceiver(requireContext(), feed, IntentFilter(LocationForegroundService.ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        ServiceLocator.get(OrderStateNotifier::class.java).setNavigator(this)
    }

    fun stopNavi() {
        receiver?.let { context?.unregisterReceiver(it) }
        receiver = null
        target = null
        val notifier = ServiceLocator.get(OrderStateNotifier::class.java)
        // Clears the notifier only if it still points here, so an older fragment stopping does not
        // erase a newer fragment's registration.
        if (notifier.getNavigator() === this) notifier.setNavigator(null)
    }

    override fun onDestroy() {
        stopNavi()
        super.onDestroy()
    }

    private fun onLocation(location: Location) {
        val to = target ?: return
        host()?.onLocationChanged(location.latitude, location.longitude, location.speed, location.bearing)
        val remain = DistanceUtil.getDistance(LatLng(location.latitude, location.longitude), LatLng(to.latitude, to.longitude))
        // Below 1 m/s the reported speed is replaced by the car speed, so a standstill gives a
        // finite time: 400 m remaining gives 400/8 = 50 s instead of a division by zero.
        val speed = if (location.speed >= 1f) location.speed.toDouble() else SPEEDS.getValue(2)
        host()?.onRemainInfo(remain.roundToInt(), (remain / speed).roundToInt())
        // Within 30 m counts as arrival. stopNavi runs before onNaviEnd, so the host gets no
        // further updates after the end.
        if (remain <= ARRIVED_METRES) {
            stopNavi()
            host()?.onNaviEnd()
        }
    }

    private fun draw(mode: Int, from: Location, to: Location): Double {
        val start = LatLng(from.latitude, from.longitude)
        val end = LatLng(to.latitude, to.longitude)
        mapView?.map?.let {
            // Clearing first leaves only the newest leg on the map.
            it.clear()
            it.addOverlay(PolylineOptions().points(listOf(start, end)).color(COLORS.getValue(mode)).width(8))
        }
        // Straight-line metres, returned even when the map view has not been created.
        return DistanceUtil.getDistance(start, end)
    }

    /**
     * Null when the activity does not implement NavigationListener, which silences every report.
     */
    private fun host(): NavigationListener? = activity as? NavigationListener

    companion object {
        private const val ARRIVED_METRES = 30.0
        private val SPEEDS = mapOf(1 to 1.2, 2 to 8.0)
        private val COLORS = mapOf(1 to 0xFF2BB673.toInt(), 2 to 0xFF3385FF.toInt())
    }
}
