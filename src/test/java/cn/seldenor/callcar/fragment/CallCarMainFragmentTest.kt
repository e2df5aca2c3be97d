/*
 * Opens the call-car home through CallCarScreen and uses its two pages as a driver would. The
 * order pool reloads on a timer, announces new orders and plays voice clips. The driver's history
 * has rows that dial the passenger and open the operations dialog. A second driver changes orders
 * on the server between steps, and the pages are expected to catch up. Tests pass looper time with
 * pass and wait for the views with until.
 */
package cn.seldenor.callcar.fragment

import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import cn.seldenor.callcar.CallCarScreen
import cn.seldenor.callcar.R
import cn.seldenor.callcar.databinding.CallcarRecycleMainOrderHistoryItemBinding
import cn.seldenor.callcar.databinding.CallcarRecycleMainOrderItemBinding
import cn.seldenor.callcar.dialog.CallCarOrderMoreOperationDialog
import cn.seldenor.callcar.viewmodel.CallCarOrderHistoryViewModel.OrderItem
import cn.seldenor.callcar.viewmodel.CallCarOrderPoolsViewModel.CallCarOrderItem
import cn.seldenor.callcar.viewmodel.CallCarShareViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The call-car home, its order pool and history pages, as the driver uses them. */
@RunWith(RobolectricTestRunner::class)
class CallCarMainFragmentTest {
    private val screen = CallCarScreen()

    @After
    fun stopServer() = screen.server.stop()

    /**
     * Reads the pool's view model rather than its views; pool() first waits for the page to show
     * rows.
     */
    private fun poolRows() = screen.pool().mViewModel.orderItems.map { it as CallCarOrderItem }

    @Test
    fun theHomeShowsItsTwoPagesAndTodaysCountsFromTheServer() {
        val binding = screen.open().home.mBinding
        val counts = screen.call { getOrderCounts(it.tokenType, it.accessToken) }.data!!
        // Waits for the title to include the count fetched from the server, with a space on each
        // side.
        screen.until { binding.titleText.text.contains(" ${counts.todayOrderCounts} ") }

        // The tabs read "call pool" and "my calls".
        assertEquals(listOf("唤车池", "我的唤车"), (0..1).map { binding.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(screen.activity.getString(R.string.callCar_today_order_counts, counts.todayOrderCounts.toString()), binding.titleText.text.toString())
        assertEquals(screen.activity.getString(R.string.callCar_today_total_order_counts, counts.todayTallOrderCounts.toString()), binding.hintText.text.toString())
    }

    @Test
    fun thePoolListsTheOpenOrdersNewestFirstAndRefreshesEveryFiveSeconds() {
        val pool = screen.open().pool()
        val row = screen.rows(pool.mBinding.brvLoad)[0] as CallcarRecycleMainOrderItemBinding
        assertEquals(listOf(9001, 9002), poolRows().map { it.orderId })
        // The pool shows only the last four digits of the passenger's mobile number.
        assertEquals("尾号0001", row.mobileView.text.toString())
        // The clip length is shown in seconds.
        assertEquals("3’’", row.voiceTimeView.text.toString())

        screen.call(screen.otherDriver()) { collectOrder(it.tokenType, it.accessToken, 9001) }
        // Five seconds of looper time run the pool's next reload.
        screen.pass(5)
        screen.until { poolRows().size == 1 }
        assertEquals(9002, poolRows()[0].orderId)
    }

    @Test
    fun anOrderNewToThePoolIsAnnouncedAndItsClipPlayed() {
        val pool = screen.open().pool()
        // After four seconds a dialog is already showing. Dismissing it lets the later check see
        // only the dialog for the new order.
        screen.pass(4)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        // Operation 3 by the other driver puts 9004 back into the pool.
        screen.call(screen.otherDriver()) { handleOrder(it.tokenType, it.accessToken, 0, 9004, 3) }

        screen.pass(5)
        screen.until { poolRows().size == 3 && poolRows()[0].isPlayAudio.get() }
        assertEquals(9004, pool.mViewModel.playingOrderId)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // The title reads "there is a new order".
        assertEquals("有一条新订单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // Two more seconds end the clip, whose length MediaPlayer takes from its WAV. The playing
        // id is then cleared to 0.
        screen.pass(2)
        assertFalse(poolRows()[0].isPlayAudio.get())
        assertEquals(0, pool.mViewModel.playingOrderId)
    }

    @Test
    fun tappingAPoolRowPlaysItsClipAndTappingItAgainStopsIt() {
        val pool = screen.open().pool()
        // On opening, the pool starts playing its first row without a tap.
        screen.until { poolRows()[0].isPlayAudio.get() }
        val second = screen.rows(pool.mBinding.brvLoad)[1].root

        second.performClick()
        screen.until { pool.mViewModel.playingOrderId == 9002 }
        // Starting the second clip stops the first.
        assertEquals(listOf(false, true), poolRows().map { it.isPlayAudio.get() })
        second.performClick()
        assertFalse(poolRows()[1].isPlayAudio.get())
    }

    @Test
    fun grabbingAPoolOrderMovesItToHistoryAndReloadsTodaysCount() {
        screen.open()
        val counts = screen.home.mViewModel.getTodayOrderCounts()
        val before = counts.get()!!.toInt()
        (screen.rows(screen.pool().mBinding.brvLoad)[0] as CallcarRecycleMainOrderItemBinding).collectIcon.performClick()

        // Grabbing switches the pager to the history page and raises today's count by one.
        screen.until { screen.home.mBinding.viewPager.currentItem == 1 && counts.get() == "${before + 1}" }
        assertEquals(listOf(9001, 9003), screen.history().mViewModel.orderList.map { (it as OrderItem).orderId })
        // The grabbed order has left the server's pool.
        assertEquals(listOf(9002), screen.call { getOrdersPoolList(it.tokenType, it.accessToken) }.data!!.map { it.orderId })
    }

    @Test
    fun theHistoryPageListsTheDriversOrdersWithTheFullNumber() {
        val row = screen.rows(screen.open().history().mBinding.brvLoad).single() as CallcarRecycleMainOrderHistoryItemBinding
        // Unlike the pool, the history shows the full number.
        assertEquals("13900000003", row.mobileView.text.toString())
        assertEquals("4’’", row.voiceTimeView.text.toString())
        assertEquals(9003, row.orderItem!!.orderId)
    }

    @Test
    fun tappingAHistoryRowPlaysItsClipAndTappingItAgainStopsIt() {
        val history = screen.open().history()
        val row = screen.rows(history.mBinding.brvLoad).single() as CallcarRecycleMainOrderHistoryItemBinding

        row.root.performClick()
        screen.until { row.orderItem!!.isPlayAudio.get() }
        assertEquals(9003, history.mViewModel.playingOrderId)
        row.root.performClick()
        assertFalse(row.orderItem!!.isPlayAudio.get())
    }

    @Test
    fun theCallButtonOfAHistoryRowDialsThePassenger() {
        val row = screen.rows(screen.open().history().mBinding.brvLoad).single() as CallcarRecycleMainOrderHistoryItemBinding
        // The call icon starts ACTION_DIAL with a tel: URI, which needs no call permission.
        row.callIcon.performClick()

        val dial = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000003", dial.data.toString())
    }

    @Test
    fun theMoreButtonOfAHistoryRowOpensTheOperationsDialogForItsOrder() {
        val history = screen.open().history()
        (screen.rows(history.mBinding.brvLoad).single() as CallcarRecycleMainOrderHistoryItemBinding).moreIcon.performClick()
        screen.until { history.moreOperationDialog?.dialog?.isShowing == true }

        assertEquals(9003, history.moreOperationDialog!!.orderId)
        // single throws unless exactly one such dialog is in the activity's fragment manager.
        assertTrue(screen.activity.supportFragmentManager.fragments.single() { it is CallCarOrderMoreOperationDialog }.isAdded)
    }

    @Test
    fun theTurnSendOrderBroadcastShowsHistoryAndShowingThePoolAgainRefreshesIt() {
        screen.open().pool()
        val share = ViewModelProviders.of(screen.activity).get(CallCarShareViewModel::class.java)
        // This broadcast action makes the home switch to history and turn sharing on.
        screen.activity.sendBroadcast(Intent("callcarturnsendorder.action"))
        screen.until { screen.home.mBinding.viewPager.currentItem == 1 }
        assertTrue(share.shareEnabled.value!!)

        screen.call(screen.otherDriver()) { collectOrder(it.tokenType, it.accessToken, 9002) }
        // Coming back to the pool reloads it, so 9002, which was taken meanwhile, is gone.
        screen.home.mBinding.viewPager.currentItem = 0
        screen.until { poolRows().size == 1 }
        assertTrue(share.shareVisible.value!!)
        assertEquals(9001, poolRows()[0].orderId)
    }
}
