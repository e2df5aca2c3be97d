package app.base.common.util

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A dialog that tells the driver what is going on; setting its message shows it. */
class DialogHandler(context: Context) {

    private val dialog: AlertDialog = AlertDialog.Builder(context).setMessage("").create()

    fun setCancelable(cancelable: Boolean) = dialog.setCancelable(cancelable)

    fun setMessage(message: String) {
        dialog.setMessage(message)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun isShowing(): Boolean = dialog.isShowing

    fun dismiss() = dialog.dismiss()
}
