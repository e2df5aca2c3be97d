package app.timer.navi

import android.graphics.Bitmap

/**
 * What the map and navigation fragment ([LoadingDialog]) tells the screen that hosts it.
 */
interface NavigationListener {

    /** The driver reached the navigation's target; the guidance has stopped. */
    fun onNaviEnd()

    /** The driver's position: [direction] is the heading in degrees, [speed] in metres a second. */
    fun onLocationChanged(latitude: Double, longitude: Double, speed: Float, direction: Float)

    /** A turn ahead onto [roadName], shown with [turnIcon]. */
    fun onRoadTurn(turnID: Int, roadName: String, turnIcon: Bitmap)

    /** What remains to the target: [remainDistance] in metres, [remainTime] in seconds. */
    fun onRemainInfo(remainDistance: Int, remainTime: Int)
}
