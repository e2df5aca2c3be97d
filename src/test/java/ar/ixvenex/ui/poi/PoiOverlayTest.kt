/*
 * Covers two layers of the AR view. ProjectedPoint projects one POI onto a screen of a given size,
 * and its heading and yaw offset move the result. PoiOverlay takes the current location from
 * LocationProvider and turns POIs into labelled views once an orientation arrives. It hides the
 * labels it cannot place and reports a click through the receiver set on it. DistanceComparator
 * orders labels by their distance from the overlay's centre.
 */
package ar.ixvenex.ui.poi

import android.app.Activity
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ar.ValueReceiver
import app.ar.poi.LabelInfo
import app.ar.poi.PoiItem
import app.ar.render.GlMatrix
import app.ar.sdk.location.LocationProvider
import app.geo.CoordinateConverter2
import map.baidu.ar.camera.POIItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.math.PI
import kotlin.math.abs

/** POI projection to pixels, and the label layer over the camera with its click. */
@RunWith(RobolectricTestRunner::class)
class PoiOverlayTest {

    @Test
    fun projectsAPoiToScreenPixels() {
        val point = ProjectedPoint(1920, 1080) // landscape
        point.draw()
        assertEquals(960f, point.screenPosition[0], 0.5f)
        assertEquals(540f, point.screenPosition[1], 0.5f)
        assertTrue(point.isOnScreen())
        // Each draw pops every matrix it pushes onto GlMatrix's shared stack.
        assertTrue(GlMatrix.matrixStack.isEmpty())

        point.setHeading(-10f)
        point.draw()
        val right = point.screenPosition[0] - 960
        point.setHeading(0f)
        point.setYawOffset(10f)
        point.draw()
        // 380.9 px equals 2160 × tan 10°, and a 10° yaw offset moves the point vertically by the
        // same amount.
        assertEquals(380.9f, right, 0.5f)
        assertEquals(right, abs(point.screenPosition[1] - 540), 0.5f)

        point.setYawOffset(0f)
        point.setHeading(180f) // behind the camera
        point.draw()
        // A point behind the camera gets invalidValue in place of a pixel position.
        assertEquals(ProjectedPoint.invalidValue.toFloat(), point.screenPosition[0], 0f)
        assertFalse(point.isOnScreen())
    }

    private fun poi(name: String, metresNorth: Double, metresEast: Double) = PoiItem().apply {
        this.name = name
        // 85370 is close to the metres per degree of longitude at 39.9° N (111319.49 × cos
        // 39.915°), so both offsets come out in metres. The Mercator x and y are then stored as
        // strings in the longitude and latitude fields.
        val m = CoordinateConverter2.toMercator(116.404 + metresEast / 85370.0, 39.915 + metresNorth / 111319.49)
        longitude = m["x"].toString()
        latitude = m["y"].toString()
    }

    @Test
    fun laysOutThePoiLabelsOverTheCameraAndClicksOne() {
        LocationProvider.instance.onLocationChanged(Location("gps").apply { longitude = 116.391386; latitude = 39.907255 }) // BD-09 116.404, 39.915
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val overlay = PoiOverlay(activity)
        activity.setContentView(overlay)
        // Runs pending main-looper work so the overlay is laid out and has a width.
        shadowOf(Looper.getMainLooper()).idle()
        val clicked = mutableListOf<Any?>()
        var enabled = false
        overlay.setReceiver(object : ValueReceiver<Any?> {
            override fun put(value: Any?) { clicked += value }
            override fun setEnabled(value: Boolean) { enabled = value }
        })
        // Gate and Kiosk lie about 200 m ahead, Hall 200 m behind, and Stop 5 m away.
        overlay.setPois(listOf(poi("Gate", 200.5, 0.0), poi("Kiosk", 200.0, 40.0), poi("Hall", -200.0, 0.0),
            poi("Stop", 5.0, 0.0)))

        overlay.onOrientationChanged(floatArrayOf(PI.toFloat(), 0f, -PI.toFloat())) // upright, facing north
        shadowOf(Looper.getMainLooper()).idle()

        val shown = (0 until overlay.childCount).map { overlay.getChildAt(it) }
            .filter { it is POIItem && it.visibility == View.VISIBLE }.map { it as TextView }
        // Of the four POIs, only Gate and Kiosk get visible labels. Hall is behind the camera, and
        // Stop is reported in locationView instead.
        assertEquals(2, shown.size)
        // The 200.5 m distance is shown as 200m.
        assertEquals("Gate\n200m", shown[0].text.toString())
        assertTrue(shown[1].text.startsWith("Kiosk\n"))
        val gate = shown[0]
        assertEquals(overlay.width / 2f, gate.x + gate.width / 2f, 1f)
        assertTrue(shown[1].x > gate.x + gate.width) // east of it, and not covering it
        // The text reads "you are currently inside Stop".
        assertEquals("您当前位于Stop内", overlay.locationView.text.toString())
        assertTrue(enabled)

        gate.performClick()
        // The click hands over the pointInfo of the first projected point, which is Gate's.
        assertSame(overlay.projectedPoints[0].pointInfo, clicked.single())
    }

    @Test
    fun labelsSortFromTheCentreOutwardsWhicheverWayRoundTheyAreCompared() {
        val overlay = PoiOverlay(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 200, 400) }
        // Against the centre (100, 200) of the 200 × 400 overlay, near sits 10 px away and far
        // about 223.6 px away.
        val near = LabelInfo("near").apply { moveTo(110f, 200f) }
        val far = LabelInfo("far").apply { moveTo(0f, 0f) }
        val byCentre = DistanceComparator(overlay)
        assertEquals(listOf(near, far), listOf(far, near).sortedWith(byCentre))
        // Swapping the arguments must flip the sign, as a Comparator requires.
        assertEquals(-byCentre.compare(near, far), byCentre.compare(far, near))
    }
}
