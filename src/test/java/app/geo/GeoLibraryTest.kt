/*
 * Checks the geo helpers the way the app calls them. CoordinateConverter2 turns BD-09 longitude
 * and latitude into Mercator metres and back again. GeoDistance measures between points given in
 * several forms, RouteSnapper finds the nearest point on a polyline, and AesUtil seals and opens
 * text with a fixed key and IV. The mercator helper feeds the converter's output into the distance
 * and snapping tests, so those tests rest on the round trip checked first.
 */
package app.geo

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Coordinates, distances, route snapping and AES, as a host calls them. */
@RunWith(RobolectricTestRunner::class)
class GeoLibraryTest {
    /**
     * Reads the converter's map by the keys x and y; a missing key throws through the !! rather
     * than giving a null coordinate.
     */
    private fun mercator(lng: Double, lat: Double) =
        CoordinateConverter2.toMercator(lng, lat).let { GeoCoordinate(it["x"]!!, it["y"]!!) }

    @Test
    fun convertsBd09ToMercatorAndBack() {
        val mc = CoordinateConverter2.toMercator(116.404, 39.915)
        assertEquals(12958175.0, mc["x"]!!, 1.0)
        assertEquals(4825923.77, mc["y"]!!, 1.0)
        val back = CoordinateConverter2.mercatorToLngLat(mc["x"], mc["y"])
        assertEquals(116.404, back["lng"]!!, 1e-5)
        assertEquals(39.915, back["lat"]!!, 1e-5)
        // lngLatToPoint takes Mercator x and y, despite its name, and returns a point whose y is
        // the latitude.
        assertEquals(39.915, CoordinateConverter2.lngLatToPoint(mc["x"], mc["y"]).y, 1e-5)
        val south = CoordinateConverter2.toMercator(-116.404, -39.915) // the same band, mirrored
        assertEquals(-4825923.77, south["y"]!!, 1.0)
        assertEquals(-116.404, CoordinateConverter2.mercatorToLngLat(south["x"], south["y"])["lng"]!!, 1e-5)
        assertEquals(-39.915, CoordinateConverter2.lngLatToPoint(south["x"], south["y"]).y, 1e-5)
    }

    @Test
    fun measuresDistancesInMetres() {
        val here = mercator(116.404, 39.915)
        val north = mercator(116.404, 39.924) // 0.009 degrees north: 1001.9 m
        assertEquals(1001.9, GeoDistance.latLngDistance(here, north), 0.5)
        assertEquals(1001.9, GeoDistance.distanceToLatLng(here, GeoCoordinate(116.404, 39.924)), 0.5)
        // mercatorDistance is given each point with y before x and still yields the same 1001.9 m.
        assertEquals(1001.9, GeoDistance.mercatorDistance(GeoCoordinate(here.y, here.x), GeoCoordinate(north.y, north.x)), 0.5)
        assertEquals(5.0, GeoDistance.planarDistance(GeoCoordinate(0.0, 0.0), GeoCoordinate(3.0, 4.0)), 1e-9)
        // One degree of arc at radius 6378137 m is 111319.49 m, so the expected value holds only
        // for that radius.
        assertEquals(111319.5, GeoDistance.haversineDistance(39.0, 116.0, 40.0, 116.0), 0.5)
    }

    @Test
    fun snapsAPointToTheNearestPointOfARouteInMetres() {
        val west = mercator(116.400, 39.915)
        val east = mercator(116.410, 39.915)
        // Each float array holds y before x for every vertex. As floats, Mercator values near
        // 1.3e7 keep only about 1 m of precision, which is why the snapping checks allow 1 to 2 m.
        val route = RouteSnapper.toPointLists(arrayListOf(
            floatArrayOf(west.y.toFloat(), west.x.toFloat(), east.y.toFloat(), east.x.toFloat())))
        // 100 / 111319.49 degrees of latitude lifts the point about 100 m north of the segment's
        // middle, so the snap is the foot of the perpendicular and the distance is 100 m.
        val snapped = RouteSnapper.findNearestOnRoute(mercator(116.405, 39.915 + 100 / 111319.49), route)
        assertEquals(mercator(116.405, 39.915).x, snapped.first.x, 2.0)
        assertEquals(west.y, snapped.first.y, 1.0)
        assertEquals(100.0, snapped.second, 1.0)
        val pastEnd = RouteSnapper.findNearestOnRoute(mercator(116.411, 39.915), route)
        assertEquals(east.x, pastEnd.first.x, 1.0)
        // The point lies 0.001° east of the end, so the result is clamped to that vertex. The
        // distance is 0.001 × 111319.49 × cos 39.915° ≈ 85.4 m on the ground, not the 111 m that
        // the Mercator x difference would give.
        assertEquals(85.4, pastEnd.second, 0.5)
    }

    @Test
    fun snappingToNoRouteFindsNothing() {
        // An empty route gives a null point and a distance of -1.
        val nothing = RouteSnapper.findNearestOnRoute(GeoCoordinate(0.0, 0.0), arrayListOf())
        assertNull(nothing.first)
        assertEquals(-1.0, nothing.second, 0.0)
    }

    @Test
    fun encryptsAndDecryptsTextBytesAndBase64() {
        // The text is exactly 16 UTF-8 bytes, one AES block.
        val text = "pickup at gate 3"
        val sealed = AesUtil.encryptUtf8(text, KEY, IV)!!
        assertEquals(16 * 2, sealed.size) // 16 bytes of text and a block of padding
        assertEquals(text, String(AesUtil.decrypt(sealed, KEY, IV)!!, Charsets.UTF_8))
        assertEquals(text, AesUtil.decryptToString(sealed, KEY, IV))
        val base64 = Base64.encodeToString(sealed, Base64.DEFAULT)
        assertEquals(text, AesUtil.decryptBase64ToString(base64, KEY, IV))
        assertEquals(text, String(AesUtil.decryptBase64(base64, KEY, IV)!!, Charsets.UTF_8))
    }

    @Test
    fun aesAnswersNullForAKeyOfTheWrongLengthOrCiphertextThatIsNot() {
        // A 9-byte key is not a valid AES key length, and encryption answers null rather than
        // throwing.
        assertNull(AesUtil.encryptUtf8("text", "short key", IV))
        assertNull(AesUtil.decryptUtf8("not ciphertext", KEY, IV))
        // Five bytes are not a whole number of 16-byte blocks, so decryption fails and gives null.
        assertNull(AesUtil.decryptToString(ByteArray(5), KEY, IV))
    }

    private companion object {
        /**
         * 16 characters give a 128-bit key; the IV is likewise one 16-byte block.
         */
        const val KEY = "0123456789abcdef"
        const val IV = "fedcba9876543210"
    }
}
