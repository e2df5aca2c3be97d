package app.base.common.util

import android.util.Log

/**
 * The switch for the app's debug logs.
 */
object LogConfig {

    private const val TAG = "GLOBL_LOG_PREFIX"

    @JvmStatic
    fun isDebug(): Boolean = Log.isLoggable(TAG, Log.DEBUG)
}
