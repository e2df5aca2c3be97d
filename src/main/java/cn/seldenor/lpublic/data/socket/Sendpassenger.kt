package cn.seldenor.lpublic.data.socket

import java.io.Serializable

/** The socket message (id 50) that tells the passenger where the driver is and how far away. */
class Sendpassenger {
    data class SendpassengerBean(
            var id: Int = 0,
            var uid: Int = 0,
            var orderId: Int = 0,
            var driver: Int = 0,
            var type: Int = 0,//服务类型
            var data: Data? = null
    ) : Serializable

    data class Data(
            var speed: Float = 0f,
            var direction: String = "",
            var distance: Int = 0,//剩余距离(米)
            var duration: Int = 0,//剩余时间(秒)
            var strokeStatus: Int = 0,
            var orderStatus: Int = 0,
            var price: String = "",
            var lat: Double = 0.0,
            var lon: Double = 0.0,
            var time: Long = 0//秒
    ) : Serializable
}
