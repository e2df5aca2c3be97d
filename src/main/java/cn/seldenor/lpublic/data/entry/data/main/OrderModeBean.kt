package cn.seldenor.lpublic.data.entry.data.main

/** The driver's order-taking mode for a service. */
data class OrderModeBean(
        val order_type: Int? = null
)
