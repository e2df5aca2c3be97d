/*
 * Tests the designated-driver order detail activity: its three slide stages, its click codes, its
 * location feeds and the fares the server returns. open() signs in only on the first open of a
 * test, stores service type 4 in config, passes the order id and a location, and waits until the
 * order info has loaded. Every controller is kept in screens, so @After destroys each opened
 * activity before stopping the server, while screen and vm always point at the latest one. slide()
 * mimics a full drag and release, info() re-reads the order from the server with the last stored
 * user, and broadcasts() filters the intents the app has sent. Together they let each test check
 * server state and broadcasts, not only the UI.
 */
package cn.seldenor.msubstitute

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import app.locator.ServiceLocator
import app.timer.config.SpKeys
import app.timer.core.utils.ConfigUtils
import app.timer.provider.LocationPickerActivity
import app.timer.service.OrderStateNotifier
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.jedis.Sp
import cn.seldenor.lpublic.data.socket.Sendpassenger
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.order.ui.OrderCancleReasonActivity
import cn.seldenor.order.ui.OrderConfirmBillActivity
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.quaralix.wuudriver.SeedDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlin.math.roundToInt

/** The designated-driver order screen, each test from the screen as MainActivity opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubstituteOrderDetailTest {
    private val server = SeedDriver.startServer()
    private val app = RuntimeEnvironment.getApplication() as BaseApplication
    /**
     * Holds every activity opened in a test, including reopened ones, so stopServer can destroy
     * all of them.
     */
    private val screens = mutableListOf<ActivityController<SubstituteOrderDetailActivity>>()
    private lateinit var screen: SubstituteOrderDetailActivity
    /**
     * A getter, so after a second open() vm refers to the new screen's view model.
     */
    private val vm get() = screen.mViewModel

    @After
    fun stopServer() {
        screens.forEach { it.destroy() }
        server.stop()
    }

    /**
     * The extras carry an adcode and an address, which the screen reads from location broadcasts,
     * for example as currentAddressField.
     */
    private fun at(lat: Double, lon: Double, address: String = "") = Location("gps").apply {
        latitude = lat
        longitude = lon
        extras = Bundle().apply { putString("adcode", "440309"); putString("address", address) }
    }

    private fun open(orderId: Int) {
        // Signing in happens only for the first screen of a test, so reopening an order keeps the
        // same user.
        if (screens.isEmpty()) SeedDriver.signIn(app)
        // Service type 4 is stored before the activity is built so that it is present when the
        // activity starts; opensTheOrderAndShowsItsStage then reads the running order for type 4
        // from the server.
        ConfigUtils.put(app, SpKeys.serviceTypeKey(), 4)
        val intent = Intent(app, SubstituteOrderDetailActivity::class.java)
                .putExtra("orderId", orderId).putExtra("location", at(22.640151, 114.037313))
        screens.add(Robolectric.buildActivity(SubstituteOrderDetailActivity::class.java, intent).setup())
        screen = screens.last().get()
        SeedDriver.idleUntil { vm.orderInfo != null }
    }

    private fun slide(bar: SeekBar) {
        // Sets progress to max and then fires onStopTrackingTouch, as a user releasing the bar at
        // its end. The activity reacts on release, not on each progress change.
        bar.progress = bar.max
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    /**
     * queryLastUser runs inside runBlocking, so the user is loaded on the test thread before the
     * order is fetched with its token.
     */
    private fun info(orderId: Int) = runBlocking { app.appDatabase().userDao().queryLastUser() }!!.let {
        SeedDriver.await(app.orderApi().getSubstituteOrderInfo(it.tokenType, it.accessToken, orderId)).data!!
    }

    private fun picked(address: String, lat: Double, lon: Double, adCode: String) = Intent()
            .putExtra("RESULT_ADDRESS", address).putExtra("RESULT_LAT", lat).putExtra("RESULT_LON", lon).putExtra("RESULT_ADCODE", adCode)

    /**
     * Robolectric records every broadcast the app sends; this keeps only those with the given
     * action.
     */
    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }

    /**
     * Advances the main looper by the given seconds. idle(0) runs only the tasks already due.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun opensTheOrderAndShowsItsStage() {
        open(4001)
        assertEquals(4001, SeedDriver.await(app.orderApi().getOrderRunning(vm.user!!.tokenType, vm.user!!.accessToken, 4)).data!!.orderId)
        assertEquals("龙华文化广场", vm.startAddressField.get())
        assertEquals("福田站", vm.destinationAddressField.get())
        assertEquals("13900000004", vm.phone)
        // At stage 0 only the start bar shows; the end bar is GONE.
        assertEquals(View.VISIBLE, screen.mBinding.seekbarStart.visibility)
        assertEquals(View.GONE, screen.mBinding.seekbarEnd.visibility)
    }

    @Test
    fun slideOneArrivesAtThePickupAndDrawsTheWayThere() {
        open(4001)
        slide(screen.mBinding.seekbarStart)
        SeedDriver.idleUntil { vm.orderStage.get() == 1 }
        // After the first slide the server's strokeStatus for the order is 100, and the go-on bar
        // is shown.
        assertEquals(100, info(4001).strokeStatus)
        assertEquals(View.VISIBLE, screen.mBinding.seekbarGoOn.visibility)
    }

    @Test
    fun slideTwoWithoutDestinationAsksForOneThenStartsTheTrip() {
        open(4002)
        // Order 4002 has no destination, so the second slide opens the address dialog instead of
        // starting the trip. The picker uses request code 2, and its result moves the order to
        // stage 2 with strokeStatus 110.
        slide(screen.mBinding.seekbarGoOn)
        screen.supportFragmentManager.executePendingTransactions()
        screen.addressDialog!!.dialog!!.findViewById<Button>(cn.seldenor.order.R.id.btn_confirm)!!.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(2, picker.requestCode)
        shadowOf(screen).receiveResult(picker.intent, 1001, picked("福田站", 22.53766, 114.05692, "440304"))
        SeedDriver.idleUntil { vm.orderStage.get() == 2 }
        assertEquals("福田站", info(4002).destination!!.address)
        assertEquals(110, info(4002).strokeStatus)
    }

    @Test
    fun slideThreeEndsTheTripAndOpensTheBill() {
        open(4003)
        slide(screen.mBinding.seekbarEnd)
        SeedDriver.idleUntil { screen.isFinishing }
        // Ending the trip sends exactly one updateStatus broadcast, carrying strokeStatus 130. The
        // bill for 4003 then totals "39.00元".
        assertEquals(130, broadcasts("updateStatus").single().getIntExtra("strokeStatus", 0))
        val bill = shadowOf(screen).nextStartedActivity
        assertEquals(OrderConfirmBillActivity::class.java.name, bill.component!!.className)
        assertEquals(4003, bill.getIntExtra("orderId", 0))
        val user = runBlocking { app.appDatabase().userDao().queryLastUser() }!!
        val lines = SeedDriver.await(app.orderApi().getOrderBill(user.tokenType, user.accessToken, 4003)).data!!
        assertEquals("39.00元", lines.last().textPrice)
    }

    @Test
    fun cancelGoesThroughTheDialogAndTheReason() {
        open(4001)
        // Click code 3 starts the cancel flow. A personal reason (isPersonal 1) ends with
        // orderStatus 8 both in the result intent and on the server.
        vm.onClick(3)
        screen.supportFragmentManager.executePendingTransactions()
        screen.cancelDialog!!.dialog!!.findViewById<Button>(cn.seldenor.order.R.id.btn_confirm)!!.performClick()
        val reason = shadowOf(screen).nextStartedActivityForResult
        assertEquals(OrderCancleReasonActivity::class.java.name, reason.intent.component!!.className)
        shadowOf(screen).receiveResult(reason.intent, Activity.RESULT_OK,
                Intent().putExtra("orderCancleReason", "车辆故障").putExtra("isPersonal", 1))
        SeedDriver.idleUntil { screen.isFinishing }
        assertEquals(8, shadowOf(screen).resultIntent.getIntExtra("orderStatus", 0))
        assertEquals(8, info(4001).orderStatus)
    }

    @Test
    fun navigationHeadsToTheDestinationDuringTheTrip() {
        open(4003)
        // Click code 1 starts navigation. A location broadcast then sets remainDistance to the
        // straight-line distance from that point to the order's destination, rounded to whole
        // metres.
        vm.onClick(1)
        val here = at(22.6, 114.04)
        app.sendBroadcast(Intent(LocationForegroundService.ACTION).putExtra("location", here))
        idle(0)
        val toEnd = DistanceUtil.getDistance(LatLng(here.latitude, here.longitude), LatLng(22.53766, 114.05692))
        assertEquals(toEnd.roundToInt(), screen.remainDistance)
    }

    @Test
    fun callDialsTheCustomer() {
        open(4001)
        // Click code 2 starts a dial intent with the customer's number as a tel: URI.
        vm.onClick(2)
        assertEquals("tel:13900000004", shadowOf(screen).nextStartedActivity.data.toString())
    }

    @Test
    fun priceDetailShowsAndHides() {
        open(4003)
        // Click code 4 toggles priceDetailShow between 1 and 0.
        vm.onClick(4)
        assertEquals(1, vm.priceDetailShow.get())
        vm.onClick(4)
        assertEquals(0, vm.priceDetailShow.get())
    }

    @Test
    fun addressPanelCollapsesAndExpands() {
        open(4001)
        // Click code 6 hides the address panel and sets the bottom height to order_125; a second
        // click shows the panel and sets it to order_185.
        vm.onClick(6)
        assertEquals(View.GONE, screen.mBinding.llAddress.visibility)
        assertEquals(screen.resources.getDimensionPixelSize(R.dimen.order_125), vm.bottomHeight.get())
        vm.onClick(6)
        assertEquals(View.VISIBLE, screen.mBinding.llAddress.visibility)
        assertEquals(screen.resources.getDimensionPixelSize(R.dimen.order_185), vm.bottomHeight.get())
    }

    @Test
    fun waitingCountsTheSecondsAndTellsThePassengerTheFee() {
        open(4002)
        // Click code 7 is pressed twice with 2 s between them. The latest wait-time broadcast then
        // carries id 31 and waitTime 2.
        vm.onClick(7)
        idle(2)
        vm.onClick(7)
        idle(5)
        val stroke = broadcasts("sendwaittime.action").last().getSerializableExtra("stroke") as Sp.Specially
        assertEquals(31 to 2, stroke.id to stroke.data.waitTime)
        val user = vm.user!!
        // Reporting 660 s of waiting to the server gives a wait price of "1.00";
        // theFareFollowsTheTariff shows 900 s giving "5.00".
        val fare = SeedDriver.await(app.orderApi().reportSubstituteStroke(user.tokenType, user.accessToken, 4002, 31, 0.0, 0.0, 660)).data!!
        assertEquals("1.00", fare["waitPrice"])
    }

    @Test
    fun theDestinationChangesDuringTheTripThroughThePicker() {
        open(4003)
        // Click code 8 starts the location picker for a result. The test builds the picker from
        // that same intent, searches for a place, picks the first row and hands the picker's
        // result code and intent back to the screen.
        vm.onClick(8)
        val request = shadowOf(screen).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, request.intent).setup().get()
        idle(0)
        picker.findViewById<android.widget.EditText>(android.R.id.edit)!!.setText("世界之窗")
        picker.findViewById<Button>(android.R.id.button1)!!.performClick()
        idle(0)
        val list = picker.findViewById<android.widget.ListView>(android.R.id.list)!!
        list.performItemClick(list, 0, 0)
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        SeedDriver.idleUntil { vm.destinationAddressField.get() == "世界之窗" }
        // The chosen place's latitude reaches the view model, and the new destination address
        // reaches the server.
        assertEquals(22.53653, vm.endLocation!!.latitude, 1e-6)
        assertEquals("世界之窗", info(4003).destination!!.address)
    }

    @Test
    fun theRouteOfTheStepIsDrawnAndMeasured() {
        open(4001)
        // On opening, the route runs from the location passed in open() to the pickup, roughly 440
        // m. remainTime is that distance divided by 1.2, about 367, and the text shows 0.4 km.
        val toPickup = DistanceUtil.getDistance(LatLng(22.640151, 114.037313), LatLng(22.64282, 114.03415))
        assertEquals(toPickup.roundToInt(), screen.remainDistance)
        assertEquals((toPickup / 1.2).roundToInt(), screen.remainTime)
        assertTrue(vm.remainText.get()!!.startsWith("距目标0.4公里"))
    }

    @Test
    fun whereTheDriverIsGoesToThePassengerThroughTheServer() {
        open(4001)
        // After 3 s the screen has broadcast the driver's position with id 50 for order 4001.
        // Those same fields, sent to the server, get reply code 0.
        idle(3)
        val stroke = broadcasts("sendpassengerinfo.action").last().getSerializableExtra("stroke") as Sendpassenger.SendpassengerBean
        assertEquals(50 to 4001, stroke.id to stroke.orderId)
        val data = stroke.data!!
        val user = vm.user!!
        val reply = SeedDriver.await(app.orderApi().reportSubstitutePosition(user.tokenType, user.accessToken, stroke.orderId,
                data.lat, data.lon, data.speed, data.direction, data.distance, data.duration))
        assertEquals(0, reply.code)
    }

    @Test
    fun guidanceMovesTheDriverAndEndsAtTheTarget() {
        open(4001)
        vm.onClick(1)
        assertTrue(ServiceLocator.get(OrderStateNotifier::class.java).getNavigator() != null)
        // A fix exactly at the pickup updates vm.location, clears the navigator and sets
        // remainDistance to 0.
        app.sendBroadcast(Intent(LocationForegroundService.ACTION).putExtra("location", at(22.64282, 114.03415)))
        idle(0)
        assertEquals(22.64282, vm.location.latitude, 1e-9)
        assertEquals(null, ServiceLocator.get(OrderStateNotifier::class.java).getNavigator())
        assertEquals(0, screen.remainDistance)
    }

    @Test
    fun theServersFareFillsThePriceRows() {
        open(4003)
        // The service is created after the screen is open. The distance broadcast of 12500 m then
        // produces the mileage fee "49.00元", the 12.5 km label and the driver price ￥39.20 in the
        // rows.
        Robolectric.buildService(LocationForegroundService::class.java).create()
        app.sendBroadcast(Intent(LocationForegroundService.DISTANCE_ACTION)
                .putExtra("stroke", Sp.Specially(4003, 30, 1001, 4, Sp.Data(distance = 12500.0), 1)))
        SeedDriver.idleUntil { vm.mileageFeeText.get() == "49.00元" }
        assertEquals("49.00元", vm.mileageFeeText.get())
        assertEquals("里程费（12.5公里）", vm.mileageText.get())
        assertEquals("￥39.20", vm.driverPriceText.get())
        // vm.price must equal the price in the latest pricedetailed broadcast.
        assertEquals(broadcasts("pricedetailed.action").last().getStringExtra("price"), vm.price)
    }

    @Test
    fun theLocationFeedShowsTheCurrentAddress() {
        open(4001)
        // The address in the location's extras becomes currentAddressField.
        app.sendBroadcast(Intent(LocationForegroundService.ACTION).putExtra("location", at(22.64, 114.03, "龙华文化广场东")))
        idle(0)
        assertEquals("龙华文化广场东", vm.currentAddressField.get())
    }

    @Test
    fun theTraceMeasuresTheTripForThePassenger() {
        // The permission must be granted before open() so the screen can receive LocationManager
        // fixes.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        open(4003)
        val gps = shadowOf(app.getSystemService(android.location.LocationManager::class.java))
        // Two fixes 0.01° of latitude apart (about 1112 m) with elapsed times of 6 s and 12 s.
        // After 5 s the latest senddistance broadcast reports id 30 and about 1112 m.
        listOf(22.60, 22.61).forEachIndexed { i, lat ->
            gps.simulateLocation(Location("gps").apply {
                latitude = lat
                longitude = 114.04
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = (i + 1) * 6_000_000_000L
            })
        }
        idle(5)
        val stroke = broadcasts("senddistance.action").last().getSerializableExtra("stroke") as Sp.Specially
        assertEquals(30, stroke.id)
        assertEquals(1112.0, stroke.data.distance, 5.0)
    }

    @Test
    fun backHandsTheStatusToTheCaller() {
        open(4002)
        // Click code 5 finishes with RESULT_OK and orderStatus 1 in the result intent.
        vm.onClick(5)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(1, shadowOf(screen).resultIntent.getIntExtra("orderStatus", 0))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aFinishedOrderClosesTheScreen() {
        open(4003)
        slide(screen.mBinding.seekbarEnd)
        SeedDriver.idleUntil { screen.isFinishing }
        // After the trip has ended, opening the same order again finishes the new screen at once.
        // Sign-in is skipped because screens is not empty.
        open(4003)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aShortSlideSnapsBackAndARefusedOneResetsItsBar() {
        open(4002)
        // Releasing at 50, short of max, snaps the bar back to 0. After calling continueOrder with
        // the bar full, the bar also returns to 0 while the server keeps strokeStatus 100.
        screen.mBinding.seekbarGoOn.progress = 50
        shadowOf(screen.mBinding.seekbarGoOn).onSeekBarChangeListener.onStopTrackingTouch(screen.mBinding.seekbarGoOn)
        assertEquals(0, screen.mBinding.seekbarGoOn.progress)
        screen.mBinding.seekbarGoOn.progress = 100
        vm.continueOrder()
        SeedDriver.idleUntil { screen.mBinding.seekbarGoOn.progress == 0 }
        assertEquals(100, info(4002).strokeStatus)
    }

    @Test
    fun theFareFollowsTheTariff() {
        open(4003)
        val user = vm.user!!
        // 9000 m gives a mileage fee of 39.00. A later report of 900 s with id 31 gives a wait
        // price of 5.00 and a price of 44.00, which is 39.00 + 5.00.
        val fare = SeedDriver.await(app.orderApi().reportSubstituteStroke(user.tokenType, user.accessToken, 4003, 30, 9000.0, 0.0, 0)).data!!
        assertEquals("39.00", fare["mileageFee"])
        val later = SeedDriver.await(app.orderApi().reportSubstituteStroke(user.tokenType, user.accessToken, 4003, 31, 0.0, 0.0, 900)).data!!
        assertEquals("5.00" to "44.00", later["waitPrice"] to later["price"])
    }
}
