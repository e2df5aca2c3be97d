package cn.seldenor.lpublic.inter

import android.graphics.Bitmap

/**
 * What the navigation fragment tells the activity that shows it while guidance runs.
 */
interface INvigationCallBack {
    /** The next manoeuvre: [distance] metres on, turning into [roadName]. */
    fun updateGuideInfo(distance: Int, roadName: String?, turnIcon: Bitmap?)

    /** The lane panel changed. */
    fun updateLaneInfo()

    /** The car's position in Baidu coordinates, its speed and direction. */
    fun updateLocation(latitude: Double, longitude: Double, speed: Float, direction: Float)

    /** The car reached the end point. */
    fun arriveDestination()

    /** Metres and seconds left to the end point. */
    fun updateRemainInfo(remainDistance: Int, remainTime: Int)
}
