package cn.seldenor.order

import android.app.Activity
import android.location.Location
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.order.dialog.OrderCancleDialog
import cn.seldenor.order.dialog.OrderDriverSetAddressDialog
import cn.seldenor.order.ui.OrderCancleReasonActivity
import cn.seldenor.order.ui.OrderConfirmBillActivity
import com.quaralix.wuudriver.SeedDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 7: the order dialogs and screens show their data and their buttons do what their codes say. */
@RunWith(RobolectricTestRunner::class)
class OrderDialogsTest {
    private val server = SeedDriver.startServer()
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After
    fun stopServer() = server.stop()

    private fun tap(dialog: androidx.fragment.app.DialogFragment, id: Int) {
        host.supportFragmentManager.executePendingTransactions()
        dialog.dialog!!.findViewById<Button>(id)!!.performClick()
        host.supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun cancelDialogTellsCloseAndConfirm() {
        val said = mutableListOf<String>()
        val dialog = OrderCancleDialog(object : OrderCancleDialog.OnCancelListener {
            override fun onClose() { said.add("close") }
            override fun onConfirm() { said.add("confirm") }
        })
        dialog.show(host.supportFragmentManager)
        tap(dialog, R.id.btn_close)
        tap(dialog, R.id.btn_confirm)
        assertEquals(listOf("close", "confirm"), said)
    }

    @Test
    fun setAddressDialogOpensThePickerAsRequestTwoOrCloses() {
        val dialog = OrderDriverSetAddressDialog()
        dialog.showDialog(host.supportFragmentManager, Location("gps"), 5010)
        tap(dialog, R.id.btn_confirm)
        val picker = shadowOf(host).nextStartedActivityForResult
        assertEquals(OrderDriverSetAddressDialog.ACTION_CHOOSE_ADDRESS, picker.intent.action)
        assertEquals(2, picker.requestCode)
        assertEquals(5010, picker.intent.getIntExtra("orderId", 0))

        tap(dialog, R.id.btn_close)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun reasonScreenNeedsAReasonAndTellsWhoseItIs() {
        val screen = Robolectric.buildActivity(OrderCancleReasonActivity::class.java).setup().get()
        screen.findViewById<Button>(R.id.btn_submit)!!.performClick()
        assertEquals(screen.getString(R.string.order_cancle_reason_choose), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        screen.findViewById<TextView>(R.id.rb_vehicle_fault)!!.performClick()
        screen.findViewById<Button>(R.id.btn_submit)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertEquals(screen.getString(R.string.order_cancle_reason_vehicle_fault), result.getStringExtra("orderCancleReason"))
        assertEquals(1, result.getIntExtra("isPersonal", 0))
    }

    @Test
    fun billScreenShowsTheServersLinesAndConfirmsOnce() {
        SeedDriver.signIn(RuntimeEnvironment.getApplication() as BaseApplication)
        val intent = android.content.Intent(host, OrderConfirmBillActivity::class.java).putExtra("orderId", 5013)
        val screen = Robolectric.buildActivity(OrderConfirmBillActivity::class.java, intent).setup().get()
        val lines = screen.findViewById<LinearLayout>(R.id.ll_bill)!!
        SeedDriver.idleUntil { lines.childCount == 4 }
        val total = lines.getChildAt(3) as android.view.ViewGroup
        assertEquals("合计", (total.getChildAt(0) as TextView).text.toString())
        // 10 start, (8.2 - 3) km x 2.5, 25 min x 0.5
        assertEquals("35.50元", (total.getChildAt(1) as TextView).text.toString())

        screen.findViewById<Button>(R.id.btn_confirm)!!.performClick()
        SeedDriver.idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val user = kotlinx.coroutines.runBlocking { BaseApplication.get().appDatabase().userDao().queryLastUser() }!!
        assertEquals(1, SeedDriver.await(BaseApplication.get().orderApi().confirmBill(user.tokenType, user.accessToken, 5013)).code)
    }
}
