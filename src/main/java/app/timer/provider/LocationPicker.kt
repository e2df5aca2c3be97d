package app.timer.provider

import android.app.Activity
import android.location.Location

/**
 * The address picker, as the forms ask for it.
 */
interface LocationPicker {

    fun openLocationPicker(activity: Activity, location: Location, requestCode: Int)
}
