package app.common.core.util

/** Text checks the screens share. */
object StringUtil {
    /** True for null, "" and the text "null". */
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty() || text == "null"
}
