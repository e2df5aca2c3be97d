package app.core.navi.trace

import android.content.Context
import com.baidu.trace.LBSTraceClient
import com.baidu.trace.Trace
import com.baidu.trace.api.track.DistanceRequest

/**
 * The trip's trace in the Baidu trace service: its client, the trace of this device's entity for
 * the service type, and the mileage request from boarding to now.
 */
class TraceSession {
    private var client: LBSTraceClient? = null
    private lateinit var trace: Trace
    private lateinit var distanceRequest: DistanceRequest
    private var gatherInterval = 5
    private var packInterval = 10

    /** The order whose trip is traced. */
    var orderId = 0
        private set

    /** The fare last shown, kept with the trace. */
    var price: String? = null
        private set

    fun init(context: Context, serviceType: Int) {
        val entityName = "wuudriver_$serviceType"
        trace = Trace(SERVICE_ID, entityName)
        distanceRequest = DistanceRequest(serviceType, SERVICE_ID, entityName)
        client = LBSTraceClient(context).also { it.setInterval(gatherInterval, packInterval) }
    }

    fun getClient(): LBSTraceClient? = client

    fun getTrace(): Trace = trace

    fun getDistanceRequest(): DistanceRequest = distanceRequest

    /** The mileage request runs up to now. */
    fun updateQueryTime() {
        distanceRequest.endTime = System.currentTimeMillis() / 1000
    }

    /** Gathers a point every [gather] seconds and packs them every [pack] seconds. */
    fun setInterval(gather: Int, pack: Int) {
        gatherInterval = gather
        packInterval = pack
        client?.setInterval(gather, pack)
    }

    /** Gathers and packs every [interval] seconds. */
    fun setTraceInterval(interval: Int) = setInterval(interval, interval)

    fun setOrderId(orderId: Int) {
        this.orderId = orderId
    }

    /** The mileage counts from [startTime] (ms since the epoch), when the passenger boarded. */
    fun setStartTime(startTime: Long) {
        distanceRequest.startTime = startTime / 1000
    }

    fun setPrice(price: String) {
        this.price = price
    }

    /** The price level of the fare, kept with the trace. */
    var priceLevel = 0
        private set

    fun setPriceLevel(level: Int) {
        priceLevel = level
    }

    companion object {
        /** the app's service in the trace service */
        const val SERVICE_ID = 218_001L
    }
}
