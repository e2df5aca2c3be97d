/*
 * Drives ImageLoader through its three sources in turn. A first load misses, returns null and
 * later hands the bitmap from the server SeedDriver starts to the callback. A repeat returns the
 * bitmap at once from memory. With the server stopped and memory cleared, it still comes from
 * disk, and only clearCache empties both caches.
 */
package app.geo

import android.graphics.Bitmap
import app.callback.LoadCallback
import app.geo.cache.MemoryCache
import com.quaralix.wuudriver.SeedDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Images through ImageLoader: from the server stand-in once, then from its memory and disk caches. */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    private val loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Asserts that a load not already cached returns null. It then runs the loopers until the
     * callback fires and gives back what the callback delivered.
     */
    private fun loadLater(url: String): Bitmap? {
        var told = false
        var loaded: Bitmap? = null
        assertNull(loader.load(url, LoadCallback { loaded = it; told = true }))
        SeedDriver.idleUntil { told }
        return loaded
    }

    @Test
    fun downloadsOnceThenLoadsFromMemoryAndFromDisk() {
        val server = SeedDriver.startServer()
        val url = server.baseUrl() + "ar/images/poi.png"
        loader.clearCache()

        val downloaded = loadLater(url)!!
        assertEquals(8, downloaded.width)
        assertEquals(6, downloaded.height)
        assertEquals(0xff2196f3.toInt(), downloaded.getPixel(3, 2))
        // A cached image comes back synchronously, and the callback must not run.
        assertNotNull(loader.load(url, LoadCallback { throw AssertionError("loaded again") }))

        server.stop()
        MemoryCache.getInstance().clear()
        assertEquals(6, loadLater(url)!!.height)

        loader.clearCache()
        // With both caches emptied and the server stopped, the callback receives null.
        assertNull(loadLater(url))
    }

    @Test
    fun aUrlTheServerDoesNotHaveLoadsNothing() {
        val server = SeedDriver.startServer()
        try {
            assertNull(loadLater(server.baseUrl() + "ar/images/none.png"))
        } finally {
            server.stop()
        }
    }
}
