package com.quaralix.wuudriver

import android.Manifest
import android.app.Service
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import app.timer.common.util.PreferenceUtil
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.entry.Results
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.DriverServer

/**
 * The server stand-in started in this process on a free port, and the seed driver signed in
 * against it as the missing login screen would: the user it answers stored through
 * UserDao.insert, the driver's config (row 1314) through ConfigDao.insert, its wallet switches and
 * the device's id (ANDROID_ID, which the system gives the device) into the preferences; and the
 * device given a location and the services the app starts run, as the system would.
 */
object SeedDriver {
    const val MOBILE = "13800000001"
    const val PASSWORD = "driver123"
    const val ANDROID_ID = "9774d56d682e549c"

    @JvmStatic
    fun startServer(): DriverServer {
        val server = DriverServer.startOnFreePort("stubs/server/seed.json")
        System.setProperty("server.base.url", server.baseUrl())
        return server
    }

    @JvmStatic
    @JvmOverloads
    fun signIn(app: BaseApplication, mobile: String = MOBILE, password: String = PASSWORD) {
        val api = app.orderApi()
        val user = await(api.login(mobile, password)).data!!
        user.currentLocalSystemTime = System.currentTimeMillis()
        val config = await(api.queryConfig(user.tokenType, user.accessToken)).data!!
        runBlocking {
            app.appDatabase().userDao().insert(user)
            app.appDatabase().configDao().insert(config)
        }
        PreferenceUtil.put(app, "aliModule", config.aliModule)
        PreferenceUtil.put(app, "weChatModule", config.weChatModule)
        PreferenceUtil.put(app, "withdrawalAmount", config.withdrawalAmount ?: "")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
        PreferenceUtil.put(app, "DeviceId", Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID))
    }

    @JvmStatic
    fun placeDevice(app: BaseApplication): Location {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = 39.9219
        location.longitude = 116.4434
        location.time = System.currentTimeMillis()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        return location
    }

    @JvmStatic
    fun runStartedServices(app: BaseApplication) {
        while (true) {
            val started = shadowOf(app).nextStartedService ?: return
            val type = Class.forName(started.component!!.className).asSubclass(Service::class.java)
            Robolectric.buildService(type, started).create().startCommand(0, 1)
        }
    }

    @JvmStatic
    fun <T> await(call: Observable<Results<T>>): Results<T> {
        var reply: Results<T>? = null
        var failure: Throwable? = null
        call.subscribe({ reply = it }, { failure = it })
        idleUntil { reply != null || failure != null }
        failure?.let { throw it }
        return reply!!
    }

    @JvmStatic
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
