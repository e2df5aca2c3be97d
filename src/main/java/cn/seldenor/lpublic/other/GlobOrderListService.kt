/*
 * A started service that does not support binding. A receiver registered in onCreate turns the
 * refresh and stop broadcasts into at most one RxJava interval timer, and each tick launches poll
 * in a main-thread coroutine scope. poll reads the last stored user and the last GPS location,
 * fetches nearby orders and queues a spoken line for each order id not yet in the announced set.
 * The voice helper and notifier sit in companion fields, so other classes reach them through the
 * static getters only while the service exists.
 */
package cn.seldenor.lpublic.other

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.common.core.util.VoiceHelper
import app.timer.common.util.MessageNotifier
import cn.seldenor.lpublic.R
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * The background order list: owns the app's one order announcer and message notifier, which the
 * screens share, and on [ACTION_REFRESH] (period "com.quaralix.wuudriver.timer_period" in seconds,
 * "com.quaralix.wuudriver.serviceType") polls the open orders near the last GPS fix, reading each
 * new one aloud, until [ACTION_STOP].
 */
class GlobOrderListService : Service() {
    /**
     * Coroutine scope for the polls; onDestroy cancels it.
     */
    private val scope = MainScope()
    /**
     * The one running poll timer, or null once stopped.
     */
    private var refresh: Disposable? = null
    /**
     * Order ids already read aloud, so each order is spoken once for the life of the service.
     */
    private val announced = HashSet<Int>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every broadcast stops the current timer first. A stop only ends polling, and a
            // refresh replaces the timer instead of adding a second one.
            refresh?.dispose()
            refresh = null
            if (intent.action == ACTION_REFRESH) {
                // The period defaults to 15 seconds and the service type to 2 when the sender
                // leaves them out.
                val period = intent.getLongExtra("com.quaralix.wuudriver.timer_period", 15L)
                val serviceType = intent.getIntExtra("com.quaralix.wuudriver.serviceType", 2)
                // An initial delay of 0 polls at once and then every period, e.g. at 0, 15 and 30
                // seconds with the default.
                refresh = Observable.interval(0, period, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe { scope.launch { poll(serviceType) } }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set here so the getters return null before the service is created.
        voiceHelper = VoiceHelper().also { it.init(this) }
        messageNotifier = MessageNotifier().also { it.initialize(this) }
        val filter = IntentFilter(ACTION_REFRESH)
        filter.addAction(ACTION_STOP)
        // Not exported, so other apps cannot start or stop polling.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    @SuppressLint("MissingPermission")
    private suspend fun poll(serviceType: Int) {
        // With no stored user or no cached GPS location the tick does nothing, and the next tick
        // tries again.
        val user = BaseApplication.get().appDatabase().userDao().queryLastUser() ?: return
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: return
        BaseApplication.get().orderApi().getRobSpecialOrders(user.tokenType, user.accessToken,
                location.latitude, location.longitude, 1, serviceType, 3, 3)
                .subscribe(object : BaseObserver<Results<NearOrderBean>>(showErrors = false) {
                    override fun onSuccess(t: Results<NearOrderBean>) {
                        // A reply without data or records is treated as an empty list.
                        for (record in t.data?.records ?: emptyList()) {
                            // add returns false for an id already seen, so repeated orders on
                            // later polls stay silent.
                            if (announced.add(record.orderId)) {
                                voiceHelper?.addText(getString(R.string.specially_new_order_from, record.originAddress))
                            }
                        }
                    }
                })
    }

    override fun onDestroy() {
        // The timer is stopped before the receiver is unregistered and the scope cancelled, so no
        // new poll is launched during teardown.
        refresh?.dispose()
        unregisterReceiver(receiver)
        scope.cancel()
        // Cleared so getVoiceHelper and messageNotifier return null once the service is gone.
        voiceHelper = null
        messageNotifier = null
        super.onDestroy()
    }

    companion object {
        const val ACTION_REFRESH = "cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.Action"
        const val ACTION_STOP = "cn.seldenor.lpublic.other.GlobOrderListService.RefreshList.stop.Action"

        private var voiceHelper: VoiceHelper? = null
        private var messageNotifier: MessageNotifier? = null

        @JvmStatic
        fun getVoiceHelper(): VoiceHelper? = voiceHelper

        @JvmStatic
        fun messageNotifier(): MessageNotifier? = messageNotifier
    }
}
