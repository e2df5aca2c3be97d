/*
 * Robolectric tests of the driver home screen. Each test signs a seeded driver in, builds
 * MainActivity through its lifecycle, runs the services it starts, and idles the main looper until
 * the screen has loaded. It then clicks binding views or dialog rows. It checks the views and
 * view-model state, the shared preferences, and the server's own records read back over HTTP.
 * Every wait goes through SeedDriver.idleUntil, which returns after ten seconds without failing,
 * so a wait that never ends shows up as a failure in the assertion after it.
 */
package com.quaralix.wuudriver

import android.app.Dialog
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.common.util.AppInfo
import app.constants.Constants
import app.timer.common.util.PreferenceUtil
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.database.bean.UserBean
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.quaralix.wuudriver.databinding.ActivityMainBindingImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import cn.seldenor.callcar.fragment.CallCarMainFragment
import cn.seldenor.callcar.fragment.CallCarOrdersPoolFragment
import cn.seldenor.mspecially.fragment.SpeciallyMainFragment
import cn.seldenor.mspecially.viewmodel.SpeciallyMainViewModel
import cn.seldenor.msubstitute.SubstituteOrderDetailActivity
import cn.seldenor.taxi.TaxiOrderDetailActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.DriverServer
import java.net.URL
import java.time.Duration

/** The home screen, through MainActivity and MainViewModel against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a server started afresh from
     * the seed file, with the app's base URL property pointed at it until stopServer runs.
     */
    private val server: DriverServer = SeedDriver.startServer()
    private val app = RuntimeEnvironment.getApplication() as BaseApplication

    @After
    fun stopServer() = server.stop()

    /**
     * Sign-in comes before the activity is built, so the user and config rows and the wallet and
     * device preferences are stored before it is created; with located false, no permission or
     * last known location is given.
     */
    private fun startHome(mobile: String = SeedDriver.MOBILE, password: String = SeedDriver.PASSWORD, located: Boolean = true): MainActivity {
        SeedDriver.signIn(app, mobile, password)
        if (located) SeedDriver.placeDevice(app)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        // Robolectric records the services started during create and start but does not run them,
        // so they are created and started here, before postCreate and resume.
        SeedDriver.runStartedServices(app)
        val home = controller.postCreate(null).resume().visible().get()
        // Waits for a non-empty title, the ad dialog with its close button and, when a location
        // was placed, the view model's currentLocation.
        SeedDriver.idleUntil {
            home.viewModel.titleText().get()!!.isNotEmpty() && dialogWith(R.id.tv_ad_close) != null &&
                (!located || home.viewModel.currentLocation != null)
        }
        return home
    }

    /**
     * Takes the newest shown dialog that is still showing and holds the id, or null if none does.
     */
    private fun dialogWith(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /**
     * Throws NullPointerException when no showing dialog holds the view, so clicking a row that is
     * not there fails at once.
     */
    private fun clickInDialog(id: Int) = dialogWith(id)!!.findViewById<View>(id)!!.performClick()

    /**
     * Blocking HTTP GET to the running server; returns the "data" member of the JSON object it
     * answers.
     */
    private fun serverData(path: String): JsonElement =
        JsonParser.parseString(URL(server.baseUrl() + path).readText()).asJsonObject["data"]

    /**
     * JsonElement.toString keeps the JSON form: a string comes back quoted ("\"京A12345\""), a
     * number bare ("4"), and a JSON null as "null".
     */
    private fun driverView(uid: Int, field: String): String = serverData("passenger/driver?uid=$uid").asJsonObject[field].toString()

    private fun choose(home: MainActivity, row: Int) {
        home.binding.tvMainServiceType.performClick()
        SeedDriver.idleUntil { dialogWith(row) != null }
        clickInDialog(row)
    }

    /**
     * True if any toast shown so far in this test had exactly this text, not only the latest one.
     */
    private fun toasted(text: String) = ShadowToast.showedToast(text)

    @Test
    fun startLoadsTheProfileAndSendsTheLicenceOnForThePassengerSide() {
        val home = startHome()

        assertEquals("专车", home.binding.tvMainTitle.text.toString())
        assertEquals(View.GONE, home.binding.tvMainNotCertified.visibility)
        assertEquals("出车", home.binding.tvMainDrive.text.toString())
        assertEquals("110101198001010011", PreferenceUtil.get(app, "LicenseId", ""))
        // The server's record gains these fields only after the app sends them, so the wait runs
        // while vehicleNo still reads "null".
        SeedDriver.idleUntil { driverView(1001, "vehicleNo") != "null" }
        assertEquals("\"京A12345\"", driverView(1001, "vehicleNo"))
        assertEquals("\"110101198001010011\"", driverView(1001, "licenseId"))
        SeedDriver.idleUntil { home.supportFragmentManager.findFragmentById(R.id.fl_main_service_home) != null }
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fl_main_service_home) is SpeciallyMainFragment)
    }

    @Test
    fun goesOfflineAndOnlineAgainAfterTheGuide() {
        // This driver comes up online: "收车" is the label while online, and clicking it takes the
        // driver offline, with bizStatus 4 and carStatus 0 on the server.
        val home = startHome("13800000002", "driver456")
        SeedDriver.idleUntil { home.binding.tvMainDrive.text.toString() == "收车" }
        home.binding.llMainDrive.performClick()
        SeedDriver.idleUntil { home.binding.tvMainDrive.text.toString() == "出车" && driverView(1002, "bizStatus") == "4" }
        assertEquals("0", driverView(1002, "carStatus"))

        // isFirstOutCar still reads its default true, so going online shows the guide dialog
        // first; confirming it goes online and stores false.
        home.binding.llMainDrive.performClick()
        clickInDialog(R.id.tv_guide_confirm)
        SeedDriver.idleUntil { home.binding.tvMainDrive.text.toString() == "收车" }
        assertFalse(PreferenceUtil.get(app, Constants.isFirstOutCar, true))
        assertTrue(home.viewModel.pendingDialog!!.isShowing())
        SeedDriver.idleUntil { driverView(1002, "bizStatus") == "3" }
        assertEquals("1", driverView(1002, "carStatus"))
        // After two seconds of main-looper time, the pendingDialog opened on going online has
        // closed by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(home.viewModel.pendingDialog!!.isShowing())
    }

    @Test
    fun withoutALocationGoingOnlineIsRefused() {
        val home = startHome(located = false)
        // The refusal happens inside performClick, so the state and the not-located toast are
        // checked with no wait.
        home.binding.llMainDrive.performClick()

        assertEquals(8194, home.viewModel.uiState().value)
        assertEquals(app.getString(R.string.person_not_location), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRunningOrderKeepsTheDriverOnline() {
        val home = startHome()
        // Storing false skips the guide dialog, so the first click goes straight online.
        PreferenceUtil.put(app, Constants.isFirstOutCar, false)
        home.binding.llMainDrive.performClick()
        SeedDriver.idleUntil { home.binding.tvMainDrive.text.toString() == "收车" }
        // The seed driver has an order running, so trying to go offline only shows the
        // running-order toast and leaves the driver online on screen and on the server.
        home.binding.llMainDrive.performClick()
        SeedDriver.idleUntil { toasted(app.getString(R.string.order_order_running_tips)) }

        assertEquals("收车", home.binding.tvMainDrive.text.toString())
        assertEquals("1", driverView(1001, "carStatus"))
    }

    @Test
    fun switchingServiceTypeOpensTheRunningOrderOrTheTypesHome() {
        val home = startHome()
        val hall = home.supportFragmentManager.findFragmentById(R.id.fl_main_service_home) as SpeciallyMainFragment
        // Waits until the special-car hall lists a RobTipItem, so the hall has loaded before the
        // type is switched away from it.
        SeedDriver.idleUntil { hall.mViewModel.orderList.any { it is SpeciallyMainViewModel.RobTipItem } } // its status is in
        // The substitute row should open its detail screen for order 4001, the taxi row for order
        // 5102.
        for ((row, screen, order) in listOf(Triple(R.id.tv_service_type_substitute, SubstituteOrderDetailActivity::class.java, 4001),
                Triple(R.id.tv_service_type_taxi, TaxiOrderDetailActivity::class.java, 5102))) {
            choose(home, row)
            // peekNextStartedActivity leaves the intent queued and nextStartedActivity takes it
            // off, so the next pass sees only the screen its own choice started.
            SeedDriver.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            val detail = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, detail.component!!.className)
            assertEquals(order, detail.getIntExtra("orderId", 0))
            assertEquals("北京市朝阳区", detail.getParcelableExtra<android.location.Location>("location")!!.extras!!.getString("address"))
            // A type with a running order opens its detail screen and leaves the home container
            // empty.
            assertEquals(null, home.supportFragmentManager.findFragmentById(R.id.fl_main_service_home))
        }
        // The last choice, taxi, stays selected: its title shows and type 5 is stored; the 2 is
        // only the default for an absent key.
        assertEquals("出租车", home.binding.tvMainTitle.text.toString())
        assertEquals(5, PreferenceUtil.get(app, Constants.serviceType, 2))

        choose(home, R.id.tv_service_type_call_car)
        SeedDriver.idleUntil { home.binding.tvMainTitle.text.toString() == "叫车" }
        SeedDriver.idleUntil { home.supportFragmentManager.findFragmentById(R.id.fl_main_service_home) != null }
        val callCarHome = home.supportFragmentManager.findFragmentById(R.id.fl_main_service_home)
        assertTrue(callCarHome is CallCarMainFragment)
        home.supportFragmentManager.beginTransaction().remove(callCarHome!!).commitNow() // its pool stops polling
    }

    @Test
    fun theChooserOffersOnlyTheTypesTheDriverHolds() {
        val home = startHome("13800000002", "driver456")
        home.binding.tvMainServiceType.performClick()
        SeedDriver.idleUntil { dialogWith(R.id.tv_service_type_special) != null }
        val chooser = dialogWith(R.id.tv_service_type_special)!!

        assertEquals(View.VISIBLE, chooser.findViewById<View>(R.id.tv_service_type_special)!!.visibility)
        for (id in listOf(R.id.tv_service_type_substitute, R.id.tv_service_type_taxi, R.id.tv_service_type_call_car)) {
            assertEquals(View.GONE, chooser.findViewById<View>(id)!!.visibility)
        }
    }

    @Test
    fun todaysStatsCountTheSeedsTripsAndTheOrdersEndedToday() {
        // Signs in through the API only to get a token, then takes order 5015 through arrival,
        // boarding, mileage and arrival at the destination before the home screen starts.
        val user = SeedDriver.await(app.orderApi().login(SeedDriver.MOBILE, SeedDriver.PASSWORD)).data!!
        app.orderApi().run {
            SeedDriver.await(reportArrival(user.tokenType, user.accessToken, 22.5, 114.0, 5015))
            SeedDriver.await(reportBoarding(user.tokenType, user.accessToken, "", 22.5, 114.0, 5015))
            SeedDriver.await(reportMileage(user.tokenType, user.accessToken, 5015, 5000, 0.0))
            SeedDriver.await(arriveAtDestination(user.tokenType, user.accessToken, "", 22.5, 114.0, 5015))
        }
        val home = startHome()
        SeedDriver.idleUntil { home.binding.tvMainOrderCount.text.startsWith("3") }

        assertEquals("2小时\n今日在线", home.binding.tvMainOnlineHours.text.toString())
        assertEquals("3单\n今日接单", home.binding.tvMainOrderCount.text.toString())
        assertEquals("96.5分\n服务分", home.binding.tvMainServicePoint.text.toString())
        assertEquals("103.75元\n今日流水", home.binding.tvMainTodayBilling.text.toString())
    }

    @Test
    fun theStoredServiceTypesHomeShowsItsRowsAtStart() {
        // Stored before startHome, so the screen starts on the call-car type without going through
        // the chooser.
        PreferenceUtil.put(app, Constants.serviceType, 10)
        val home = startHome()
        // Both lookups are lambdas, so each check finds the fragments afresh; before they exist
        // they give null, which the wait counts as no rows.
        val callCarHome = { home.supportFragmentManager.findFragmentById(R.id.fl_main_service_home) as? CallCarMainFragment }
        val pool = { callCarHome()?.childFragmentManager?.findFragmentByTag("f0") as? CallCarOrdersPoolFragment }
        SeedDriver.idleUntil { (pool()?.mBinding?.brvLoad?.childCount ?: 0) > 0 }

        assertTrue(pool()!!.mBinding.brvLoad.childCount > 0)
        assertEquals(View.GONE, home.binding.tvMainNotCertified.visibility)
        home.supportFragmentManager.beginTransaction().remove(callCarHome()!!).commitNow() // its pool stops polling
    }

    @Test
    fun theCertificationCheckFindsTheDriverCertified() {
        val home = startHome()
        // Resetting the state to 0 first means the wait can only end on a value set by this click,
        // not one left over from start.
        home.viewModel.uiState().value = 0
        (home.binding as ActivityMainBindingImpl).mboundView6.performClick()
        SeedDriver.idleUntil { home.viewModel.uiState().value == 8195 }

        // The 3 is only the default for an absent key, so reading 1 shows the check stored a
        // status.
        assertEquals(1, PreferenceUtil.get(app, Constants.certifyStatus, 3))
    }

    @Test
    fun aRejectedVehicleLicenceAsksForItAgain() {
        // This driver's vehicle licence was rejected: the not-certified notice shows and the stats
        // read "--单".
        val home = startHome("13800000003", "driver789")
        SeedDriver.idleUntil { home.binding.tvMainNotCertified.visibility == View.VISIBLE }
        assertEquals("--单\n今日接单", home.binding.tvMainOrderCount.text.toString())
        home.viewModel.onClickView(5)
        SeedDriver.idleUntil { home.viewModel.uiState().value == 16385 }

        assertTrue(toasted("行驶证认证未通过，请重新认证"))
        assertEquals(503, home.viewModel.certifyId)
    }

    @Test
    fun aHomeButtonWhoseScreenIsMissingSaysWhatItIs() {
        val home = startHome()
        (home.binding as ActivityMainBindingImpl).mboundView2.performClick()

        assertEquals(12288, home.viewModel.uiState().value)
        assertEquals("个人中心：此版本暂无该页面", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCityCodeComesFromTheLocationsAdcode() {
        val home = startHome()
        // The placed point (39.9219, 116.4434) lies a few tens of metres from the 北京市朝阳区 entry
        // (39.9215, 116.4431) in GeoCoder's district table and far from all its Shenzhen places,
        // so a reverse query there answers that district with adcode 110105.
        assertEquals("北京市朝阳区", home.viewModel.currentLocation!!.extras!!.getString("address"))
        // A second of looper time passes first, so delayed main-thread work can run before the
        // wait for the stored city code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        SeedDriver.idleUntil { PreferenceUtil.get(app, "citycodenew", "").isNotEmpty() }

        assertEquals("131", PreferenceUtil.get(app, "citycodenew", ""))
    }

    @Test
    fun theLoginLogReachesTheServer() {
        startHome()
        SeedDriver.idleUntil { serverData("admin/loginLogs?uid=1001").asJsonArray.size() > 0 }

        val log = serverData("admin/loginLogs?uid=1001").asJsonArray[0].asJsonObject
        assertEquals(AppInfo.getPhoneModel(), log["phoneModel"].asString)
        assertEquals("1", log["versionCode"].asString)
        // ANDROID_ID is the value SeedDriver.signIn wrote into Settings.Secure and the "DeviceId"
        // preference.
        assertEquals(SeedDriver.ANDROID_ID, log["deviceId"].asString)
        assertEquals("北京市", PreferenceUtil.get(app, "city", ""))
    }

    @Test
    fun theCurrentAdPopsUpAndCloses() {
        val home = startHome()
        val ad = dialogWith(R.id.tv_ad_close)!!

        assertEquals(listOf("安全驾驶月"), home.viewModel.popAdList.map { it.title })
        assertTrue(texts(ad.window!!.decorView).contains("本月完成20单安全行程，奖励100元。"))
        ad.findViewById<View>(R.id.tv_ad_close)!!.performClick()
        assertFalse(ad.isShowing)
    }

    @Test
    fun aTokenTheServerNoLongerKnowsShowsTheSignInState() {
        // Stores only a user row with the token "expired", with no config row or preferences as
        // signIn would write; setup() then runs create through visible.
        runBlocking { app.appDatabase().userDao().insert(UserBean(1001, "Bearer", "expired", System.currentTimeMillis())) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        SeedDriver.idleUntil { toasted(app.getString(R.string.home_sign_in_invalid)) }

        // Asserted again because idleUntil returns after its timeout without failing.
        assertTrue(toasted(app.getString(R.string.home_sign_in_invalid)))
    }

    @Test
    fun theAppMapperBindsEachOfItsLayouts() {
        val layouts = listOf(
            R.layout.activity_advertising, R.layout.activity_main, R.layout.activity_message,
            R.layout.activity_message_center_item, R.layout.activity_mode_setting, R.layout.activity_qcode,
            R.layout.activity_splash, R.layout.dialog_advertising, R.layout.dialog_check_update,
            R.layout.dialog_selectlevel, R.layout.dialog_service_type, R.layout.dialog_the_guide_to_order,
            R.layout.dialog_update, R.layout.fragment_message, R.layout.fragment_message_item,
            R.layout.fragment_message_item_image_bg, R.layout.fragment_message_item_specially_order_running,
            R.layout.fragment_message_main, R.layout.fragment_pattert_grab_item, R.layout.layout_top,
            R.layout.level_activity_item
        )
        for (layout in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(app), layout, null, false)
            val name = app.resources.getResourceEntryName(layout)
            // For dialog_service_type this gives DialogServiceTypeBindingImpl: each
            // underscore-separated part is capitalised, the parts are joined, and BindingImpl is
            // appended.
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(expected, binding.javaClass.simpleName)
            // DataBindingUtil.bind returns the binding already attached to a root, so equality
            // shows that inflate attached this binding to its root.
            assertEquals(binding, DataBindingUtil.bind<ViewDataBinding>(binding.root))
        }
    }

    /**
     * Collects text depth first, in child order, from every TextView, subclasses such as Button
     * included; other leaf views give nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
