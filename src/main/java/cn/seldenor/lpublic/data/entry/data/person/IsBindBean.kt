package cn.seldenor.lpublic.data.entry.data.person

/** The driver's bound payout accounts (WeChat and Alipay ids), null or empty when not bound. */
data class IsBindBean(
        val wx: String? = null,
        val ali: String? = null
)
