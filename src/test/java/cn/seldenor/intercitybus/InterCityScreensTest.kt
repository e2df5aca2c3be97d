/*
 * Drives the intercity screens under Robolectric against a seeded local server, with a stored
 * sign-in before every test. Each test builds a real activity and clicks its views. It then either
 * runs the paused main looper or waits with SeedDriver.idleUntil until a view-model list reaches a
 * given size, and only then asserts. pickDay is the shared route through the day picker dialog: it
 * opens the dialog, scrolls the wheel with key presses, confirms, and hands back the wheel's
 * labels. ShiftPages puts the paged-list base class on the same shift endpoint, and the last test
 * walks the generated binding mapper's layout table.
 */
package cn.seldenor.intercitybus

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.common.bean.BaseBean
import app.common.core.util.TimeUtil
import cn.seldenor.intercitybus.fragment.InterCitySelectTimePickerDialog
import cn.seldenor.intercitybus.ui.InterCityMainActivity
import cn.seldenor.intercitybus.ui.InterCityRouteListActivity
import cn.seldenor.intercitybus.ui.InterCityScreens
import cn.seldenor.intercitybus.ui.InterCityShiftListActivity
import cn.seldenor.intercitybus.viewmode.BaseListVModel
import cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel
import cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel
import cn.seldenor.lpublic.base.BaseApplication
import com.quaralix.wuudriver.SeedDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The intercity home, the day picker, the route list, the shift hall, the paged list base and the mapper. */
@RunWith(RobolectricTestRunner::class)
class InterCityScreensTest {
    /**
     * The server starts while the instance is built and stops in stopServer. JUnit makes a fresh
     * instance for each test, so every test gets its own seeded state.
     */
    private val server = SeedDriver.startServer()
    private val app = RuntimeEnvironment.getApplication() as BaseApplication

    /**
     * Screens and APIs below read the last stored user, so every test needs a signed-in account
     * before any activity is built.
     */
    @Before
    fun signIn() = SeedDriver.signIn(app)

    @After
    fun stopServer() = server.stop()

    /**
     * Runs the tasks queued on the paused main looper. Without it, posted click work and the
     * dialog show and dismiss transactions would not have taken effect when the assertions run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The caller checks both the offered labels and the label the screen copied from the wheel, so
     * the labels are read after confirming.
     */
    private fun pickDay(activity: FragmentActivity, opener: View, days: Int): List<String> {
        opener.performClick()
        idle()
        // single() fails the test if the click opened no picker or more than one.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<InterCitySelectTimePickerDialog>().single()
        val wheel = picker.mBinding.wvData
        // Each DPAD_DOWN key press moves the wheel one row down from where the picker opened it.
        // With days = 2 it moves two rows.
        repeat(days) { wheel.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)) }
        picker.mBinding.confirmText.performClick()
        idle()
        // Confirming must remove the dialog from the fragment manager.
        assertFalse(picker.isAdded)
        return (0 until wheel.adapter.itemsCount).map { wheel.adapter.getItem(it).toString() }
    }

    /**
     * Gives midnight in the default time zone, daysFromToday away from today. For example,
     * startOfDay(1) is tomorrow at 00:00:00.000.
     */
    private fun startOfDay(daysFromToday: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, daysFromToday)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun theDayPickerOffersAllDaysThenAWeekFromTodayAndFillsTheHallsDay() {
        val controller = Robolectric.buildActivity(InterCityShiftListActivity::class.java).setup()
        val hall = controller.get()
        val items = pickDay(hall, hall.mBinding.dayText, 1)

        // The list holds one undated first entry followed by seven dated rows.
        assertEquals(8, items.size)
        assertEquals("全部时间", items[0])
        for (day in 1..7) {
            // Row day holds the date day - 1 days from today, so row 1 is today and row 7 is six
            // days on. Each label begins with the month/day text and three spaces, followed by
            // text the test does not fix.
            val expected = TimeUtil.format(startOfDay(day - 1), "M月d日")
            assertTrue("$expected ${items[day]}", items[day].startsWith("$expected   "))
        }
        // One key press leaves items[2], tomorrow's row, selected. The hall copies that label into
        // its day text and stores tomorrow's midnight as departureTime.
        assertEquals(items[2], hall.mBinding.dayText.text.toString())
        assertEquals(startOfDay(1), hall.mViewModel.departureTime)

        // Opening the picker again and cancelling must dismiss it and keep the day chosen before.
        hall.mBinding.dayText.performClick()
        idle()
        val picker = hall.supportFragmentManager.fragments.filterIsInstance<InterCitySelectTimePickerDialog>().single()
        picker.mBinding.cancelText.performClick()
        idle()
        assertFalse(picker.isAdded)
        assertEquals(startOfDay(1), hall.mViewModel.departureTime)
        // Leaves a picker showing so the recreate below has a dialog to restore.
        hall.mBinding.dayText.performClick()
        idle()
        controller.recreate() // the shown picker is restored with the activity
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is InterCitySelectTimePickerDialog })
    }

    @Test
    fun theHomeShowsTheDaysSchedulesUnderTheTaskHintOrTheEmptyRow() {
        val home = Robolectric.buildActivity(InterCityMainActivity::class.java).setup().get()
        val items = home.mViewModel.items
        // Setup starts the load. The test waits for the hint row plus two schedule rows.
        SeedDriver.idleUntil { items.size == 3 }

        // Row 0 is the hint counting the day's tasks. With the seeded data it counts two.
        val hint = items[0] as InterCityBusMainViewModel.TaskHintItem
        assertEquals("您有2个班次任务，请按时出发", hint.hintText.get())
        val schedules = items.drop(1).map { it as InterCityBusMainViewModel.OrderItem }
        assertEquals(listOf(1, 2), schedules.map { it.orderId })
        // The first seeded schedule shows an in-progress status, and the second shows a departure
        // time in its status text.
        assertEquals("行程中", schedules[0].statusText.get().toString())
        assertEquals("请于14:30出发接乘客", schedules[1].statusText.get().toString())
        assertEquals("余票：2", schedules[0].remainText.get())

        // The first child of the calendar bar opens the same picker. Two rows down selects a day
        // with no seeded schedules, so the list drops to the hint and an EmptyItem.
        pickDay(home, home.mBinding.calendarBar.getChildAt(0), 2)
        SeedDriver.idleUntil { items.size == 2 && items[1] is InterCityBusMainViewModel.EmptyItem }
        assertEquals("暂无班次任务", (items[0] as InterCityBusMainViewModel.TaskHintItem).hintText.get())
    }

    @Test
    fun aTappedRouteGoesBackToTheScreenThatAskedForIt() {
        val controller = Robolectric.buildActivity(InterCityRouteListActivity::class.java).setup()
        val routes = controller.get()
        // The route list fills asynchronously. The test waits for three rows before laying out the
        // RecyclerView.
        SeedDriver.idleUntil { routes.mViewModel.routeItems.size == 3 }
        // Without an explicit measure and layout the list has no children, and
        // findViewHolderForAdapterPosition would return null.
        layOut(routes.mBinding.routeList)

        // Tapping the second route finishes the screen with RESULT_OK, putting that route's name
        // and id in the result intent.
        routes.mBinding.routeList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(routes.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(routes).resultCode)
        assertEquals("北京—保定", shadowOf(routes).resultIntent.getStringExtra(InterCityScreens.EXTRA_ROUTE_NAME))
        assertEquals(2, shadowOf(routes).resultIntent.getIntExtra(InterCityScreens.EXTRA_ROUTE_ID, 0))
    }

    @Test
    fun theHallPagesFiltersAndReloadsAfterAGrab() {
        val hall = Robolectric.buildActivity(InterCityShiftListActivity::class.java).setup().get()
        val model = hall.mViewModel
        // The first page holds ten shifts, and hasMore stays true because the page came back full.
        SeedDriver.idleUntil { model.shiftList.size == 10 }
        assertTrue(model.hasMore)
        // Page 2 holds only two rows, which is less than a full page. hasMore turns false and the
        // end-of-list tip appears.
        model.loadMore()
        SeedDriver.idleUntil { model.shiftList.size == 12 }
        assertFalse(model.hasMore)
        assertEquals("已经到底了", model.tipText.get())
        // A loadMore after the last page leaves the page counter at 2.
        model.loadMore()
        assertEquals(2, model.page)

        // The keyword search narrows the hall to four shifts, and the return-type toggle then
        // narrows it to two.
        hall.mBinding.keywordInput.setText("保定")
        hall.mBinding.searchButton.performClick()
        SeedDriver.idleUntil { model.shiftList.size == 4 }
        hall.mBinding.typeReturn.performClick()
        SeedDriver.idleUntil { model.shiftList.size == 2 }
        val grabbed = model.shiftList[0] as InterCityShiftListViewModel.ShiftItem
        assertEquals("保定东站", grabbed.destination.get())

        // Argument 1 makes the row grab its shift. On success a toast appears and the reloaded
        // list no longer holds that shift id.
        grabbed.onClickView(1)
        SeedDriver.idleUntil { model.shiftList.size == 1 }
        assertEquals("抢班成功", ShadowToast.getTextOfLatestToast())
        assertTrue(model.shiftList.none { (it as InterCityShiftListViewModel.ShiftItem).shiftId == grabbed.shiftId })
    }

    @Test
    fun anEmptyHallShowsItsEmptyRowAndAShiftGrabbedTwiceIsRefused() {
        // Grabs shift 11 straight through the API with the stored token. The first call returns
        // code 0, and the second is refused with code 1 and a message.
        val user = runBlocking { app.appDatabase().userDao().queryLastUser() }!!
        assertEquals(0, SeedDriver.await(app.orderApi().pickShift(user.tokenType, user.accessToken, 11)).code)
        val again = SeedDriver.await(app.orderApi().pickShift(user.tokenType, user.accessToken, 11))
        assertEquals(1, again.code)
        assertEquals("该班次已被抢", again.msg)

        val hall = Robolectric.buildActivity(InterCityShiftListActivity::class.java).setup().get()
        // A keyword with no matching shift leaves a single EmptyItem, and hasMore is false.
        hall.mBinding.keywordInput.setText("上海")
        hall.mBinding.searchButton.performClick()
        SeedDriver.idleUntil { hall.mViewModel.shiftList.singleOrNull() is InterCityShiftListViewModel.EmptyItem }
        assertFalse(hall.mViewModel.hasMore)
    }

    /**
     * Smallest useful BaseListVModel. loadData fetches one page of shifts for the stored user and
     * hands the mapped rows to loadOver.
     */
    class ShiftPages : BaseListVModel() {
        /**
         * The layout and variable ids are 0 because these rows are only counted in items and never
         * inflated.
         */
        class Row(val id: Int) : BaseBean() {
            override fun getLayout() = 0
            override fun getvariableId() = 0
        }

        override fun loadData(page: Int) {
            // runBlocking reads the user synchronously. The !! fails the test when no user is
            // stored, so a sign-in must have happened first.
            val user = runBlocking { getApplication().appDatabase().userDao().queryLastUser() }!!
            getOrderApi().queryShiftList(user.tokenType, user.accessToken, page, 0, 0, "").subscribe { reply ->
                val rows = reply.data?.records.orEmpty().map { Row(it.id) }
                // The second argument is 1 for a page shorter than ten rows and 0 otherwise. Page
                // 1 with 10 rows gives 0, and page 2 with 2 rows gives 1.
                loadOver(rows, if (rows.size < 10) 1 else 0)
            }
        }
    }

    @Test
    fun aPagedListLoadsPageAfterPageUntilTheLast() {
        val pages = ShiftPages()
        val events = mutableListOf<Int>()
        // observeForever records every state value the model posts, with no lifecycle owner
        // needed.
        pages.stateLiveData().observeForever { events.add(it) }
        pages.refresh()
        SeedDriver.idleUntil { pages.items.size == 10 }
        assertEquals("上拉加载更多", pages.loadText.get())
        pages.loadMore()
        SeedDriver.idleUntil { pages.items.size == 12 }
        assertEquals("没有更多了", pages.loadText.get())
        // Each of the two completed loads posted the same state value.
        assertEquals(listOf(36865, 36865), events)
        // A loadMore after the last short page must post no further state.
        pages.loadMore()
        idle()
        assertEquals(2, events.size)
    }

    @Test
    fun theIntercityMapperBindsEachOfItsLayoutsByIdAndByTag() {
        val mapper = DataBinderMapperImpl()
        val inflater = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().layoutInflater
        // The lookup table maps 18 tags to layout ids.
        assertEquals(18, DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.size)
        for ((tag, layout) in DataBinderMapperImpl.InnerLayoutIdLookup.sKeys) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            // A tag such as layout/foo_bar_0 becomes foo_bar and then the expected class
            // FooBarBindingImpl.
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            assertEquals(name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl",
                    binding.javaClass.simpleName)
            // The mapper's tag lookup must return the same layout id as the table entry.
            assertEquals(layout, mapper.getLayoutId(tag))
        }
    }

    /**
     * Fixed exact specs let the RecyclerView create and bind its visible rows synchronously.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
    }
}
