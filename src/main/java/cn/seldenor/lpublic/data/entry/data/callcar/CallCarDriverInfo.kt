package cn.seldenor.lpublic.data.entry.data.callcar

/** A driver found by mobile number, to whom a call-car order can be handed. */
data class CallCarDriverInfo(
        val mobile: String = "",
        val driverName: String = "",
        val duid: Long = 0//司机id
)
