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

        /** [millis] (ms since the epoch) in [pattern], e.g. format(t, "yyyy-MM-dd"). */
        @JvmStatic
        fun format(millis: Long, pattern: String): String =
            SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))

        /** The clock time of [millis] (ms since the epoch), e.g. "08:30". */
        @JvmStatic
        fun formatTime(millis: Long): String = format(millis, "HH:mm")

        /** The date and clock time of [millis] (ms since the epoch), e.g. "2024-05-07 08:30". */
        @JvmStatic
        fun formatDateTime(millis: Long): String = format(millis, "yyyy-MM-dd HH:mm")

        /** "今天" when [date] is today, otherwise its weekday, e.g. "星期二". */
        @JvmStatic
        fun formatDate(date: Date): String {
            val day = Calendar.getInstance().apply { time = date }
            val today = Calendar.getInstance()
            return if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
            ) TODAY else SimpleDateFormat("EEEE", Locale.CHINA).format(date)
        }

        /** [text] read with [pattern], e.g. parseDate("2024年5月7日", "yyyy年MM月dd日"); throws ParseException if it does not match. */
        @JvmStatic
        fun parseDate(text: String, pattern: String): Date =
            SimpleDateFormat(pattern, Locale.CHINA).parse(text)
                ?: throw IllegalArgumentException("Unparseable date: $text")

        /** The start of the day [text] ("2024年5月7日") in ms since the epoch. */
        @JvmStatic
        fun toTimestamp(text: String): Long = parseDate(text.trim(), "yyyy年M月d日").time

        /** The number of days of [month] (1 to 12) in [year]. */
        @JvmStatic
        fun getDaysInMonth(year: Int, month: Int): Int {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(year, month - 1, 1)
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
    }
}
