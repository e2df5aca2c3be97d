package cn.seldenor.lpublic.data.entry.data.callcar

/** One order in the call-car pool (or in the driver's call-car history). */
data class CallCarOrdersPoolListBean(
        val mobile: String = "",
        val orderCreateTime: String = "",
        val orderId: Int = 0,
        val voiceUrl: String = "",
        val voiceTime: Int = 0//语音秒数
)
