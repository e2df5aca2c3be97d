/*
 * Runs the more-operations dialog of a history order end to end, then calls the order endpoints
 * directly to check what the server accepts. In the dialog, handing the order on asks for a
 * driver's mobile number. The server's search then fills in that driver, and confirming moves the
 * order and reloads the history. The second test reads code 1 as a refusal and 0 as acceptance, as
 * its name and its later successful grab imply.
 */
package cn.seldenor.callcar.dialog

import android.view.View
import cn.seldenor.callcar.CallCarScreen
import cn.seldenor.callcar.R
import cn.seldenor.callcar.databinding.CallcarRecycleMainOrderHistoryItemBinding
import cn.seldenor.callcar.viewmodel.CallCarOrderHistoryViewModel.EmptyOrderItem
import com.quaralix.wuudriver.SeedDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The more-operations dialog of a history order, and the server's rules for the order operations. */
@RunWith(RobolectricTestRunner::class)
class CallCarOrderMoreOperationDialogTest {
    /**
     * Each test gets a new instance, and so a new server.
     */
    private val screen = CallCarScreen()

    @After
    fun stopServer() = screen.server.stop()

    @Test
    fun theDialogHandsTheOrderToADriverFoundByMobileAndHistoryReloads() {
        val history = screen.open().history()
        (screen.rows(history.mBinding.brvLoad).single() as CallcarRecycleMainOrderHistoryItemBinding).moreIcon.performClick()
        screen.until { history.moreOperationDialog?.dialog?.isShowing == true }
        val dialog = history.moreOperationDialog!!.mBinding

        dialog.turnSentDriverClickArea.performClick()
        // Confirm stays disabled until a driver has been found.
        assertEquals(View.VISIBLE, dialog.dividerGroup.visibility)
        assertFalse(dialog.confirmButton.isEnabled)
        dialog.turnSentDriverPhoneInput.setText("13800000002")
        screen.until { dialog.confirmButton.isEnabled }
        // Once found, the driver's mobile number and name are shown together.
        assertEquals("13800000002李师傅", dialog.driverInfoText.text.toString())

        dialog.confirmButton.performClick()
        // The reload leaves only the empty-list item.
        screen.until { history.mViewModel.orderList.single() is EmptyOrderItem }
        assertFalse(history.moreOperationDialog!!.isAdded)
        // The other driver now holds order 9003 as well as 9004.
        assertEquals(listOf(9004, 9003), screen.call(screen.otherDriver()) { getCallCarHistoryList(it.tokenType, it.accessToken) }.data!!.map { it.orderId })
    }

    @Test
    fun onlyThePoolsOrdersCanBeGrabbedAndOnlyTheDriversOwnOrdersHandled() {
        SeedDriver.signIn(screen.app)
        val me = screen.user()
        val other = screen.otherDriver()
        // 9004 is not in the pool, so the signed-in driver can neither grab it nor operate on it.
        assertEquals(1, screen.call(me) { collectOrder(it.tokenType, it.accessToken, 9004) }.code)
        assertEquals(1, screen.call(me) { handleOrder(it.tokenType, it.accessToken, 0, 9004, 2) }.code)
        // The message reads "driver not found".
        assertEquals("未找到该司机", screen.call(me) { searchDriver(it.tokenType, it.accessToken, "13800000009") }.msg)

        assertEquals(0, screen.call(other) { handleOrder(it.tokenType, it.accessToken, 0, 9004, 3) }.code)
        // After the other driver's operation 3, the order can be grabbed again.
        assertEquals(screen.app.getString(R.string.callCar_collect_order_success), screen.call(me) { collectOrder(it.tokenType, it.accessToken, 9004) }.data)
        assertEquals(0, screen.call(me) { handleOrder(it.tokenType, it.accessToken, 0, 9004, -1) }.code)
        assertTrue(screen.call(me) { getCallCarHistoryList(it.tokenType, it.accessToken) }.data!!.any { it.orderId == 9004 })
        // Even with 9004 now in this driver's history, operation 3 on it is refused.
        assertEquals(1, screen.call(me) { handleOrder(it.tokenType, it.accessToken, 0, 9004, 3) }.code)
    }
}
