package cn.seldenor.lpublic.data.entry.data.callcar

/** Today's call-car order counts. */
data class CallCarOrderCounts(
        val todayOrderCounts: Int = 0,
        val todayTallOrderCounts: Int = 0
)
