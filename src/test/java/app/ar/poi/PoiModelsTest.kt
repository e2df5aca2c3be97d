/*
 * Checks the distance text, nearness, equality and hashing of PoiInfo2, PoiItem and ArPoiWrapper
 * against a fix held by the shared LocationProvider.instance. Because that fix is shared, each
 * test sets it, through stand() or to null, before building anything. Every point sits at
 * longitude 116.404 with only its latitude moved, and CoordinateConverter2 turns it into Mercator
 * x and y, so each distance is a run due north.
 */
package app.ar.poi

import android.location.Location
import android.os.Parcel
import app.ar.sdk.location.LocationProvider
import app.geo.CoordinateConverter2
import com.google.gson.Gson
import map.baidu.ar.exception.LocationGetFailException
import map.baidu.ar.model.ArPoiInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Distance text, nearness and identity of the three POI models, from the device's fix. */
@RunWith(RobolectricTestRunner::class)
class PoiModelsTest {
    private fun mercator(lng: Double, lat: Double) = CoordinateConverter2.toMercator(lng, lat)

    private fun poiInfo(uid: String, lat: Double): PoiInfo2 {
        val m = mercator(116.404, lat)
        // detail.valid is true here; anInvalidDetailHidesTheDistanceText swaps in another detail
        // to show that the text depends on it.
        return Gson().fromJson("""{"uid":"$uid","name":"Gate","detail":{"valid":true},
            "geoPoint":{"longitude":${m["x"]},"latitude":${m["y"]}},
            "image_url":[{"a":"front","imgurl":"http://host/1.png"}]}""", PoiInfo2::class.java)
    }

    private fun poiItem(uid: String, lat: Double) = PoiItem().apply {
        this.uid = uid
        longitude = mercator(116.404, lat)["x"].toString()
        latitude = mercator(116.404, lat)["y"].toString()
    }

    private fun stand() { // the GPS (WGS-84) fix of BD-09 116.404, 39.915
        LocationProvider.instance.onLocationChanged(Location("gps").apply { longitude = 116.391386; latitude = 39.907255 })
    }

    @Test
    fun poiModelsTellDistanceNearnessAndIdentity() {
        stand()
        val far = poiInfo("p1", 39.915 + 0.0108) // 1202 m north
        // 1202 m is past 1000, so the text switches to km with one decimal; the PoiItem's 999 m
        // below stays in metres.
        assertEquals("1.2km", far.getDistanceTextOrNull())
        assertEquals(1202.2, far.distanceFromMe(), 0.5)
        assertFalse(far.isNearby())
        assertTrue(poiInfo("p2", 39.915 + 0.00015).isNearby()) // 17 m
        // Equality ignores position: the same uid at latitude 0 still equals far.
        assertEquals(far, poiInfo("p1", 0.0))
        assertEquals(far.getGeoPoint().longitude, far.getLatLng().x, 0.0)
        assertEquals("http://host/1.png", far.getFirstImageUrl())
        assertTrue(far.toImagesJson().contains("\"imgurl\":\"http://host/1.png\""))

        val item = poiItem("i1", 39.915 + 0.008975) // 999 m north
        assertEquals("999m", item.distanceText())
        assertEquals(999.1, item.distanceFromMe(), 0.5)
        assertEquals(item, poiItem("i1", 0.0))
        assertNotEquals(item, poiItem("i2", 39.915 + 0.008975))
        val point = { lng: Double -> GeoPoint().apply { longitude = lng; latitude = 39.9 } }
        // Longitudes 0.0000005 apart hash and compare as one point, so the set holds a single
        // entry.
        assertEquals(1, hashSetOf(point(116.4), point(116.4000005)).size)
        // The first call places the item and returns false. The next call, with 106 instead of
        // 105, returns true and leaves offset at -9999, as the check below shows.
        assertFalse(item.checkAndUpdateOffset(105, 100)) // placed on screen
        assertTrue(item.checkAndUpdateOffset(106, 100)) // a second offset fails: off screen
        assertEquals(-9999, item.offset)

        // Latitude is written before longitude, the order the creator reads them in;
        // setDataPosition(0) rewinds the parcel so reading starts at the first double.
        val parcel = Parcel.obtain().apply { writeDouble(39.915 + 0.0108); writeDouble(116.404); setDataPosition(0) }
        val wrapper = ArPoiWrapper().apply { setPoi(ArPoiInfoCreator().createFromParcel(parcel) as ArPoiInfo) }
        assertEquals("1.2km", wrapper.getDistanceText())
        assertEquals(1202.2, wrapper.distanceFromMe(), 0.5)
    }

    @Test
    fun withoutAFixThereIsNoDistance() {
        LocationProvider.instance.location = null
        val poi = poiInfo("p1", 39.915)
        assertEquals("", poi.getDistanceText())
        assertFalse(poi.isNearby())
        try {
            // With no fix, PoiItem throws LocationGetFailException, whereas PoiInfo2 gives empty
            // text and reports not nearby.
            poiItem("i1", 39.915).distanceFromMe()
            throw AssertionError("no fix, yet a distance")
        } catch (expected: LocationGetFailException) {
        }
    }

    @Test
    fun anInvalidDetailHidesTheDistanceText() {
        stand()
        // A fresh PoiDetail replaces the JSON's valid:true one, and the text becomes null even
        // though a fix is set about 111 m away.
        val poi = poiInfo("p1", 39.916).apply { setDetail(PoiDetail()) }
        assertEquals(null, poi.getDistanceTextOrNull())
    }
}
