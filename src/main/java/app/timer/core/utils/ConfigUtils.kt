package app.timer.core.utils

import android.content.Context
import app.timer.common.util.PreferenceUtil

/**
 * Reads and writes the app's configuration switches (hawkEye, whetherToWait, …) in the same store as PreferenceUtil.
 */
object ConfigUtils {

    @JvmStatic
    fun <T> get(context: Context, key: String, default: T): T = PreferenceUtil.get(context, key, default)

    @JvmStatic
    fun put(context: Context, key: String, value: Any?) = PreferenceUtil.put(context, key, value)
}
