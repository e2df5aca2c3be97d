package cn.seldenor.lpublic.data.entry.data.main

/** The driver's statistics for today. */
data class DriverIndex(
        val onlineHoursToday: Double = 0.0,//今日在线时长
        val orderNum: Int = 0,//今日接单数
        val servicePoint: Double = 0.0,//服务分
        val todayBilling: Double = 0.0//今日流水
)
