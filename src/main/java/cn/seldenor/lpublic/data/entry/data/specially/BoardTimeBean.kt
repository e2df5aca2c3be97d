package cn.seldenor.lpublic.data.entry.data.specially

/** The reply to "passenger on board": when the trip started. */
data class BoardTimeBean(
        val startTime: Long? = null//上车时间
)
