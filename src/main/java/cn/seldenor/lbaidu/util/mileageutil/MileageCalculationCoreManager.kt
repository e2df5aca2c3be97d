/*
 * Counts one order's distance at a time. init fetches the location service, startLocation
 * registers for GPS fixes, restore selects the order and its saved sum, and startCalculation opens
 * counting. onFix ignores fixes until counting is open. Each fix then adds its step, saves the sum
 * under the uid and order key, and settles it when auto upload is on.
 */
package cn.seldenor.lbaidu.util.mileageutil

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

/**
 * The trip's mileage without the trace service: while an order is billed, sums the distance in
 * metres between the device's GPS fixes. The sum is kept per order, so a restarted screen goes on
 * from it; [getMileage] answers the mileage last settled (by [uploadMileage], [requestMileage],
 * [stopCalculation], or each fix with auto upload on), null before the first.
 */
class MileageCalculationCoreManager {
    private var context: Context? = null
    private var locationManager: LocationManager? = null
    private var autoUpload = true
    private var resume = false
    private var calculating = false
    private var orderId = 0
    private var uid = 0
    private var metres = 0.0
    private var lastFix: Location? = null
    private val settled = HashMap<Int, Double>()

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) = onFix(location)

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }

    fun init(context: Context) {
        this.context = context.applicationContext
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    fun setAutoUpload(upload: Boolean) {
        autoUpload = upload
    }

    @SuppressLint("MissingPermission")
    fun startLocation() {
        // Fixes arrive on the main thread about once a second, with no minimum movement. Without
        // init, the call does nothing.
        locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener, Looper.getMainLooper())
    }

    fun restore(resume: Boolean, orderId: Int, uid: Int, serviceType: Int) {
        this.orderId = orderId
        this.uid = uid
        // Only a resumed order takes its saved sum: uid 7 with order 42 reads the key 7_42.
        // Otherwise, or if nothing was saved, the sum starts at 0.
        metres = if (resume) store()?.getFloat(key(), 0f)?.toDouble() ?: 0.0 else 0.0
    }

    fun setResume(resume: Boolean) {
        this.resume = resume
    }

    fun startCalculation(resume: Boolean) {
        // The sum is kept when either the argument or the setResume flag asks to resume.
        if (!resume && !this.resume) {
            metres = 0.0
        }
        // Forgetting the last fix keeps the gap while counting was off out of the sum.
        lastFix = null
        calculating = true
    }

    fun getMileage(orderId: Int): Double? = settled[orderId]

    fun uploadMileage() {
        settled[orderId] = metres
    }

    suspend fun requestMileage(orderId: Int, factor: Float) {
        if (orderId == this.orderId) {
            // Only the current order is settled, scaled by factor: 1200 metres with factor 1.5
            // settle as 1800.
            settled[orderId] = metres * factor
        }
    }

    fun stopCalculation() {
        calculating = false
        uploadMileage()
    }

    fun destroy() {
        locationManager?.removeUpdates(listener)
        calculating = false
    }

    private fun onFix(location: Location) {
        if (!calculating) return
        // The first fix after a start only becomes the reference point. From the second on, each
        // fix adds its distance from the previous one.
        lastFix?.let { metres += it.distanceTo(location) }
        lastFix = location
        store()?.edit()?.putFloat(key(), metres.toFloat())?.apply()
        if (autoUpload) uploadMileage()
    }

    private fun store() = context?.getSharedPreferences("mileage", Context.MODE_PRIVATE)

    private fun key() = "${uid}_$orderId"
}
