package cn.seldenor.lpublic.inter

import android.graphics.Bitmap

/**
 * What the navigation fragment tells the activity that shows it while guidance runs.
 */
interface INvigationCallBack {
    fun updateGuideInfo(distance: Int, roadName: String?, turnIcon: Bitmap?)

    fun updateLaneInfo()

    fun updateLocation(latitude: Double, longitude: Double, speed: Float, direction: Float)

    fun arriveDestination()

    fun updateRemainInfo(remainDistance: Int, remainTime: Int)
}
