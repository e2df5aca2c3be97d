/*
 * Drives the special-car order detail activity under Robolectric through pickup, destination
 * choice, trace, bill and cancel. Each test gets a server from SeedDriver, a signed-in app and the
 * fine-location permission before any screen opens. The open helper starts the activity with an
 * order id and a GPS fix, completes text-to-speech setup and waits until the view model is active.
 * The step helper presses the one step button and then idles until a condition supplied by the
 * test holds, so each stage change is awaited rather than assumed. The server is stopped after
 * every test.
 */
package cn.seldenor.mspecially

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.widget.Button
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.other.LocationForegroundService
import cn.seldenor.order.dialog.OrderDriverSetAddressDialog
import cn.seldenor.order.ui.OrderCancleReasonActivity
import cn.seldenor.order.ui.OrderConfirmBillActivity
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.impl.RouteGuider
import com.baidu.navisdk.adapter.struct.BNaviInfo
import com.google.gson.JsonParser
import com.quaralix.wuudriver.SeedDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration
import java.util.Locale

/** A special-car order from the pickup to the bill, and its cancel with a reason. */
@RunWith(RobolectricTestRunner::class)
class SpeciallyOrderDetailTest {
    /**
     * Started in a field initializer, so each test instance has its own server; it is stopped in
     * stopServer after the test.
     */
    private val server = SeedDriver.startServer()
    private val app = RuntimeEnvironment.getApplication() as BaseApplication

    /**
     * Runs before every test body. Signing in first gives the activity a user, and the permission
     * grant lets the LocationManager fixes simulated later reach the app.
     */
    init {
        SeedDriver.signIn(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun stopServer() = server.stop()

    private fun open(orderId: Int): SpeciallyOrderDetailActivity {
        val intent = Intent(app, SpeciallyOrderDetailActivity::class.java).putExtra("orderId", orderId)
                .putExtra("location", fix(22.5420, 114.0560))
        // The activity is built with this intent, so it starts at order orderId with the fix from
        // fix() as its first location.
        val screen = Robolectric.buildActivity(SpeciallyOrderDetailActivity::class.java, intent).setup().get()
        // Robolectric does not run the TextToSpeech init callback on its own. Calling onInit with
        // SUCCESS lets the activity speak, and lastSpokenText can then be asserted.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        SeedDriver.idleUntil { screen.mViewModel.active }
        return screen
    }

    /**
     * Stamps the fix with both the wall-clock time and the elapsed-realtime clock, which Android
     * expects of a complete location.
     */
    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = lat
        it.longitude = lon
        it.time = System.currentTimeMillis()
        it.elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
    }

    /**
     * The same btn_step advances every stage. done is polled through SeedDriver.idleUntil, so the
     * caller names the state that marks the step as finished.
     */
    private fun step(screen: SpeciallyOrderDetailActivity, done: () -> Boolean) {
        screen.findViewById<Button>(R.id.btn_step)!!.performClick()
        SeedDriver.idleUntil(done)
    }

    @Test
    fun pickupDestinationTraceAndBill() {
        val screen = open(5010)
        val vm = screen.mViewModel
        assertEquals("接陈女士", vm.pickUpText.get())
        (BaiduNaviManagerFactory.getRouteGuideManager() as RouteGuider).updateGuideInfo(BNaviInfo().apply { distance = 200; roadName = "深南大道" })
        // 1500 m and 300 s are expected to format as 1.5 km and 5 minutes in distanceText.
        screen.updateRemainInfo(1500, 300)
        assertEquals("200米后进入深南大道", vm.guideText.get().toString())
        assertEquals("剩余1.5公里5分钟", vm.distanceText.get().toString())

        // The first step marks arrival at the passenger, and the arrival string is what TTS last
        // spoke.
        step(screen) { vm.stepState.get() == 1 }
        assertTrue(vm.arrived)
        assertEquals(screen.getString(R.string.order_arrive_at_passenger_departure_point),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        // The second step opens the set-address dialog. Confirming it starts the picker with
        // ACTION_CHOOSE_ADDRESS, and its result (code 1001 plus address, lat, lon and adcode
        // extras) is fed back to the screen.
        step(screen) { screen.addressDialog?.isAdded == true }
        screen.addressDialog!!.dialog!!.findViewById<Button>(cn.seldenor.order.R.id.btn_confirm)!!.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(OrderDriverSetAddressDialog.ACTION_CHOOSE_ADDRESS, picker.action)
        shadowOf(screen).receiveResult(picker, 1001, Intent().putExtra("RESULT_ADDRESS", "深圳北站")
                .putExtra("RESULT_LAT", 22.6090).putExtra("RESULT_LON", 114.0290).putExtra("RESULT_ADCODE", "440309"))
        SeedDriver.idleUntil { vm.stepState.get() == 2 }
        assertEquals("深圳北站", vm.destinationAddress.get())

        // Three fixes on one longitude, 0.03° of latitude apart and 5 s apart, give two legs of
        // about 3.34 km each, about 6.67 km in all, hence the 6600..6700 m range.
        val locations = app.getSystemService(LocationManager::class.java)
        for (lat in listOf(22.5420, 22.5720, 22.6020)) {
            shadowOf(locations).simulateLocation(fix(lat, 114.0560))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
        // Advances the main looper another 15 seconds so any delayed work queued by those fixes
        // has run before distance is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        SeedDriver.idleUntil { vm.distance > 0 }
        assertTrue("distance " + vm.distance, vm.distance in 6600..6700)
        // Fare expected as 10 + (km − 3) × 2.5. For example, 6660 m gives 10 + 3.66 × 2.5 = 19.15,
        // shown as "19.15元".
        val fare = String.format(Locale.ROOT, "%.2f元", 10 + (vm.distance / 1000.0 - 3) * 2.5)
        SeedDriver.idleUntil { vm.priceText.get() == fare }
        assertEquals(fare, vm.priceText.get())

        // The third step finishes the screen and starts the bill activity for the same order id.
        step(screen) { screen.isFinishing }
        val bill = shadowOf(screen).nextStartedActivity
        assertEquals(OrderConfirmBillActivity::class.java.name, bill.component!!.className)
        assertEquals(5010, bill.getIntExtra("orderId", 0))

        // With distance 9000 and state 4100, the same formula gives 10 + 6 × 2.5 = 25, and the
        // server's bill then lists a mileage line of 9.0 km.
        vm.distance = 9000
        vm.stateLiveData().value = 4100
        SeedDriver.idleUntil { vm.priceText.get() == "25.00元" }
        val lines = SeedDriver.await(app.orderApi().getOrderBill(vm.user!!.tokenType, vm.user!!.accessToken, 5010)).data!!
        assertEquals("里程费(9.0公里)", lines[1].textTitle)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun buttonsShowTheirOwnColours() {
        val screen = open(5010)
        // Draws the laid-out button into an ARGB bitmap and samples pixel (2, 2), near the corner,
        // as its background colour.
        val drawn = { id: Int -> screen.findViewById<Button>(id)!!.let { button ->
            Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888).also { button.draw(Canvas(it)) }.getPixel(2, 2) } }
        assertEquals(0xffeeeeee.toInt(), drawn(R.id.btn_navigate))
        assertEquals(0xfff5a623.toInt(), drawn(R.id.btn_step))
    }

    @Test
    fun thePassengerSeesWhereTheDriverIs() {
        // The location service is created before the screen opens, so it exists when the screen
        // starts reporting the driver's position.
        Robolectric.buildService(LocationForegroundService::class.java).create()
        open(5010)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Reads the passenger-side driver endpoint on the server for uid 1001 and returns its data
        // object. It is polled until a positive latitude appears.
        val view = { JsonParser.parseString(URL(server.baseUrl() + "passenger/driver?uid=1001").readText()).asJsonObject["data"].asJsonObject }
        SeedDriver.idleUntil { view()["lat"].asDouble > 0 }
        // The position matches the fix passed in open(), 22.542 / 114.056.
        assertEquals(22.542 to 114.056, view()["lat"].asDouble to view()["lng"].asDouble)
    }

    @Test
    fun cancelBeforeBoardingTakesAReason() {
        val screen = open(5015)
        // Flushing pending transactions adds the cancel dialog, so its confirm button can be
        // looked up right after the click.
        screen.findViewById<Button>(R.id.btn_cancel)!!.performClick()
        screen.supportFragmentManager.executePendingTransactions()
        screen.cancelDialog!!.dialog!!.findViewById<Button>(cn.seldenor.order.R.id.btn_confirm)!!.performClick()
        val reasons = shadowOf(screen).nextStartedActivityForResult
        assertEquals(OrderCancleReasonActivity::class.java.name, reasons.intent.component!!.className)

        // The reason screen's answer, with isPersonal 0, makes the activity finish with
        // orderStatus 8 and show the cancelled toast.
        shadowOf(screen).receiveResult(reasons.intent, Activity.RESULT_OK,
                Intent().putExtra("orderCancleReason", "乘客要求取消").putExtra("isPersonal", 0))
        SeedDriver.idleUntil { screen.isFinishing }
        assertEquals(8, shadowOf(screen).resultIntent.getIntExtra("orderStatus", 0))
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast())
    }
}
