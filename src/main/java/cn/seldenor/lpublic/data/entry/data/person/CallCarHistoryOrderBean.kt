package cn.seldenor.lpublic.data.entry.data.person

/** One call-car order in the driver's history, as its row shows it. */
data class CallCarHistoryOrderBean(
        val mobileText: String? = null,
        val orderCreateTimeText: String? = null,
        val voiceTimeText: String? = null,
        val orderStatus: String? = null,
        val orderStatusTextColor: Int = 0,
        val isPlayAudio: Boolean = false
)
