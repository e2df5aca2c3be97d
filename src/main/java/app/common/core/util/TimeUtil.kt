package app.common.core.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formats and parses the dates and times the screens show, in the device's time zone.
 */
class TimeUtil {

    companion object {

        private const val TODAY = "今天"

        @JvmStatic
        fun format(millis: Long, pattern: String): String =
            SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

        @JvmStatic
        fun formatTime(millis: Long): String = format(millis, "HH:mm")

        @JvmStatic
        fun formatDateTime(millis: Long): String = format(millis, "yyyy-MM-dd HH:mm")

        @JvmStatic
        fun formatDate(date: Date): String {
            val day = Calendar.getInstance().apply { time = date }
            val today = Calendar.getInstance()
            return if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
            ) TODAY else SimpleDateFormat("EEEE", Locale.CHINA).format(date)
        }

        @JvmStatic
        fun parseDate(text: String, pattern: String): Date =
            SimpleDateFormat(pattern, Locale.CHINA).parse(text)
                ?: throw IllegalArgumentException("Unparseable date: $text")

        @JvmStatic
        fun toTimestamp(text: String): Long = parseDate(text.trim(), "yyyy年M月d日").time

        @JvmStatic
        fun getDaysInMonth(year: Int, month: Int): Int {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(year, month - 1, 1)
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
    }
}
