/*
 * Tests the order module's dialogs and screens, hosted in a plain FragmentActivity built once per
 * test, with a server started per test and stopped afterwards. tap() flushes pending fragment
 * transactions before and after each click. The first flush makes sure the dialog's views exist;
 * the second makes sure a dismissal has completed before isAdded is checked. The tests cover
 * listener callbacks and their order, the picker request a dialog starts, a reason screen's result
 * extras, bill rows loaded from the server and spoken prompts.
 */
package cn.seldenor.order

import android.app.Activity
import android.location.Location
import android.speech.tts.TextToSpeech
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.order.dialog.OrderCancleDialog
import cn.seldenor.order.dialog.OrderDriverSetAddressDialog
import cn.seldenor.order.dialog.OrderOrderRunningDialog
import cn.seldenor.order.dialog.OrderReceiveOrderCancleDialog
import cn.seldenor.order.dialog.OrderSystemPushDialog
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
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** The order dialogs and screens show their data and their buttons do what their codes say. */
@RunWith(RobolectricTestRunner::class)
class OrderDialogsTest {
    private val server = SeedDriver.startServer()
    /**
     * Every DialogFragment in these tests is shown through this activity's fragment manager, and
     * picker requests are recorded on it.
     */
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
        // Close and then confirm must reach the listener in that order.
        tap(dialog, R.id.btn_close)
        tap(dialog, R.id.btn_confirm)
        assertEquals(listOf("close", "confirm"), said)
    }

    @Test
    fun setAddressDialogOpensThePickerAsRequestTwoOrCloses() {
        val dialog = OrderDriverSetAddressDialog()
        // The dialog receives a location and order id 5010. Confirming it starts the picker as
        // request 2 with the order id as an extra, and closing removes the dialog.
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
        // Submitting with no reason chosen shows the choose-reason toast and leaves the screen
        // open.
        screen.findViewById<Button>(R.id.btn_submit)!!.performClick()
        assertEquals(screen.getString(R.string.order_cancle_reason_choose), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        // Choosing vehicle fault returns its string as the reason, with isPersonal 1.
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
        // The bill is loaded from the server, so the test waits for four rows; the fourth row
        // holds the total label and "35.50元".
        SeedDriver.idleUntil { lines.childCount == 4 }
        val total = lines.getChildAt(3) as android.view.ViewGroup
        assertEquals("合计", (total.getChildAt(0) as TextView).text.toString())
        assertEquals("35.50元", (total.getChildAt(1) as TextView).text.toString())

        screen.findViewById<Button>(R.id.btn_confirm)!!.performClick()
        SeedDriver.idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val user = kotlinx.coroutines.runBlocking { BaseApplication.get().appDatabase().userDao().queryLastUser() }!!
        // After the screen has confirmed and finished, a further confirmBill call for 5013 gets
        // code 1 from the server.
        assertEquals(1, SeedDriver.await(BaseApplication.get().orderApi().confirmBill(user.tokenType, user.accessToken, 5013)).code)
    }

    private fun text(dialog: androidx.fragment.app.DialogFragment, id: Int) =
            dialog.dialog!!.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun runningAndPushDialogsShowTheirDataAndOpenOrClose() {
        val opened = mutableListOf<String>()
        val running = OrderOrderRunningDialog("福田会展中心", "深圳湾公园") { opened.add("running") }
        running.show(host.supportFragmentManager)
        SeedDriver.idleUntil { running.dialog != null }
        assertEquals("福田会展中心", text(running, R.id.tv_start_address))
        assertEquals("深圳湾公园", text(running, R.id.tv_end_address))
        // btn_go runs the callback and dismisses the running-order dialog.
        tap(running, R.id.btn_go)
        assertFalse(running.isAdded)

        val later = OrderSystemPushDialog("系统消息", "预约单明天 08:00") { opened.add("push") }
        later.show(host.supportFragmentManager)
        SeedDriver.idleUntil { later.dialog != null }
        assertEquals("预约单明天 08:00", text(later, R.id.tv_content))
        // btn_later dismisses the push dialog without calling back; only btn_look on the second
        // dialog adds "push".
        tap(later, R.id.btn_later)
        assertFalse(later.isAdded)
        val look = OrderSystemPushDialog("系统消息", "预约单") { opened.add("push") }
        look.show(host.supportFragmentManager)
        tap(look, R.id.btn_look)
        assertEquals(listOf("running", "push"), opened)
    }

    @Test
    fun passengerCancelledPromptLoadsTheOrderAndSaysSo() {
        SeedDriver.signIn(RuntimeEnvironment.getApplication() as BaseApplication)
        val prompt = OrderReceiveOrderCancleDialog(5011)
        prompt.show(host.supportFragmentManager)
        // Polled until the dialog exists and the destination text is filled, that is, until order
        // 5011 has been loaded from the server.
        SeedDriver.idleUntil { prompt.dialog != null && text(prompt, R.id.tv_destination_address).isNotEmpty() }
        // TTS setup is completed only after loading, and the prompt's spoken text is then the
        // passenger-cancelled string.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("岗厦地铁站", text(prompt, R.id.tv_origin_address))
        assertEquals("福田口岸", text(prompt, R.id.tv_destination_address))
        assertEquals(host.getString(R.string.order_receiver_cancel),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
        tap(prompt, R.id.btn_know)
        assertFalse(prompt.isAdded)
    }
}
