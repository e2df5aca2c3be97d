package cn.seldenor.intercitybus.ui

import androidx.fragment.app.FragmentManager
import cn.seldenor.intercitybus.fragment.InterCitySelectTimePickerDialog

/**
 * What the intercity screens share: their intent extras, and the day picker that fills a screen's day.
 */
object InterCityScreens {
    /** The driver's position, a Location, as the home screen has it. */
    const val EXTRA_LOCATION = "location"
    const val EXTRA_SHIFT_ID = "shiftId"
    const val EXTRA_KEYWORD = "keyword"
    const val EXTRA_ROUTE_ID = "routeId"
    const val EXTRA_ROUTE_NAME = "routeName"
    const val REQUEST_ROUTE = 1

    /**
     * Shows the day picker. A confirmed day goes to [onPicked]: its text and the start of the day
     * (0 for all days). Confirm and cancel both close the picker.
     */
    fun pickDay(manager: FragmentManager, onPicked: (String, Long) -> Unit): InterCitySelectTimePickerDialog {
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
