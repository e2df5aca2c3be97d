/*
 * Checks that BindingRecycleViewAdapter and several generated bindings set their variables and
 * react to changes. The payment test feeds an ObservableArrayList into the adapter and lays out a
 * real RecyclerView. It then reaches each row's binding through DataBindingUtil.bind to check
 * text, visibility and icon, and checks that a tap reaches the click listener. The other tests
 * inflate a layout directly, set a variable by its BR id, and execute pending bindings before
 * reading the views.
 */
package cn.seldenor.lpublic.view.adapter

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.common.bean.BaseBean
import app.binding.ids.BR
import cn.seldenor.common.databinding.ActivitySelectCityBinding
import cn.seldenor.common.vm.CityViewModel
import cn.seldenor.lpublic.R
import cn.seldenor.lpublic.data.entry.data.person.CallCarHistoryOrderBean
import cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity
import cn.seldenor.lpublic.data.entry.data.specially.PriceDetail
import cn.seldenor.lpublic.databinding.PersonaItemPaymentSelectBinding
import cn.seldenor.lpublic.databinding.PublicCallcarRecycleMainOrderItemBinding
import cn.seldenor.lpublic.databinding.SpeciallyBilldetailItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingRecycleViewAdapterTest {
    /**
     * All views here are built on the application context without an activity.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aPaymentRowBindsThroughItsVariableIdAndReportsItsTap() {
        val rows = ObservableArrayList<BaseBean>()
        // This entry is selected, so its row shows the select icon and hides the bind text.
        rows.add(PaymentSelectEntity(1, "微信", true, R.mipmap.icon_voice_3, "wx_13800000001"))
        val tapped = ArrayList<BaseBean>()
        val adapter = BindingRecycleViewAdapter(rows)
        adapter.setOnItemClickListener(object : BindingRecycleViewAdapter.OnItemClickListener {
            override fun onItemClick(iBean: BaseBean) {
                tapped.add(iBean)
            }
        })
        // The layout manager and adapter are set before layOut, so the measure and layout passes
        // create and bind the row views.
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        layOut(list)

        // bind returns the binding already attached to the row view, so this is the adapter's own
        // binding. Its variable must be the very same list item.
        val row = DataBindingUtil.bind<PersonaItemPaymentSelectBinding>(list.getChildAt(0))!!
        assertSame(rows[0], row.mPaymentSelect)
        assertEquals("微信", row.nameText.text.toString())
        assertEquals(View.VISIBLE, row.selectIcon.visibility)
        assertEquals(View.GONE, row.bindText.visibility)
        // The shadow drawable records the resource id it was created from, which is how the icon
        // is checked.
        assertEquals(R.mipmap.icon_selected, shadowOf(row.selectIcon.drawable).createdFromResId)

        (rows[0] as PaymentSelectEntity).isSelect().set(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.mipmap.icon_select, shadowOf(row.selectIcon.drawable).createdFromResId)

        // A tap on the row root must pass that row's bean to onItemClick exactly once.
        row.root.performClick()
        assertEquals(listOf(rows[0]), tapped)

        // Adding to the observable list notifies the adapter, and a second layout pass creates the
        // new row.
        rows.add(PaymentSelectEntity(2, "支付宝", false, R.mipmap.icon_voice_3, ""))
        layOut(list)
        assertEquals(2, list.childCount)
        val unbound = DataBindingUtil.bind<PersonaItemPaymentSelectBinding>(list.getChildAt(1))!!
        assertEquals("支付宝", unbound.nameText.text.toString())
        // The second entry is unselected, so its row shows the bind text and hides the select
        // icon.
        assertEquals(View.VISIBLE, unbound.bindText.visibility)
        assertEquals(View.GONE, unbound.selectIcon.visibility)
    }

    @Test
    fun aPlayingHistoryRowAnimatesItsVoiceIcon() {
        // Inflated without a parent, so the binding is driven by hand with setVariable and
        // executePendingBindings.
        val binding = DataBindingUtil.inflate<PublicCallcarRecycleMainOrderItemBinding>(
                LayoutInflater.from(context), R.layout.public_callcar_recycle_main_order_item, null, false)
        binding.setVariable(BR.orderBean, CallCarHistoryOrderBean(mobileText = "13800000001", isPlayAudio = true))
        // executePendingBindings applies the variable at once instead of waiting for the next
        // frame.
        binding.executePendingBindings()
        assertEquals("13800000001", binding.mobileText.text.toString())
        // With isPlayAudio true the icon is an AnimationDrawable that has been started.
        assertTrue((binding.audioIcon.drawable as AnimationDrawable).isRunning)

        // A bean with isPlayAudio false switches the icon back to the static voice resource.
        binding.setVariable(BR.orderBean, CallCarHistoryOrderBean(mobileText = "13800000001", isPlayAudio = false))
        binding.executePendingBindings()
        assertEquals(R.mipmap.icon_voice_3, shadowOf(binding.audioIcon.drawable).createdFromResId)
    }

    @Test
    fun theBillRowAndTheSelectCityScreenFindTheirBindings() {
        val inflater = LayoutInflater.from(context)
        val bill = DataBindingUtil.inflate<SpeciallyBilldetailItemBinding>(inflater, R.layout.specially_billdetail_item, null, false)
        // The title, the price and a text colour go through a single variable.
        bill.setVariable(BR.priceDetail, PriceDetail(textTitle = "起步价", textPrice = "10.00元", text2Color = Color.RED))
        bill.executePendingBindings()
        assertEquals("起步价", bill.titleText.text.toString())
        // text2Color ends up as the price text's colour.
        assertEquals(Color.RED, bill.priceText.currentTextColor)

        val city = DataBindingUtil.inflate<ActivitySelectCityBinding>(inflater, cn.seldenor.common.R.layout.activity_select_city, null, false)
        // setVariable returns true only when the layout declares the variable. This checks that
        // the select-city layout takes a view model under BR.viewModel.
        assertTrue(city.setVariable(BR.viewModel, CityViewModel()))
        assertEquals(context.getString(R.string.public_cancel), city.tvCancel.text.toString())
    }

    /**
     * Fixed exact specs let the RecyclerView create and bind its rows synchronously.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
    }
}
