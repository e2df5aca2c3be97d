/*
 * Tests the pricing form activity, which starts from the driver's location and lets the driver
 * pick the pickup and the destination. open() passes a GPS location with empty extras and idles
 * the main looper, so startup work such as filling the pickup address and adcode has finished
 * before asserts run. pick() triggers a form click, idles, takes the picker request the form
 * started and answers it with result code 1001 and fixed coordinates. It returns the request code,
 * so each test can check which end the click addressed.
 */
package cn.seldenor.msubstitute

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pricing form starts from where the driver is and picks both ends. */
@RunWith(RobolectricTestRunner::class)
class SubstituteTaxationFormTest {

    private fun open(lat: Double, lon: Double): SubstituteTaxationFormActivity {
        // The extras start empty; the test then expects the form to have added adcode 440309 to
        // them.
        val here = Location("gps").apply { latitude = lat; longitude = lon; extras = Bundle() }
        val intent = Intent(RuntimeEnvironment.getApplication(), SubstituteTaxationFormActivity::class.java).putExtra("location", here)
        return Robolectric.buildActivity(SubstituteTaxationFormActivity::class.java, intent).setup().get()
                .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun pick(form: SubstituteTaxationFormActivity, click: Int, address: String, adCode: String): Int {
        form.mViewModel.onClick(click)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(form).nextStartedActivityForResult
        // The coordinates are fixed at 22.5 / 114.0; only the address and the adcode vary between
        // calls.
        shadowOf(form).receiveResult(picker.intent, 1001, Intent().putExtra("RESULT_ADDRESS", address)
                .putExtra("RESULT_LAT", 22.5).putExtra("RESULT_LON", 114.0).putExtra("RESULT_ADCODE", adCode))
        return picker.requestCode
    }

    @Test
    fun theFormStartsFromHereAndPicksBothEnds() {
        val form = open(22.6402, 114.0372)
        assertEquals("计价单", form.mViewModel.title().get())
        assertEquals("龙华汽车站", form.mViewModel.pickupAddress.get())
        assertEquals("440309", form.mViewModel.location!!.extras!!.getString("adcode"))

        // Click 1 asks for the pickup with request code 3; click 2 asks for the destination with
        // request code 4 and stores the returned adcode as well.
        assertEquals(3, pick(form, 1, "龙华文化广场", "440309"))
        assertEquals("龙华文化广场", form.mViewModel.pickupAddress.get())
        assertEquals(4, pick(form, 2, "福田站", "440304"))
        assertEquals("福田站" to "440304", form.mViewModel.destinationAddress.get() to form.mViewModel.destinationAdCode)
    }

    @Test
    fun anUntaggedPlaceIsPassedOverForThePickup() {
        // Starting from this other point still gives the same pickup address, 龙华汽车站.
        val form = open(22.6369, 114.0409)
        assertEquals("龙华汽车站", form.mViewModel.pickupAddress.get())
    }
}
