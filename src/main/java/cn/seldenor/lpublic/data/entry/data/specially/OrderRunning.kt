package cn.seldenor.lpublic.data.entry.data.specially

/** The driver's running order and next booked appointment, if any. */
data class OrderRunning(
        val exist: Int? = null,//1 有进行中的订单
        val orderId: Int? = null,
        val mOrderSn: String? = null,//订单号
        val strokeStatus: Int? = null,//行程状态
        val origin: String? = null,
        val destination: String? = null,
        val originAddress: String? = null,
        val destinationAddress: String? = null,
        val appointmentOrderId: Int? = null,//预约单id
        val appointmentStrokeStatus: Int? = null,
        val date: Long? = null//预约时间(秒)
)
