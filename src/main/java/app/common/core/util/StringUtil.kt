package app.common.core.util

/** Text checks the screens share. */
object StringUtil {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty() || text == "null"
}
