package app.timer.service

import android.app.Activity
import android.location.Location

/**
 * Navigation for the order screens: guidance to a point and the address picker.
 */
interface NaviService {

    fun startNavi(activity: Activity, from: Location?, to: Location)

    fun chooseAddress(activity: Activity, from: Location?, requestCode: Int)
}
