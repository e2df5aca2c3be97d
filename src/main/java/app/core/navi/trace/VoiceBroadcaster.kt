package app.core.navi.trace

import android.app.AlertDialog
import android.content.Context

/**
 * Tells the driver of a new order: a popup over the screen with the order's title, shown again
 * with each new title.
 */
class VoiceBroadcaster {
    private var popup: AlertDialog? = null

    /** Makes the popup on [context], the screen it shows over. */
    fun build(context: Context): VoiceBroadcaster {
        popup = AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, null)
                .create()
        return this
    }

    /** Shows [title] in the popup, opening it if it is closed. */
    fun setOrderTitle(title: String) {
        popup?.apply {
            setTitle(title)
            if (!isShowing) show()
        }
    }
}
