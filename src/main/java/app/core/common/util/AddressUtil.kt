package app.core.common.util

/**
 * Tests the addresses that orders and the address picker hand over.
 */
object AddressUtil {

    @JvmStatic
    fun isEmpty(address: String?): Boolean =
        address == null || address.isBlank() || address.trim().equals("null", ignoreCase = true)
}
