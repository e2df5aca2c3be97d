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

    var orderId = 0
        private set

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

    fun updateQueryTime() {
        distanceRequest.endTime = System.currentTimeMillis() / 1000
    }

    fun setInterval(gather: Int, pack: Int) {
        gatherInterval = gather
        packInterval = pack
        client?.setInterval(gather, pack)
    }

    fun setTraceInterval(interval: Int) = setInterval(interval, interval)

    fun setOrderId(orderId: Int) {
        this.orderId = orderId
    }

    fun setStartTime(startTime: Long) {
        distanceRequest.startTime = startTime / 1000
    }

    fun setPrice(price: String) {
        this.price = price
    }

    var priceLevel = 0
        private set

    fun setPriceLevel(level: Int) {
        priceLevel = level
    }

    companion object {
        const val SERVICE_ID = 218_001L
    }
}
