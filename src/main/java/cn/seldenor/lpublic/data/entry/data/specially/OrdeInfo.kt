/*
 * Order details as the server sends them, parsed into immutable fields with defaults for any
 * missing value.
 */
package cn.seldenor.lpublic.data.entry.data.specially

/** An order's details as the driver sees them. */
data class OrdeInfo(
        val orderSn: String? = null,
        val tenantId: Int = 0,
        val agentId: Int = 0,
        val pricingModel: Int = 0,
        val cityCode: String = "",
        val origin: Place? = null,
        val destination: Place? = null,
        val mobile: String? = null,
        val clientMobile: String? = null,
        val userName: String? = null,
        val avatar: String? = null,
        val startTime: String? = null,
        val boardTime: Long = 0,
        val appointmentTime: Long = 0,
        val isAppointment: Int = 0,
        val isFriendshake: Int = 0,
        val orderStatus: Int = 0,
        val strokeStatus: Int = 0
) {
    /**
     * Coordinates come as strings and may be null, so callers must parse and check them before
     * using them as numbers.
     */
    data class Place(
            val lat: String? = null,
            val lon: String? = null,
            val address: String? = null
    )
}
