package app.timer.provider

import android.app.Activity
import android.location.Location

/**
 * The address picker, as the forms ask for it.
 */
interface LocationPicker {

    /**
     * Lets the driver pick an address near [location]; [activity] gets it in onActivityResult for
     * [requestCode], result 1001, with RESULT_ADDRESS, RESULT_LAT, RESULT_LON and RESULT_ADCODE.
     */
    fun openLocationPicker(activity: Activity, location: Location, requestCode: Int)
}
