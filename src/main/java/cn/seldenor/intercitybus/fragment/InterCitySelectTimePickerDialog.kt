/*
 * Builds a bottom dialog whose wheel lists an all-times entry followed by seven dates in a row,
 * starting today, each with month and day plus a formatted date. init fills the wheel and sets the
 * selection state to today. The wheel's item listener then keeps selectedText and timestamp
 * matched to the highlighted row. onStart sizes and places the dialog window, and onCommand hands
 * selectedText and timestamp to the optional ResultListener on confirm, or calls its cancel.
 */
package cn.seldenor.intercitybus.fragment

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import app.base.common.util.LogConfig
import app.common.core.util.TimeUtil
import app.base.common.widget.adapter.ArrayWheelAdapter
import cn.seldenor.intercitybus.R
import cn.seldenor.intercitybus.databinding.IntercityDialogSelectTimeBinding
import cn.seldenor.intercitybus.viewmode.InterCityTimePickerViewModel
import cn.seldenor.order.base.OrderBaseFragment
import com.contrarywind.view.WheelView
import java.util.ArrayList
import java.util.Calendar

class InterCitySelectTimePickerDialog(val listener: ResultListener? = null): OrderBaseFragment<InterCityTimePickerViewModel, IntercityDialogSelectTimeBinding>() {
    private val yearSuffix by lazy(LazyThreadSafetyMode.NONE) { getString(R.string.public_text_time_year_suffix) }
    private val monthSuffix by lazy(LazyThreadSafetyMode.NONE) { getString(R.string.public_text_time_month_suffix) }
    private val daySuffix by lazy(LazyThreadSafetyMode.NONE) { getString(R.string.public_text_time_day_suffix) }

    /**
     * Text of the highlighted wheel entry, passed to the listener on confirm.
     */
    private var selectedText: String = ""
    /**
     * Epoch value of the highlighted date, 0 while the first, all-times entry is chosen.
     */
    private var timestamp: Long = 0

    override fun getLayout(): Int = R.layout.intercity_dialog_select_time

    override fun init() {
        // Throws if called before the fragment's view exists.
        val view = this.view!!.rootView
        val dataWheelView = view.findViewById<WheelView>(R.id.wv_data)!!
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH) + 1
        var day = calendar.get(Calendar.DATE)

        dataWheelView.setCyclic(false)
        //预生成日期
        val data = ArrayList<String>()
        // 最大7天
        val days = 6

        val day2 = day
        val month2 = month
        var year2 = year
        // Preset to today's entry, so confirming without scrolling reports the row preselected at
        // index 1.
        selectedText = "$month$monthSuffix$day$daySuffix".plus("   ")
            .plus(TimeUtil.formatDate(TimeUtil.parseDate("$year$yearSuffix$month$monthSuffix$day$daySuffix", "yyyy年MM月dd日")))

        val dateText = selectedText.split("   ")[0]
        // Only the part before the three-space separator is parsed, prefixed with the current year
        // and year suffix.
        timestamp = TimeUtil.toTimestamp("$year$yearSuffix$dateText")
        data.add("全部时间")
        // Runs seven times, with i going from today's day to today's day plus 6. i may pass the
        // month's end and is mapped back below.
        for (i in day..day2 + days) {
            val message = "-------$year2----------$month----$i"
            if (LogConfig.isDebug()) {
                Log.i("GLOBL_LOG_PREFIX-->" + InterCitySelectTimePickerDialog::class.simpleName, message)
            }
            // December rolls into January of the next year: starting on 28 December, i = 32 gives
            // 1 January with year2 increased, and i = 33 and 34 give 2 and 3 January.
            if (month2 == 12) {
                if (i <= 31) {
                    day = i
                } else if (year == year2) {
                    year2 += 1
                    day = 1
                    month = 1
                } else {
                    if (month != 1) {
                        month++
                    }
                    day++
                }
            } else {
                // For other months, starting on the 29th of a 30-day month, i = 31 moves to day 1
                // of the next month and i = 32 gives day 2.
                val lastDayOfMonth = TimeUtil.getDaysInMonth(year2, month2) // 本月天数
                if(i <= lastDayOfMonth) {
                    day = i
                } else if (month == month2) {
                    month++
                    day = 1
                } else{
                    day++
                }
            }
            val date = TimeUtil.parseDate("$year2$yearSuffix$month$monthSuffix$day$daySuffix", "yyyy年MM月dd日")
            data.add("$month$monthSuffix$day$daySuffix".plus("   ")
                .plus(TimeUtil.formatDate(date)))
        }

        dataWheelView.adapter = ArrayWheelAdapter(data)
        dataWheelView.currentItem = 1
        dataWheelView.setOnItemSelectedListener { index ->
            if (index == 0) {
                timestamp = 0L
                selectedText = "全部时间"
            } else {
                selectedText = data[index]
                val dateText = data[index].split("   ")[0]
                // The entry holds no year, so a month below today's month means next year: if
                // today is in December, a January entry is stamped with year + 1.
                timestamp = TimeUtil.toTimestamp("${if (dateText.substringBefore(monthSuffix).toInt() < month2) year + 1 else year}$yearSuffix$dateText")
            }
        }
    }

    override fun getViewModelClass(): Class<InterCityTimePickerViewModel> = InterCityTimePickerViewModel::class.java

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.white)
            val wlp = it.attributes
            // Full screen width, anchored to the bottom edge.
            wlp.width = resources.displayMetrics.widthPixels
            wlp.gravity = Gravity.BOTTOM //设置Dialog对其位置
            wlp.windowAnimations = R.style.public_DialogOpenAnimation //设置动画
            it.attributes = wlp
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setViewModel(mViewModel)
    }

    override fun onCommand(what: Int) {
        super.onCommand(what)
        when (what) {
            // confirm
            4096 -> listener?.onConfirm(selectedText, timestamp)
            // cancel
            4112 -> listener?.cancel()
        }
    }

    override fun initData() {
    }

    /**
     * The class's toString serves as the fragment tag.
     */
    override fun show(manager: FragmentManager) {
        super.show(manager, InterCitySelectTimePickerDialog::class.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * onConfirm gets timestamp 0 when the all-times entry is chosen.
     */
    interface ResultListener {

        fun onConfirm(date: String, timestamp: Long)

        fun cancel()
    }
}
