/*
 * Hosts the special-car hall fragment in a bare FragmentActivity against a seeded server, with a
 * signed-in user, location permission and a fixed last-known GPS fix. start() waits until the list
 * holds the running-order tip at its head and two grabbable orders. Tests then click rows and
 * buttons, grab orders through the order API behind the hall's back, and advance the main looper
 * so polling reloads the list. They read results from the view model's list, started-activity
 * intents, toasts and the text-to-speech shadow. One test swaps the application's order API for a
 * delaying proxy, and the last drives the order-list service and its shared voice helper.
 */
package cn.seldenor.mspecially

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import android.content.Intent
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.other.GlobOrderListService
import cn.seldenor.mspecially.fragment.SpeciallyMainFragment
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel
import com.quaralix.wuudriver.SeedDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import core.common.net.api.OrderApi
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import java.time.Duration

/** The special-car hall as MainActivity shows it for service type 2, in a plain activity. */
@RunWith(RobolectricTestRunner::class)
class SpeciallyMainTest {
    private val server = SeedDriver.startServer()
    private val app = RuntimeEnvironment.getApplication() as BaseApplication
    private lateinit var page: SpeciallyMainFragment
    /**
     * A getter, so it reads the view model of whichever fragment page currently holds.
     */
    private val vm get() = page.mViewModel

    @After
    fun stopServer() = server.stop()

    private fun signInHere() {
        SeedDriver.signIn(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A fixed GPS fix becomes the last known location, so the hall has a position as soon as
        // it asks.
        val here = Location(LocationManager.GPS_PROVIDER).also { it.latitude = 22.5430; it.longitude = 114.0575 }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
    }

    private fun start(): ActivityController<FragmentActivity> {
        signInHere()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        page = SpeciallyMainFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Returns only once the tip is at row 0 and exactly two orders are listed, since the tests
        // below index rows by that layout.
        SeedDriver.idleUntil { orders().size == 2 && vm.orderList[0] is SpeciallyMainViewModel.RobTipItem }
        return host
    }

    private fun orders() = vm.orderList.filterIsInstance<SpeciallyMainViewModel.OrderBean>()

    /**
     * Lays out the list at 1080×4000 so the requested row has a view holder. The !! fails the test
     * when that position was not laid out.
     */
    private fun row(index: Int) = page.mBinding.rvOrders.also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }
            .findViewHolderForAdapterPosition(index)!!.itemView

    /**
     * Grabs the order as the same driver straight through the API, so the hall's list is stale
     * until its next reload.
     */
    private fun grabbed(orderId: Int) {
        val user = runBlocking { app.appDatabase().userDao().queryLastUser() }!!
        SeedDriver.await(app.orderApi().submitSpecialOrder(user.uid, user.tokenType, user.accessToken, 22.54, 114.05, orderId))
    }

    @Test
    fun grabModeStartsTheHallsPolling() {
        start()
        // With the seeded driver the hall reports bizType 0, and polling subscriptions exist once
        // it is up.
        assertEquals(0, vm.getBizTypeObservable().get())
        assertNotNull(vm.getDisposables())
    }

    @Test
    fun runningTipShowsAndOpensItsOrder() {
        start()
        val tip = vm.orderList[0] as SpeciallyMainViewModel.RobTipItem
        assertEquals("福田会展中心", tip.nameText.get())
        // The hall broadcasts the driver's status on the userstatus.action intent with BizStatus
        // 2.
        assertEquals(2, shadowOf(app).broadcastIntents.last { it.action == "userstatus.action" }.getIntExtra("BizStatus", 0))

        // Tapping the tip row starts an activity carrying the running order's id, 5010.
        row(0).performClick()
        SeedDriver.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(5010, shadowOf(app).nextStartedActivity.getIntExtra("orderId", 0))
    }

    @Test
    fun nearOrdersAreReadAloudAndPollingWaitsWhileGrabbing() {
        start()
        assertEquals(listOf(5001, 5002), orders().map { it.getOrderId() })
        // The shadow text-to-speech engine does not initialise itself. Calling onInit with SUCCESS
        // and then advancing 8 seconds lets the queued announcement of both nearby orders be
        // spoken.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        val spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText
        assertTrue(spoken, spoken.contains("深圳市民中心") && spoken.contains("深圳湾公园"))

        // While robbing is set, 30 seconds of polling time and a grab made elsewhere must leave
        // the list unchanged. Once it is cleared, the next poll drops the taken order 5001.
        vm.setRobbing(true)
        grabbed(5001)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        SeedDriver.idleUntil { false }
        assertEquals(2, orders().size)
        vm.setRobbing(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        SeedDriver.idleUntil { orders().size == 1 }
        assertEquals(listOf(5002), orders().map { it.getOrderId() })
    }

    @Test
    fun aGrabbedOrderOpensItsDetail() {
        start()
        // Row 1 is the first order, 5001. Grabbing it opens the detail activity with that orderId
        // and removes the order from the list.
        row(1).findViewById<Button>(R.id.btn_grab)!!.performClick()
        SeedDriver.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(SpeciallyOrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(5001, detail.getIntExtra("orderId", 0))
        assertEquals(listOf(5002), orders().map { it.getOrderId() })
    }

    @Test
    fun aGrabIsRefusedWithinAnHourOfMyAppointmentOrWhenTaken() {
        start()
        // An expire time 1800 seconds from now lies within an hour, so the grab is refused with
        // the appointment toast.
        vm.setOrderExpireTime(System.currentTimeMillis() / 1000 + 1800)
        row(1).findViewById<Button>(R.id.btn_grab)!!.performClick()
        SeedDriver.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.specially_appointment_soon), ShadowToast.getTextOfLatestToast())

        // With no appointment but 5001 already taken, the grab removes the row and opens no
        // activity.
        vm.setOrderExpireTime(0)
        grabbed(5001)
        row(1).findViewById<Button>(R.id.btn_grab)!!.performClick()
        SeedDriver.idleUntil { orders().size == 1 }
        assertEquals(listOf(5002), orders().map { it.getOrderId() })
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun listenPollsNowAndRefreshReloadsTheTip() {
        start()
        grabbed(5001)
        // Listen polls at once instead of waiting for the timer, so the taken order disappears.
        page.mBinding.btnListen.performClick()
        SeedDriver.idleUntil { orders().size == 1 }
        assertEquals(listOf(5002), orders().map { it.getOrderId() })

        val user = runBlocking { app.appDatabase().userDao().queryLastUser() }!!
        // After arrival is reported for 5010 and 5002 is taken, refresh reloads the tip. Its
        // status becomes 100 and its mode holds 5010, and with no orders left the list ends in a
        // NullDataItem.
        SeedDriver.await(app.orderApi().reportArrival(user.tokenType, user.accessToken, 22.54, 114.05, 5010))
        grabbed(5002)
        page.mBinding.btnRefresh.performClick()
        SeedDriver.idleUntil { (vm.orderList[0] as SpeciallyMainViewModel.RobTipItem).getStatus() == 100 && orders().isEmpty() }
        assertTrue(vm.orderList.last() is SpeciallyMainViewModel.NullDataItem)
        assertEquals(5010, (vm.orderList[0] as SpeciallyMainViewModel.RobTipItem).getMode())
        assertTrue((vm.orderList[0] as SpeciallyMainViewModel.RobTipItem).message.contains("2026-01-01"))
    }

    @Test
    fun dispatchModeShowsThePromptThenTheRunningTipWhicheverAnswersFirst() {
        // Reads a private field by reflection and makes it writable.
        val field = { owner: Any, name: String -> owner.javaClass.getDeclaredField(name).apply { isAccessible = true } }
        val api = app.orderApi()
        val delays = mapOf("getOrderMode" to 300L, "getRobSpecialOrders" to 600L)
        // Replaces the application's orderApi with a proxy that forwards every call to the real
        // API. getOrderMode is delayed by 300 ms and getRobSpecialOrders by 600 ms, so the mode
        // answer arrives first.
        field(app, "orderApi").set(app,
                Proxy.newProxyInstance(api.javaClass.classLoader, arrayOf(OrderApi::class.java)) { _, method, args ->
                    val call = { method.invoke(api, *args.orEmpty()) as io.reactivex.Observable<*> }
                    delays[method.name]?.let { io.reactivex.Observable.timer(it, TimeUnit.MILLISECONDS).flatMap { call() } } ?: call()
                })
        val host = start()
        // the admin side switches the driver from grab mode to dispatch mode
        val driver = (field(server, "state").get(server).let { field(it, "drivers").get(it) } as List<*>)[0]!!
        field(driver, "orderType").setInt(driver, 1)
        // Each reload, by the refresh button and then by a pause and resume, must replace every
        // earlier row. The 1.5-second deadline outlasts both delays, after which only the prompt
        // and the tip remain.
        for (reload in listOf({ page.mBinding.btnRefresh.performClick() }, { host.pause().resume() })) {
            val before = vm.orderList.toList()
            val settled = System.currentTimeMillis() + 1500
            reload()
            SeedDriver.idleUntil { System.currentTimeMillis() > settled && vm.orderList.none(before::contains) }
            assertEquals(listOf("PromptItem", "RobTipItem"), vm.orderList.map { it.javaClass.simpleName })
        }
        // Listen still fetches orders in dispatch mode, and they follow the prompt and the tip.
        page.mBinding.btnListen.performClick()
        SeedDriver.idleUntil { orders().size == 2 }
        assertEquals(listOf("PromptItem", "RobTipItem", "OrderBean", "OrderBean"), vm.orderList.map { it.javaClass.simpleName })
    }

    @Test
    fun leavingBeforeAFixStopsWaitingForIt() {
        SeedDriver.signIn(app)
        // Permission is granted but no location is set, so the hall is left waiting on its
        // order-running subscription.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        page = SpeciallyMainFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        SeedDriver.idleUntil { vm.getOrderRunningDisposable() != null }
        val wait = vm.getOrderRunningDisposable()!!
        // Tearing down the host must dispose that pending wait.
        host.pause().stop().destroy()
        assertTrue(wait.isDisposed)
    }

    @Test
    fun theListServiceQueuesNewOrdersAloudWhileAskedAndSharesItsAnnouncer() {
        signInHere()
        // create() runs only the service's onCreate; the broadcast below starts its work.
        val service = Robolectric.buildService(GlobOrderListService::class.java).create()
        // The broadcast is sent to this package only and carries a timer period and service type
        // 2, after which the service queues an announcement for each new order.
        app.sendBroadcast(Intent(GlobOrderListService.ACTION_REFRESH).setPackage(app.packageName)
                .putExtra("com.quaralix.wuudriver.timer_period", 15L).putExtra("com.quaralix.wuudriver.serviceType", 2))
        // The voice helper is shared through a static accessor, so the test reads the queue
        // without holding the service.
        val words = GlobOrderListService.getVoiceHelper()!!.getWordList()
        SeedDriver.idleUntil { words.size == 2 }
        assertEquals(app.getString(R.string.specially_new_order_from, "深圳市民中心"), words[0])

        // Destroying the service clears the shared voice helper.
        service.destroy()
        assertNull(GlobOrderListService.getVoiceHelper())
    }
}
