/*
 * Drives OrientationSensor and CameraRenderer by hand on Robolectric's shadow sensors and camera.
 * The sensor test injects one rotation-vector event and reads the angles passed to the callback.
 * The renderer test calls onSurfaceCreated, onSurfaceChanged and onDrawFrame in that order with a
 * proxy GL10, then checks the overlay position and the captured frame.
 */
package app.ar.render

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import ar.ixvenex.ui.poi.ProjectedPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.lang.reflect.Proxy
import java.nio.IntBuffer
import javax.microedition.khronos.opengles.GL10
import kotlin.math.PI

/** The orientation sensor and the camera renderer, on Robolectric's sensors, camera and GL. */
@RunWith(RobolectricTestRunner::class)
class RenderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tracksTheOrientationFromTheRotationVector() {
        val sensors = app.getSystemService(SensorManager::class.java)!!
        // Robolectric's SensorManager has no sensors until they are added, so these go in before
        // startListening looks any of them up.
        for (type in intArrayOf(Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type))
        }
        var seen: FloatArray? = null
        val orientation = OrientationSensor(app) { seen = it }
        orientation.startListening()

        val rotation = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)!!
        // The four values form a unit quaternion: each is 0.5, so their squares sum to 1.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(rotation).setValues(floatArrayOf(0.5f, 0.5f, 0.5f, 0.5f)).build())
        assertEquals(PI.toFloat() / 2, seen!![0], 1e-4f)
        assertEquals(0f, seen!![1], 1e-4f)

        orientation.stopListening()
        // The OrientationSensor itself is the registered listener, and stopListening removes it.
        assertFalse(shadowOf(sensors).hasListener(orientation))
    }

    @Test
    fun drawsTheCameraPreviewWithItsOverlaysAndCapturesAFrame() {
        val renderer = CameraRenderer(app, SurfaceTexture.OnFrameAvailableListener { })
        val camera = Camera.open()
        var ready = false
        renderer.setCamera(camera)
        renderer.setPreviewSize(3, 2)
        renderer.setSurfaceSize(2, 3)
        // The task has run by the end of onSurfaceChanged, as the ready check shows.
        renderer.setSurfaceReadyTask { ready = true }
        val point = ProjectedPoint(200, 400)
        renderer.getOverlays().add(point)

        renderer.onSurfaceCreated(gl, null)
        renderer.onSurfaceChanged(gl, 2, 3)
        assertTrue(ready)
        assertTrue(shadowOf(camera).isPreviewing)
        assertNotNull(renderer.surfaceTexture)

        var photo: Bitmap? = null
        renderer.photoCallback = CameraRenderer.PhotoCallback { photo = it }
        // With a capture pending, the next onDrawFrame reads the frame through glReadPixels and
        // passes a Bitmap to photoCallback.
        renderer.setCapturePending(true)
        renderer.onDrawFrame(gl)

        // The overlay at (200, 400) lands at (100, 200) on screen, half of each coordinate with
        // these sizes.
        assertEquals(100f, point.screenPosition[0], 0.5f)
        assertEquals(200f, point.screenPosition[1], 0.5f)
        assertEquals(3, photo!!.width)
        // Pixel (0,0) holds the value the proxy wrote for the first row and (2,1) the other rows'
        // value, so the bitmap keeps the rows in read order.
        assertEquals(0xff0000ff.toInt(), photo!!.getPixel(0, 0))
        assertEquals(0xffff0000.toInt(), photo!!.getPixel(2, 1))
        // One frame uses up the capture: both the flag and the callback are cleared.
        assertFalse(renderer.capturePending)
        assertNull(renderer.photoCallback)
    }

    /**
     * The proxy answers null to every GL call. Only glReadPixels acts: it fills args[6] with
     * args[2] times args[3] values (width times height), row by row.
     */
    private val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, method, args ->
        if (method.name == "glReadPixels") {
            val pixels = args[6] as IntBuffer
            for (row in 0 until args[3] as Int) {
                repeat(args[2] as Int) { pixels.put(if (row == 0) 0xff0000ff.toInt() else 0xffff0000.toInt()) }
            }
        }
        null
    } as GL10
}
