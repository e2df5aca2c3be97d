/*
 * Drives TaxiOrderDetailActivity through an order's stages against the server SeedDriver starts,
 * with shadowed location and route guidance. Each test opens the screen for an order and waits
 * until navigation is ready. It then moves the screen by completing sliders, feeding guidance or
 * location fixes, or answering dialogs and results. It checks the view model, bound views, toasts,
 * broadcasts, started activities and the order as the server reports it; tests that pass hawkEye 0
 * cover the timer-driven mileage.
 */
package cn.seldenor.taxi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common.core.util.TimeUtil
import app.constants.Constants
import app.timer.common.util.PreferenceUtil
import cn.seldenor.lbaidu.viewmodel.BaiduSharedViewModel
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.order.ui.OrderConfirmBillActivity
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.impl.RouteGuider
import com.baidu.navisdk.adapter.struct.BNaviInfo
import com.baidu.navisdk.adapter.struct.BNaviLocation
import com.quaralix.wuudriver.SeedDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import io.reactivex.disposables.Disposable
import java.time.Duration

/**
 * The taxi screen with the seed driver on service type 5, on the seed's
 * taxi orders 5101 (a booked pickup, with a destination) and 5102 (no destination).
 */
@RunWith(RobolectricTestRunner::class)
class TaxiOrderDetailTest {
    private val server = SeedDriver.startServer()
    private val app = RuntimeEnvironment.getApplication() as BaseApplication
    /**
     * Cast to RouteGuider so tests can push guide info and locations into it and read its end
     * node.
     */
    private val guider = BaiduNaviManagerFactory.getRouteGuideManager() as RouteGuider
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))
    private lateinit var controller: ActivityController<TaxiOrderDetailActivity>
    /**
     * These are getters, so after a test reopens the screen they refer to the new activity and
     * view model.
     */
    private val screen get() = controller.get()
    private val vm get() = screen.mViewModel
    private var fixes = 0

    @Before
    fun signIn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        SeedDriver.signIn(app)
        PreferenceUtil.put(app, Constants.serviceType, 5)
    }

    @After
    fun stopServer() = server.stop()

    private fun open(orderId: Int = 5101, hawkEye: Int = 1) {
        // Stored before the activity is built; tests of the timer-driven mileage pass 0.
        PreferenceUtil.put(app, "hawkEye", hawkEye)
        val intent = Intent(app, TaxiOrderDetailActivity::class.java).putExtra("orderId", orderId)
                .putExtra("location", fix(22.54, 114.05))
        controller = Robolectric.buildActivity(TaxiOrderDetailActivity::class.java, intent).setup()
        SeedDriver.idleUntil { vm.navigationReady }
    }

    private fun board(hawkEye: Int = 1) {
        open(hawkEye = hawkEye)
        slide(screen.mBinding.seekbarStart)
        stage(1)
        slide(screen.mBinding.seekbarGoOn)
        stage(2)
    }

    private fun fix(lat: Double, lon: Double) = Location("gps").apply {
        latitude = lat
        longitude = lon
        time = System.currentTimeMillis()
        // The n-th fix is stamped n × 10 s past the current elapsed realtime, so fixes made back
        // to back sit about 10 s apart even when the clock has not moved.
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() + ++fixes * 10_000_000_000L
    }

    /**
     * 0.009° of latitude is about 0.009 × 111 km ≈ 1.0 km, which the trip tests expect as 1000 m
     * within 10 m.
     */
    private fun driveOneKilometre() {
        locations.simulateLocation(fix(22.54, 114.05))
        locations.simulateLocation(fix(22.549, 114.05))
    }

    private fun slide(bar: SeekBar) {
        // Fakes a finished drag: the bar is set to its maximum, then the listener's
        // onStopTrackingTouch is called.
        bar.progress = bar.max
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
    }

    private fun stage(stage: Int) = SeedDriver.idleUntil { vm.orderStage.get() == stage }

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun order(orderId: Int = 5101): OrdeInfo {
        // Fetches the order with the last stored user's token and service type 5, so assertions
        // see the server's state, not the screen's.
        val user = runBlocking { app.appDatabase().userDao().queryLastUser() }!!
        return SeedDriver.await(app.orderApi().getOrderInfo(user.tokenType, user.accessToken, orderId, 5)).data!!
    }

    private fun guidanceText() = (screen.mBinding.navContainer.getChildAt(0) as TextView).text.toString()

    @Test
    fun guidanceReportsToTheScreen() {
        open()
        assertEquals("导航至 22.543000,114.057000", guidanceText())
        guider.updateGuideInfo(BNaviInfo().apply { distance = 300; roadName = "深南大道" })
        assertEquals("300米后进入深南大道", vm.guideInfo.get().toString())

        var gps = LatLng(22.543, 114.057)
        // Three fixed-point steps invert the GPS-to-map conversion. Each converts the current
        // guess and subtracts how far the result lands from 22.543,114.057, so the point passed
        // below converts back to that target within the asserted 1e-6.
        repeat(3) {
            val bd = CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(gps).convert()
            gps = LatLng(gps.latitude - (bd.latitude - 22.543), gps.longitude - (bd.longitude - 114.057))
        }
        guider.updateLocation(BNaviLocation().apply { latitude = gps.latitude; longitude = gps.longitude; speed = 5f })
        // The screen is expected to convert the navigation location to map coordinates that land
        // on the target, which also gives a zero remainder and the arrived-nearby toast.
        assertEquals(22.543, vm.location.latitude, 1e-6)
        assertEquals(114.057, vm.location.longitude, 1e-6)
        assertEquals("剩余0.0米0.0秒", vm.remainInfo.get().toString())
        assertEquals(app.getString(R.string.taxi_arrived_nearby), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun navEventMovesTheEndPointOnce() {
        open()
        val shared = ViewModelProvider(screen)[BaiduSharedViewModel::class.java]
        shared.changeEndLocation(fix(22.5329, 113.9444))
        assertEquals("导航至 22.532900,113.944400", guidanceText())
        assertNull(shared.navEvent().value!!.getIfNotHandled())
    }

    @Test
    fun orderDetailFillsTheCard() {
        open()
        assertEquals("接赵先生", vm.pickupTitle.get())
        assertEquals("请于${TimeUtil.formatTime(1893459600000)}前到达乘客上车点", vm.appointmentTip.get().toString())
        // executePendingBindings applies deferred binding updates now, so the address rows and
        // slider visibility are current.
        screen.mBinding.executePendingBindings()
        assertEquals("福田站", (screen.mBinding.llAddress.getChildAt(0) as TextView).text.toString())
        assertEquals("深圳大学", (screen.mBinding.llAddress.getChildAt(1) as TextView).text.toString())
        assertEquals(View.VISIBLE, (screen.mBinding.seekbarStart.parent as View).visibility)
        assertEquals(View.GONE, (screen.mBinding.seekbarGoOn.parent as View).visibility)
    }

    @Test
    fun tracingStartsWithTheScreen() {
        open()
        assertNotNull(vm.voiceBroadcaster)
        assertEquals("wuudriver_5", vm.traceHelper.getTrace().entityName)
        assertTrue(locations.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty())
    }

    @Test
    fun arriveAtPickup() {
        open()
        // Cleared by hand: the start slide must then be refused with a toast and the bar put back
        // to 0.
        vm.navigationReady = false
        slide(screen.mBinding.seekbarStart)
        assertEquals("请等待导航成功", ShadowToast.getTextOfLatestToast())
        assertEquals(0, screen.mBinding.seekbarStart.progress)

        vm.navigationReady = true
        slide(screen.mBinding.seekbarStart)
        stage(1)
        // The server's strokeStatus reads 100 after the start slide, 110 after the go-on slide and
        // 130 once the trip ends.
        assertEquals(100, order().strokeStatus)
        screen.mBinding.executePendingBindings()
        assertEquals(View.VISIBLE, (screen.mBinding.seekbarGoOn.parent as View).visibility)
    }

    @Test
    fun passengerBoards() {
        board()
        val order = order()
        assertEquals(110, order.strokeStatus)
        assertEquals(order.boardTime, vm.boardTime)
        assertEquals("TX5101", shadowOf(app).broadcastIntents.last { it.action == "userstatus.action" }.getStringExtra("OrderId"))
        assertEquals(22.5329, guider.endNode.latitude, 1e-9)
    }

    @Test
    fun destinationIsSetThenThePassengerBoards() {
        open(5102)
        assertEquals(R.color.public_gray_bac0, vm.addressColor.get())
        slide(screen.mBinding.seekbarStart)
        stage(1)
        vm.arriveAtPassengerGoOn()
        SeedDriver.idleUntil { vm.stateLiveData().value == 0x5001 }
        assertEquals(1, vm.orderStage.get())

        slide(screen.mBinding.seekbarGoOn)
        screen.supportFragmentManager.executePendingTransactions()
        // Without a destination, the go-on slide opens addressDialog; confirming starts a picker
        // for result, answered here under request code 1001 with address, adcode and coordinates.
        screen.addressDialog!!.dialog!!.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, 1001, Intent().putExtra("RESULT_ADDRESS", "深圳湾公园")
                .putExtra("RESULT_ADCODE", "440305").putExtra("RESULT_LAT", 22.5235).putExtra("RESULT_LON", 113.9523))
        // Stage 2 comes only after the address is saved, which updates the server's destination
        // and the navigation end point.
        stage(2)
        assertEquals("深圳湾公园", order(5102).destination!!.address)
        assertEquals(113.9523, guider.endNode.longitude, 1e-9)
    }

    @Test
    fun arriveAtDestinationEndsTheTripAndOpensTheBill() {
        board()
        driveOneKilometre()
        advance(5)
        // Distance counts only after looper time passes; about 1000 m is expected.
        SeedDriver.idleUntil { vm.distance > 0 }
        assertEquals(1000.0, vm.distance.toDouble(), 10.0)

        slide(screen.mBinding.seekbarEnd)
        SeedDriver.idleUntil { screen.isFinishing }
        val events = mutableListOf<Int>()
        vm.stateLiveData().observeForever { events.add(it) }
        // Observed only once the screen is finishing; during the next 30 s of virtual time no
        // 0x1004 may be posted.
        advance(30)
        assertEquals(0, events.count { it == 0x1004 })
        assertEquals(130, order().strokeStatus)
        val bill = shadowOf(screen).nextStartedActivity
        assertEquals(OrderConfirmBillActivity::class.java.name, bill.component!!.className)
        assertEquals(5101, bill.getIntExtra("orderId", 0))
        val user = vm.user!!
        assertEquals("里程费(1.0公里)", SeedDriver.await(app.orderApi().getOrderBill(user.tokenType, user.accessToken, 5101)).data!![1].textTitle)
    }

    @Test
    fun aDestinationChangedDuringTheTripIsNotABoarding() {
        board()
        val boardings = { shadowOf(app).broadcastIntents.count { it.action == "userstatus.action" } }
        val before = boardings()
        vm.driverSetAddress("440305", "深圳湾公园", 22.5235, 113.9523)
        SeedDriver.idleUntil { guider.endNode.longitude == 113.9523 }
        assertEquals(before, boardings())
    }

    @Test
    fun aResumedLocalTripRunsOneMileageTimerThatEndsWithTheScreen() {
        board(hawkEye = 0)
        // Reopened while the server has the order past boarding, the new screen resumes straight
        // into stage 2.
        controller.pause().stop().destroy()
        open(hawkEye = 0)
        stage(2)
        // Reads the private timerDisposable by reflection at each call, so it returns whatever the
        // view model holds at that moment.
        val timer = { vm.javaClass.getDeclaredField("timerDisposable").apply { isAccessible = true }.get(vm) as Disposable }
        advance(5)
        val first = timer()
        advance(25)
        // The timer held after 5 s must be disposed 25 s later, and the one held at teardown must
        // be disposed by destroy.
        assertTrue(first.isDisposed)
        controller.pause().stop().destroy()
        assertTrue(timer().isDisposed)
    }

    @Test
    fun cancelForASpecialReason() {
        open()
        // Click code 3 opens cancelDialog; its confirm button starts the reason screen for result
        // under request code 16.
        vm.onClick(3)
        screen.supportFragmentManager.executePendingTransactions()
        screen.cancelDialog!!.dialog!!.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val reasons = shadowOf(screen).nextStartedActivityForResult
        assertEquals(16, reasons.requestCode)
        // A reason with isPersonal 1 cancels the order: the screen finishes with orderStatus 8 in
        // its result, and the server reports 8 too.
        shadowOf(screen).receiveResult(reasons.intent, Activity.RESULT_OK,
                Intent().putExtra("orderCancleReason", "车辆故障").putExtra("isPersonal", 1))
        SeedDriver.idleUntil { screen.isFinishing }
        assertEquals(8, shadowOf(screen).resultIntent.getIntExtra("orderStatus", 0))
        assertEquals(8, order().orderStatus)
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun localMileageDuringTheTrip() {
        board(hawkEye = 0)
        driveOneKilometre()
        advance(5)
        // Each poll runs the looper one more second, so the mileage timer keeps firing until the 1
        // km is priced at 10.00元.
        SeedDriver.idleUntil { advance(1); vm.priceText.get() == "10.00元" }
        assertEquals("10.00元", vm.priceText.get())
    }

    @Test
    fun remainingTextsOnTheCard() {
        open()
        // The arguments are metres and seconds: 7020 m shows as 7.0 km and 7020 s as 1 h 57 min,
        // since 7020 = 3600 + 57 × 60.
        screen.updateRemainInfo(7020, 7020)
        assertEquals("剩余7.0公里1小时57分钟", vm.remainInfo.get().toString())
        // 7190 s is 1 h 59 min 50 s and 3590 s is 59 min 50 s, yet they read 2 h 0 min and 1 h 0
        // min. So leftover seconds round the minutes up and carry into the hours, while 800 m
        // stays in metres.
        screen.updateRemainInfo(800, 7190)
        assertEquals("剩余800.0米2小时0分钟", vm.remainInfo.get().toString())
        screen.updateRemainInfo(800, 3590)
        assertEquals("剩余800.0米1小时0分钟", vm.remainInfo.get().toString())
    }

    @Test
    fun teardownStopsTimersAndTracking() {
        board(hawkEye = 0)
        val model = vm
        val events = mutableListOf<Int>()
        model.stateLiveData().observeForever { events.add(it) }
        // observeForever delivers the current value at once; clearing the list leaves only values
        // posted after teardown.
        events.clear()
        controller.pause().stop().destroy()
        advance(30)
        // Destroy plus 30 s of looper time must leave no mileage manager, no posted state and no
        // GPS request.
        assertNull(model.mileageManager)
        assertEquals(emptyList<Int>(), events)
        assertTrue(locations.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty())
    }
}
