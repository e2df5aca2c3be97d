/*
 * Sets up the call-car screen for the tests and gives them short ways to reach its parts. Building
 * an instance starts the server, which the test must stop. open signs the seed driver in, makes
 * MediaPlayer report each clip's length from its WAV file, and hosts CallCarMainFragment. After
 * open, page, pool and history switch the pager and wait for a page with rows. rows lays a list
 * out and returns its row bindings, and call runs an OrderApi request as a stored user and blocks
 * for the result.
 */
package cn.seldenor.callcar

import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.seldenor.callcar.fragment.CallCarMainFragment
import cn.seldenor.callcar.fragment.CallCarOrdersHistoryFragment
import cn.seldenor.callcar.fragment.CallCarOrdersPoolFragment
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import com.quaralix.wuudriver.SeedDriver
import core.common.net.api.OrderApi
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/**
 * CallCarMainFragment in a plain activity with the app's theme, as MainActivity shows it for the
 * call-car service, against the server stand-in with the seed driver signed in. Robolectric's
 * MediaPlayer is the device: it plays each voice clip the stand-in serves for as long as the WAV is.
 */
class CallCarScreen {
    /**
     * Started as soon as the object is built; each test using it stops it afterwards.
     */
    val server = SeedDriver.startServer()
    val app = RuntimeEnvironment.getApplication() as BaseApplication
    val api: OrderApi = app.orderApi()
    lateinit var activity: FragmentActivity
    lateinit var home: CallCarMainFragment

    fun open(): CallCarScreen {
        SeedDriver.signIn(app)
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val url = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source)
            val wav = URL(url as String).readBytes()
            val byteRate = ByteBuffer.wrap(wav, 28, 4).order(ByteOrder.LITTLE_ENDIAN).int
            // A WAV header is 44 bytes with the byte rate at offset 28, so the length in ms is
            // data bytes × 1000 / byte rate. For example, 48000 data bytes at 16000 bytes/s give
            // 3000 ms.
            ShadowMediaPlayer.MediaInfo((wav.size - 44) * 1000 / byteRate, 0)
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup so the fragment's views inflate with it.
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
        home = CallCarMainFragment()
        // commitNow attaches the fragment before open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return this
    }

    fun pool() = page(0) as CallCarOrdersPoolFragment

    fun history() = page(1) as CallCarOrdersHistoryFragment

    /**
     * Finds the page fragment by the tag f plus its position, and returns only once that page's
     * list shows at least one row.
     */
    fun page(position: Int): Any {
        home.mBinding.viewPager.setCurrentItem(position, false)
        var page: Any? = null
        until {
            page = home.childFragmentManager.findFragmentByTag("f$position")
            page != null && rows((page as? CallCarOrdersPoolFragment)?.mBinding?.brvLoad
                    ?: (page as CallCarOrdersHistoryFragment).mBinding.brvLoad).isNotEmpty()
        }
        return page!!
    }

    fun rows(list: RecyclerView): List<ViewDataBinding> {
        // Measuring and laying out at 480 × 1600 makes the list create its row views; only rows
        // that fit are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        return (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as BindingRecycleViewAdapter.BindingViewHolder).binding }
    }

    /**
     * Throws if no user is stored, as before signIn.
     */
    fun user(): UserBean = runBlocking { app.appDatabase().userDao().queryLastUser() }!!

    fun otherDriver(): UserBean = SeedDriver.await(api.login("13800000002", "driver456")).data!!

    /**
     * The default user is read each time call runs, so it follows whoever signed in last.
     */
    fun <T> call(user: UserBean = user(), call: OrderApi.(UserBean) -> Observable<Results<T>>): Results<T> =
            SeedDriver.await(api.call(user))

    fun until(done: () -> Boolean) = SeedDriver.idleUntil(done)

    /**
     * Advances the main looper's clock and runs any delayed work that falls due, such as the
     * pool's timed reload.
     */
    fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
