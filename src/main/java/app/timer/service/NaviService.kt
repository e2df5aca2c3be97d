package app.timer.service

import android.app.Activity
import android.location.Location

/**
 * Navigation for the order screens: guidance to a point and the address picker.
 */
interface NaviService {

    /** Guides the driver from [from] to [to] on the map of [activity]. */
    fun startNavi(activity: Activity, from: Location?, to: Location)

    /**
     * Lets the driver pick an address near [from]; [activity] gets it in onActivityResult for
     * [requestCode], result 1001, with RESULT_ADDRESS, RESULT_LAT, RESULT_LON and RESULT_ADCODE.
     */
    fun chooseAddress(activity: Activity, from: Location?, requestCode: Int)
}
