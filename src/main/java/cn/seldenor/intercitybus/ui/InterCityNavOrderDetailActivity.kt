/*
 * Reads the passenger's name, the target address and both points from the intent extras, and shows
 * the straight-line distance between the points. It then asks the Baidu route plan manager to plan
 * a route from the driver's point to the target. The manager reports progress as messages to
 * planHandler, which turns each message into the status line.
 */
package cn.seldenor.intercitybus.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import cn.seldenor.intercitybus.R
import cn.seldenor.intercitybus.databinding.IntercityActivityNvOrderDetailBinding
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBNRoutePlanManager

/**
 * The navigation to a passenger: who, where to and how far, and the route from the driver's
 * position there, planned by the Baidu navigation SDK; once it is ready to guide, the screen says so.
 */
class InterCityNavOrderDetailActivity : AppCompatActivity() {
    lateinit var binding: IntercityActivityNvOrderDetailBinding

    /**
     * Bound to the main looper, so plan messages touch views on the UI thread. binding is assigned
     * in onCreate before planning starts, so it is set when the messages arrive.
     */
    private val planHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_START -> binding.naviStatus.setText(R.string.intercity_route_planning)
                IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED -> binding.naviStatus.setText(R.string.intercity_route_failed)
                // The success text embeds the target address already shown on screen.
                IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_SUCCESS ->
                    binding.naviStatus.text = getString(R.string.intercity_navigating, binding.targetAddress.text)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntercityActivityNvOrderDetailBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // A missing coordinate extra defaults to NaN.
        val from = LatLng(intent.getDoubleExtra(EXTRA_FROM_LAT, Double.NaN), intent.getDoubleExtra(EXTRA_FROM_LON, Double.NaN))
        val to = LatLng(intent.getDoubleExtra(EXTRA_TO_LAT, Double.NaN), intent.getDoubleExtra(EXTRA_TO_LON, Double.NaN))
        binding.passengerName.text = intent.getStringExtra(EXTRA_PASSENGER)
        binding.targetAddress.text = intent.getStringExtra(EXTRA_ADDRESS)
        val metres = DistanceUtil.getDistance(from, to)
        // The distance row is filled only when the distance is a number. For example, 12345 metres
        // shows as 12.3, between the two order strings.
        if (!metres.isNaN()) {
            binding.distanceText.text = getString(R.string.order_about) + " " +
                    String.format("%.1f", metres / 1000) + " " + getString(R.string.order_kilo)
        }
        // The start node is the driver's point. The end node also carries the shown address as its
        // name.
        val nodes = listOf(
                BNRoutePlanNode.Builder().latitude(from.latitude).longitude(from.longitude).build(),
                BNRoutePlanNode.Builder().latitude(to.latitude).longitude(to.longitude)
                        .name(binding.targetAddress.text.toString()).build())
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(nodes,
                IBNRoutePlanManager.RoutePlanPreference.ROUTE_PLAN_PREFERENCE_DEFAULT, null, planHandler)
    }

    companion object {
        const val EXTRA_PASSENGER = "passenger"
        const val EXTRA_ADDRESS = "address"
        const val EXTRA_FROM_LAT = "fromLat"
        const val EXTRA_FROM_LON = "fromLon"
        const val EXTRA_TO_LAT = "toLat"
        const val EXTRA_TO_LON = "toLon"
    }
}
