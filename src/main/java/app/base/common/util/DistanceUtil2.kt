package app.base.common.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Decimal arithmetic for distances, durations and prices, rounded half up.
 */
object DistanceUtil2 {

    @JvmStatic
    fun divide(dividend: Double, divisor: Double, scale: Int): Double =
        BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP).toDouble()

    @JvmStatic
    fun remainder(dividend: Double, divisor: Float): Double =
        BigDecimal.valueOf(dividend).remainder(BigDecimal(divisor.toString())).toDouble()

    @JvmStatic
    fun format(value: Double, scale: Int): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()
}
