package app.base.common.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Decimal arithmetic for distances, durations and prices, rounded half up.
 */
object DistanceUtil2 {

    /** [dividend] / [divisor] rounded half up to [scale] decimals, e.g. divide(5400.0, 3600.0, 1) = 1.5. */
    @JvmStatic
    fun divide(dividend: Double, divisor: Double, scale: Int): Double =
        BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP).toDouble()

    /** The remainder of [dividend] / [divisor], with the sign of [dividend], e.g. remainder(90.0, 60F) = 30.0. */
    @JvmStatic
    fun remainder(dividend: Double, divisor: Float): Double =
        BigDecimal.valueOf(dividend).remainder(BigDecimal(divisor.toString())).toDouble()

    /**
     * [value] rounded half up to exactly [scale] decimals with a "." whatever the locale, e.g.
     * format(12.5, 2) = "12.50" and format(450.0, 1) = "450.0".
     */
    @JvmStatic
    fun format(value: Double, scale: Int): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()
}
