/*
 * Runs as a foreground service so locations keep arriving while the app is in the background. Each
 * GPS location enters onLocation, which queues it and starts a reverse-geocode request. The
 * geocoder's callback, broadcast, takes the oldest queued location and enriches and sends it, so
 * locations and results are paired strictly in order through the pending queue. Separately,
 * relayReceiver hands each status or trip broadcast to relay, which looks up the last user in a
 * main-thread coroutine and picks the matching order API call.
 */
package cn.seldenor.lpublic.other

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.timer.common.util.PreferenceUtil
import cn.seldenor.lpublic.R
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.jedis.Sp
import cn.seldenor.lpublic.data.socket.Sendpassenger
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The app's location feed: takes the device's location from LocationManager, adds the address
 * and adcode of its district (Baidu reverse geocoding) to the location's extras, stores its city
 * (the "city" setting) and broadcasts it
 * as [ACTION] with the extra "location". It also takes the app's status broadcasts
 * (userstatus.action, userlicenceplate.action) and the trip messages for the passenger
 * (sendpassengerinfo.action; senddistance.action and sendwaittime.action, whose fare it broadcasts
 * back as pricedetailed.action and waitpricedetailed.action) and sends them on to the server.
 */
class LocationForegroundService : Service() {

    /**
     * SupervisorJob keeps one failed relay coroutine from cancelling the scope for later ones, and
     * Main makes each relay start on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val geoCoder = GeoCoder.newInstance()
    /**
     * Locations waiting for their reverse-geocode result, oldest first; broadcast takes from the
     * front.
     */
    private val pending = ArrayDeque<Location>()
    /**
     * Kept in a field so onDestroy can pass the same instance to removeUpdates.
     */
    private val locationListener = LocationListener { onLocation(it) }
    private val relayReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = relay(intent)
    }
    /**
     * Stays null when fine-location permission was missing at creation. In that case no updates
     * were requested and onDestroy skips the removal.
     */
    private var locationManager: LocationManager? = null

    override fun onCreate() {
        super.onCreate()
        // Comes first because a service started in the foreground must promote itself promptly.
        // notification also creates the channel it needs.
        startForeground(NOTIFICATION_ID, notification())
        geoCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            // Only reverse results are used; forward geocode results are ignored.
            override fun onGetGeoCodeResult(result: GeoCodeResult) = Unit

            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) = broadcast(result)
        })
        val relayed = IntentFilter(USER_STATUS_ACTION)
        // DISTANCE_ACTION and WAIT_TIME_ACTION both end up in relay's else branch.
        listOf(LICENCE_PLATE_ACTION, PASSENGER_INFO_ACTION, DISTANCE_ACTION, WAIT_TIME_ACTION).forEach { relayed.addAction(it) }
        ContextCompat.registerReceiver(this, relayReceiver, relayed, ContextCompat.RECEIVER_NOT_EXPORTED)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager = manager
            // Feeds the cached location in at once, so a first location goes out without waiting
            // for the first update.
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { onLocation(it) }
            // Asks for GPS updates at most every 3 s with no minimum distance. They are delivered
            // on the main looper, so onLocation runs on the main thread.
            manager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS, 0f, locationListener, Looper.getMainLooper()
            )
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after killing it. The intent may then
     * be null, and it is not read here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Undoes onCreate: stops updates, unregisters the receiver, frees the geocoder, then
        // cancels relays still waiting on the database.
        locationManager?.removeUpdates(locationListener)
        unregisterReceiver(relayReceiver)
        geoCoder.destroy()
        scope.cancel()
        super.onDestroy()
    }

    private fun onLocation(location: Location) {
        // The location is queued before the request so its place in the queue matches its request.
        // If reverseGeoCode reports it could not send, the location is dropped again and never
        // broadcast, which keeps later results paired with their own locations.
        pending.addLast(location)
        if (!geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(LatLng(location.latitude, location.longitude)))) {
            pending.removeLast()
        }
    }

    private fun broadcast(result: ReverseGeoCodeResult) {
        // Pairs this result with the oldest waiting location; a result with nothing queued is
        // dropped.
        val location = pending.removeFirstOrNull() ?: return
        // Existing extras are kept and added to, and a new Bundle is attached when the location
        // had none.
        val extras = location.extras ?: Bundle()
        // On a failed lookup the location is still broadcast, only without address and adcode, and
        // the stored city is left as it was.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            extras.putString("address", result.address)
            extras.putString("adcode", result.adcode.toString())
            // Takes the first run of characters other than 省 and 市 that ends in 市. For example,
            // "广东省广州市天河区" gives "广州市" because the run restarts after 省. An address with no 市
            // stores an empty city.
            PreferenceUtil.put(this, "city", Regex("[^省市]*市").find(result.address)?.value ?: "")
        }
        location.extras = extras
        // setPackage keeps the broadcast inside this app.
        sendBroadcast(Intent(ACTION).putExtra("location", location).setPackage(packageName))
    }

    @Suppress("DEPRECATION")
    private fun relay(intent: Intent) {
        // The coroutine lets queryLastUser suspend and ends without sending anything when no user
        // is stored.
        scope.launch {
            val app = BaseApplication.getInstance()
            val user = app.appDatabase().userDao().queryLastUser() ?: return@launch
            val api = app.orderApi()
            // Each branch yields the request to send; a branch that returns from the launch sends
            // nothing.
            val call: Observable<out Results<*>> = when (intent.action) {
                USER_STATUS_ACTION -> api.reportBizStatus(
                    user.tokenType, user.accessToken,
                    intent.getIntExtra("BizStatus", 0), intent.getStringExtra("OrderId") ?: "0"
                )
                LICENCE_PLATE_ACTION -> api.reportLicencePlate(
                    user.tokenType, user.accessToken,
                    intent.getStringExtra("LicenseId") ?: "", intent.getStringExtra("VehicleNo") ?: ""
                )
                PASSENGER_INFO_ACTION -> {
                    // The cast throws if the stroke extra is missing or of another type, and a
                    // message without data is not sent.
                    val message = intent.getSerializableExtra("stroke") as Sendpassenger.SendpassengerBean
                    val data = message.data ?: return@launch
                    // Type 4 reports the position with distance and duration, and types 2, 5 and 6
                    // send the position with a time. Any other type is not sent.
                    when (message.type) {
                        4 -> api.reportSubstitutePosition(user.tokenType, user.accessToken, message.orderId,
                            data.lat, data.lon, data.speed, data.direction, data.distance, data.duration)
                        2, 5, 6 -> api.sendPassengerInfo(user.tokenType, user.accessToken, message.orderId,
                            data.lat, data.lon, data.speed, data.direction, data.time)
                        else -> return@launch
                    }
                }
                else -> {
                    // Reached for DISTANCE_ACTION and WAIT_TIME_ACTION, the only other registered
                    // actions; only type 4 strokes are reported.
                    val message = intent.getSerializableExtra("stroke") as Sp.Specially
                    if (message.type != 4) return@launch
                    api.reportSubstituteStroke(user.tokenType, user.accessToken, message.orderId, message.id,
                        message.data.distance, message.data.lowSpeedDistance, message.data.waitTime)
                        .doOnNext { reply -> reply.data?.let { fare -> broadcastFare(message.id, fare) } }
                }
            }
            // Every branch's request is subscribed here with an observer that ignores the reply.
            // Only the stroke branch uses the reply, through doOnNext.
            call.subscribe(object : BaseObserver<Results<*>>(showErrors = false) {
                override fun onSuccess(t: Results<*>) = Unit
            })
        }
    }

    private fun broadcastFare(id: Int, fare: Map<String, String>) {
        // A stroke id of 31 answers on waitpricedetailed.action and any other id on
        // pricedetailed.action. Each fare entry becomes a string extra under its own key.
        val answer = Intent(if (id == 31) "waitpricedetailed.action" else "pricedetailed.action").setPackage(packageName)
        fare.forEach { (key, value) -> answer.putExtra(key, value) }
        sendBroadcast(answer)
    }

    private fun notification(): Notification {
        // Channels exist only from Android O on; creating an existing channel again does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, getString(R.string.location_channel_name), NotificationManager.IMPORTANCE_LOW
            )
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // The notification is ongoing and uses the low-importance channel, so it stays shown
        // without sound.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.icon_join)
            .setContentTitle(getString(R.string.location_notification_text))
            .setOngoing(true)
            .build()
    }

    companion object {
        const val ACTION = "cn.seldenor.lpublic.other.LocationForegroundService.Action"
        const val USER_STATUS_ACTION = "userstatus.action"
        const val LICENCE_PLATE_ACTION = "userlicenceplate.action"
        const val PASSENGER_INFO_ACTION = "sendpassengerinfo.action"
        const val DISTANCE_ACTION = "senddistance.action"
        const val WAIT_TIME_ACTION = "sendwaittime.action"
        private const val CHANNEL_ID = "location"
        /**
         * startForeground needs a non-zero id.
         */
        private const val NOTIFICATION_ID = 1001
        /**
         * The minimum time between GPS updates passed to requestLocationUpdates.
         */
        private const val UPDATE_INTERVAL_MS = 3000L
    }
}
