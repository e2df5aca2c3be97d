package app.timer.core.utils

import android.content.Context
import app.timer.common.util.PreferenceUtil

/**
 * Reads and writes the app's configuration switches (hawkEye, whetherToWait, …) in the same store as PreferenceUtil.
 */
object ConfigUtils {

    /** The switch stored under [key], typed like [default]; [default] when it is not set. */
    @JvmStatic
    fun <T> get(context: Context, key: String, default: T): T = PreferenceUtil.get(context, key, default)

    /** Stores the switch [value] under [key]. */
    @JvmStatic
    fun put(context: Context, key: String, value: Any?) = PreferenceUtil.put(context, key, value)
}
