package cn.seldenor.lpublic.data.entry.data.intercity

/** An intercity route the driver serves. */
data class RouteBean(
        val routeId: Int = 0,
        val routeName: String = ""
)
