package cn.seldenor.lpublic.data.entry.data.specially

/** The open orders near the driver that can be grabbed. */
data class NearOrderBean(
        val records: List<Record>? = null
) {
    data class Record(
            val orderId: Int = 0,
            val orderSn: String? = null,
            val userName: String? = null,
            val nickName: String? = null,
            val startTime: String? = null,
            val originAddress: String? = null,
            val destinationAddress: String? = null,
            val reckonDistance: String? = null,//预估里程(公里)
            val reckonPrice: String? = null,//预估价格
            val isAppointment: Int = 0,//0 实时单
            val isFriendshake: Int = 0,//1 顺风单
            val carType: Int = 0//车型等级 1..5
    )
}
