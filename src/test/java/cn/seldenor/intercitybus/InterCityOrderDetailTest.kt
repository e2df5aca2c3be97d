/*
 * Opens InterCityOrderDetailActivity for shift 1 with the driver's position and works through its
 * passenger list against the server. The view model loads the shift's orders, sorts them nearest
 * pickup first, and keeps the items the RecyclerView shows. Each card's buttons send driver
 * operations, and the list reloads until the server's new state appears. The tests also follow a
 * card into navigation and the map toggle. Finally, a location fix is broadcast once per passenger
 * and sent to the server, which reports the distance left. A driver must be signed in before the
 * activity opens, which the @Before step does.
 */
package cn.seldenor.intercitybus

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import cn.seldenor.intercitybus.databinding.IntercityTaskDetailsRecycleItemBinding
import cn.seldenor.intercitybus.ui.InterCityNavOrderDetailActivity
import cn.seldenor.intercitybus.ui.InterCityOrderDetailActivity
import cn.seldenor.intercitybus.ui.InterCityScreens
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.socket.Sendpassenger
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.quaralix.wuudriver.SeedDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A shift's passengers: loading them, each card's actions, the live refresh and the position sent to passengers. */
@RunWith(RobolectricTestRunner::class)
class InterCityOrderDetailTest {
    /**
     * One server per test instance, stopped after each test.
     */
    private val server = SeedDriver.startServer()
    private val app = RuntimeEnvironment.getApplication() as BaseApplication
    private lateinit var screen: InterCityOrderDetailActivity

    @Before
    fun signIn() = SeedDriver.signIn(app)

    @After
    fun stopServer() = server.stop()

    /**
     * The driver's starting position, passed to the activity, against which the pickups are
     * ordered.
     */
    private fun driver() = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.90; longitude = 116.40 }

    private fun openShift(): InterCityOrderDetailActivity {
        val intent = Intent(app, InterCityOrderDetailActivity::class.java)
                .putExtra(InterCityScreens.EXTRA_SHIFT_ID, 1).putExtra(InterCityScreens.EXTRA_LOCATION, driver())
        screen = Robolectric.buildActivity(InterCityOrderDetailActivity::class.java, intent).setup().get()
        // Three stroke items are waited for before any card is read.
        SeedDriver.idleUntil { screen.mViewModel.strokeItems.size == 3 }
        return screen
    }

    /**
     * single throws if the order is missing or listed twice.
     */
    private fun order(id: Int) = screen.mViewModel.orders.single { it.orderId == id }

    private fun card(id: Int): IntercityTaskDetailsRecycleItemBinding {
        val list = screen.mBinding.orderList
        // Laying the list out 4000 px tall makes it bind every card, so each order has a view
        // holder to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        val position = screen.mViewModel.strokeItems.indexOf(order(id))
        // Binds to the card's existing view, returning the binding already attached to it.
        return DataBindingUtil.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /**
     * Exceptions thrown while the list reloads, such as an order briefly missing, count as not
     * done yet rather than failing the test.
     */
    private fun reloadUntil(done: () -> Boolean) = SeedDriver.idleUntil { runCatching(done).getOrDefault(false) }

    @Test
    fun passengersLoadNearestPickupFirstAndRefreshWithOneTimerWhileTheTripRuns() {
        openShift()
        // The list shows pickups nearest first, while orderIdList keeps the ids ascending and
        // comma-joined.
        assertEquals(listOf(103, 101, 102), screen.mViewModel.orders.map { it.orderId })
        assertEquals("101,102,103", screen.mViewModel.orderIdList)
        val events = mutableListOf<Int>()
        // observeForever records every state value even without a lifecycle owner.
        screen.mViewModel.stateLiveData().observeForever { events.add(it) }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The state values are compared as given: one 24610 and one 24611 are expected after four
        // seconds.
        SeedDriver.idleUntil { events.count { it == 24610 } == 1 }
        assertEquals(1, events.count { it == 24611 })
        // No second 24611 arrives in the next 3.5 s, but one does within 5 s more, so a single
        // timer drives the refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(1, events.count { it == 24611 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(2, events.count { it == 24611 })
    }

    @Test
    fun aTripStepsToTheDestinationAndOnlyAPaidOneFinishes() {
        openShift()
        card(101).statusButton.performClick()
        // Each press moves order 101 to the server's next status, and reloadUntil waits for it.
        reloadUntil { order(101).strokeStatus == 100 }
        card(101).statusButton.performClick()
        reloadUntil { order(101).strokeStatus == 110 }
        // The button reads "arrived at destination".
        assertEquals("到达目的地", card(101).statusButton.text.toString())
        card(101).statusButton.performClick()
        // An unpaid trip cannot end: the toast reads "passenger has not paid, cannot end the
        // trip". The server also refuses status 130 when asked directly.
        assertEquals("乘客尚未支付，不能结束行程", ShadowToast.getTextOfLatestToast())
        val user = runBlocking { app.appDatabase().userDao().queryLastUser() }!!
        val refused = SeedDriver.await(app.orderApi().driverOperation(user.tokenType, user.accessToken, "101", "android", 130))
        assertEquals(1, refused.code)

        // Calls the item's click handler directly with 4 instead of pressing the button; order 102
        // then moves on as far as 130.
        order(102).onClickView(4)
        reloadUntil { order(102).strokeStatus == 110 }
        order(102).onClickView(4)
        reloadUntil { order(102).strokeStatus == 130 }
        // The card then reads "completed".
        assertEquals("已完成", card(102).statusButton.text.toString())
    }

    @Test
    fun theDriverPaysForAPassengerAfterTheTip() {
        openShift()
        // The unpaid order's status button is hidden.
        assertEquals(View.GONE, card(103).statusButton.visibility)
        card(103).payButton.performClick()
        val tip = ShadowDialog.getLatestDialog()
        // The tip includes the unpaid price of 50.0 yuan.
        assertTrue(tip.findViewById<android.widget.TextView>(R.id.pay_tip)!!.text.contains("后台下单-未支付-50.0元"))
        tip.findViewById<View>(R.id.pay_confirm)!!.performClick()
        // The price text gains "paid" once the server has taken the payment.
        reloadUntil { order(103).price.get()!!.contains("已支付") }
        assertEquals(View.VISIBLE, card(103).statusButton.visibility)
    }

    @Test
    fun aCancelledOrderLeavesTheShift() {
        openShift()
        card(103).cancelButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the dialog's positive button, 103 leaves the shift.
        reloadUntil { screen.mViewModel.orders.map { it.orderId } == listOf(101, 102) }
        // Order 102's card offers no cancel button.
        assertEquals(View.GONE, card(102).cancelButton.visibility)
    }

    @Test
    fun theCallButtonDialsThePassenger() {
        openShift()
        card(103).callButton.performClick()
        assertEquals("tel:13900000103", shadowOf(screen).nextStartedActivity.data.toString())
    }

    @Test
    fun navigationPlansTheRouteToThePickup() {
        openShift()
        card(103).navigateButton.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        // The started intent is fed to a new activity to check what navigation shows.
        val navigation = Robolectric.buildActivity(InterCityNavOrderDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("赵同学", navigation.binding.passengerName.text.toString())
        // The distance reads "about 3.3 km" and the status "navigating, heading to" the pickup.
        assertEquals("约 3.3 公里", navigation.binding.distanceText.text.toString())
        assertEquals("正在导航，前往 永定门外", navigation.binding.naviStatus.text.toString())

        // Without the start latitude the route cannot be planned, and the status reads "route
        // planning failed".
        intent.removeExtra(InterCityNavOrderDetailActivity.EXTRA_FROM_LAT)
        val nowhere = Robolectric.buildActivity(InterCityNavOrderDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("路线规划失败", nowhere.binding.naviStatus.text.toString())
    }

    @Test
    fun aCardTogglesBetweenTheMapAndTheList() {
        openShift()
        // "Map view" turns into "List view" after a tap. The tap also shows the map panel, listing
        // the passengers numbered in their sorted order.
        assertEquals("地图显示", card(103).toggleText.text.toString())
        card(103).toggleText.performClick()
        assertEquals(View.VISIBLE, screen.mBinding.mapPanel.visibility)
        assertEquals("1. 赵同学  永定门外\n2. 王女士  北京南站东广场\n3. 李先生  天津站", screen.mBinding.mapPanel.text.toString())
        assertEquals("列表显示", card(103).toggleText.text.toString())
        assertEquals(View.VISIBLE, card(103).detailPanel.visibility)
        card(103).toggleText.performClick()
        assertEquals(View.GONE, screen.mBinding.mapPanel.visibility)
    }

    @Test
    fun eachFixIsBroadcastPerPassengerAndTheServerTellsTheDistanceLeft() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openShift()
        // The fix is 0.03° south of the start and carries the current time.
        val fix = driver().apply { latitude = 39.87; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        // One broadcast per passenger, three in all.
        SeedDriver.idleUntil { shadowOf(app).broadcastIntents.size == 3 }

        val strokes = shadowOf(app).broadcastIntents.map {
            assertEquals("sendpassengerinfo.action", it.action)
            it.getSerializableExtra("stroke") as Sendpassenger.SendpassengerBean
        }
        val stroke = strokes.last()
        // Broadcasts follow the same nearest-first order.
        assertEquals(listOf(103, 101, 102), strokes.map { it.orderId })
        assertEquals(6, stroke.type)
        assertEquals(100, stroke.data!!.strokeStatus)
        assertEquals("0", stroke.data!!.direction)
        val user = runBlocking { app.appDatabase().userDao().queryLastUser() }!!
        // The last broadcast's fields are sent to the server, which answers with the metres left.
        val left = SeedDriver.await(app.orderApi().sendPassengerInfo(user.tokenType, user.accessToken, stroke.orderId,
                stroke.data!!.lat, stroke.data!!.lon, stroke.data!!.speed, stroke.data!!.direction, stroke.data!!.time))
        // The answer is checked against the Baidu map SDK's DistanceUtil from the fix to 39.136,
        // 117.21, within 500 m.
        assertEquals(DistanceUtil.getDistance(LatLng(39.87, 116.40), LatLng(39.136, 117.21)), left.data!!, 500.0)
    }
}
