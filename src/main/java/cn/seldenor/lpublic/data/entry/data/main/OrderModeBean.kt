package cn.seldenor.lpublic.data.entry.data.main

/**
 * The driver's order-taking mode for a service (order_type 0: grab orders; otherwise orders are pushed).
 */
data class OrderModeBean(
        val order_type: Int? = null
)
