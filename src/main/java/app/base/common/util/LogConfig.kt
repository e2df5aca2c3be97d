package app.base.common.util

import android.util.Log

/**
 * The switch for the app's debug logs.
 */
object LogConfig {

    private const val TAG = "GLOBL_LOG_PREFIX"

    /**
     * True when debug logging is on for the app's log tag (`adb shell setprop log.tag.GLOBL_LOG_PREFIX DEBUG`).
     */
    @JvmStatic
    fun isDebug(): Boolean = Log.isLoggable(TAG, Log.DEBUG)
}
