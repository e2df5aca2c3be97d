package app.core.common.util

/**
 * Tests the addresses that orders and the address picker hand over.
 */
object AddressUtil {

    /** True when [address] holds no address: null, blank, or the text "null" that a missing extra becomes. */
    @JvmStatic
    fun isEmpty(address: String?): Boolean =
        address == null || address.isBlank() || address.trim().equals("null", ignoreCase = true)
}
