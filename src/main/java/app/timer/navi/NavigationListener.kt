package app.timer.navi

import android.graphics.Bitmap

/**
 * What the map and navigation fragment ([LoadingDialog]) tells the screen that hosts it.
 */
interface NavigationListener {

    fun onNaviEnd()

    fun onLocationChanged(latitude: Double, longitude: Double, speed: Float, direction: Float)

    fun onRoadTurn(turnID: Int, roadName: String, turnIcon: Bitmap)

    fun onRemainInfo(remainDistance: Int, remainTime: Int)
}
