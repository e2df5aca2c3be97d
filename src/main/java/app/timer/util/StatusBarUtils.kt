/*
 * Makes a window draw edge to edge behind a transparent status bar, or turns the status-bar icons
 * dark for light content; initWindow first stretches the window to full size.
 */
package app.timer.util

import android.graphics.Color
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

/**
 * Styles the status bar of an activity's or a dialog's window.
 */
object StatusBarUtils {

    @JvmStatic
    fun setTranslucent(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // With the translucent flag set, the status bar colour assigned below would have no
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setLightMode(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun initWindow(window: Window?) {
        // A null window is ignored.
        window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setTranslucent(window)
    }
}
