package cn.seldenor.lpublic.data.jedis

import java.io.Serializable

/**
 * The trip messages the driver app sends to the passenger's channel (id 30 distance, id 31 waiting time).
 */
object Sp {

    data class Specially(
        val orderId: Int,
        val id: Int,
        val uid: Int,
        val type: Int,
        val data: Data,
        val driver: Int
    ) : Serializable

    data class Data(
        val tenantId: Int = 0,
        val pricingModel: Int = 0,
        val agentId: Int = 0,
        val startTime: String? = null,
        val adCode: String = "",
        val cityCode: String = "",
        val distance: Double = 0.0,
        val waitReachTime: Int = 0,
        val hawkEye: Int = 1,
        val lowSpeedDistance: Double = 0.0,
        val waitTime: Int = 0
    ) : Serializable
}
