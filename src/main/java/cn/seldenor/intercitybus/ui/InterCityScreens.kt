/*
 * Holds the extra keys and the request code the intercity screens pass between each other. It also
 * opens the day picker for any of those screens.
 */
package cn.seldenor.intercitybus.ui

import androidx.fragment.app.FragmentManager
import cn.seldenor.intercitybus.fragment.InterCitySelectTimePickerDialog

/**
 * What the intercity screens share: their intent extras, and the day picker that fills a screen's day.
 */
object InterCityScreens {
    const val EXTRA_LOCATION = "location"
    const val EXTRA_SHIFT_ID = "shiftId"
    const val EXTRA_KEYWORD = "keyword"
    const val EXTRA_ROUTE_ID = "routeId"
    const val EXTRA_ROUTE_NAME = "routeName"
    const val REQUEST_ROUTE = 1

    fun pickDay(manager: FragmentManager, onPicked: (String, Long) -> Unit): InterCitySelectTimePickerDialog {
        // lateinit lets the listener refer to the dialog it is passed to. Confirm closes the
        // dialog before handing on the date text and timestamp, and cancel only closes it.
        lateinit var dialog: InterCitySelectTimePickerDialog
        dialog = InterCitySelectTimePickerDialog(object : InterCitySelectTimePickerDialog.ResultListener {
            override fun onConfirm(date: String, timestamp: Long) {
                dialog.dismiss()
                onPicked(date, timestamp)
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
        dialog.show(manager)
        return dialog
    }
}
