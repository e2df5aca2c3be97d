/*
 * Wires the home screen to two view models. The schedule list is backed by the main view model's
 * items, and each click is handed back to the tapped item. The day bar is an inflated calendar
 * binding whose own view model holds the shown day text. Every day change, and every return to the
 * screen, reloads the schedules for mViewModel.timestamp. Commands from the view model arrive in
 * onCommand, which opens the passengers, the hall or the route list; the route's result comes back
 * in onActivityResult.
 */
package cn.seldenor.intercitybus.ui

import android.content.Intent
import android.location.Location
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.common.bean.BaseBean
import app.common.core.util.TimeUtil
import cn.seldenor.intercitybus.R
import cn.seldenor.intercitybus.databinding.IntercityCalendarLayoutBinding
import cn.seldenor.intercitybus.databinding.IntercityMainActivityBinding
import cn.seldenor.intercitybus.viewmode.InterCityBusMainViewModel
import cn.seldenor.intercitybus.viewmode.InterCityCalendarViewModel
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import cn.seldenor.order.ui.OrderBaseActivity
import java.util.Calendar
import java.util.Date

/**
 * The intercity home: the driver's schedules for a day (today at first; the day bar opens the day
 * picker) under the task hint. The shift hall button opens the hall, the task hint the route list
 * (a chosen route opens the hall on it), a schedule its passengers. Opened with the driver's
 * position as the [InterCityScreens.EXTRA_LOCATION] extra, when the caller has one.
 */
class InterCityMainActivity : OrderBaseActivity<InterCityBusMainViewModel, IntercityMainActivityBinding>() {
    /**
     * A second view model scoped to this activity that holds the day bar's text; it is created on
     * first use in init.
     */
    private val calendar by lazy { ViewModelProvider(this).get(InterCityCalendarViewModel::class.java) }
    /**
     * The last tapped schedule, kept so the open-schedule command knows which shift to show.
     */
    private var openedSchedule: InterCityBusMainViewModel.OrderItem? = null

    override fun getLayout(): Int = R.layout.intercity_main_activity

    override fun init() {
        mViewModel.location = intent.getParcelableExtra<Location>(InterCityScreens.EXTRA_LOCATION)
        val adapter = BindingRecycleViewAdapter(mViewModel.items)
        adapter.setOnItemClickListener(object : BindingRecycleViewAdapter.OnItemClickListener {
            override fun onItemClick(iBean: BaseBean) {
                // Recorded before onClickView, so a command raised by the item finds it. A tap on
                // any other kind of item keeps the previous schedule.
                openedSchedule = iBean as? InterCityBusMainViewModel.OrderItem ?: openedSchedule
                iBean.onClickView(1)
            }
        })
        mBinding.scheduleList.layoutManager = LinearLayoutManager(this)
        mBinding.scheduleList.adapter = adapter
        val dayBar = IntercityCalendarLayoutBinding.inflate(layoutInflater, mBinding.calendarBar, true)
        dayBar.setViewModel(calendar)
        dayBar.setLifecycleOwner(this)
        dayBar.root.setOnClickListener {
            InterCityScreens.pickDay(supportFragmentManager) { text, timestamp -> showDay(text, timestamp) }
        }
    }

    override fun initData() {
        val today = Calendar.getInstance()
        // The text pairs two formats of now, and the timestamp is today at local midnight. For
        // example, a call at 14:35 passes the start of that same day.
        showDay(TimeUtil.format(today.timeInMillis, "M月d日   ") + TimeUtil.formatDate(Date()),
                today.apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis)
    }

    private fun showDay(text: String, timestamp: Long) {
        calendar.dateText.set(text)
        mViewModel.timestamp = timestamp
        loadSchedules()
    }

    private fun loadSchedules() {
        // A zero timestamp is sent as an empty date; any other timestamp is sent formatted as
        // yyyy-MM-dd.
        mViewModel.getBusList(if (mViewModel.timestamp == 0L) "" else TimeUtil.format(mViewModel.timestamp, "yyyy-MM-dd"))
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the day already shown whenever the screen comes back from another activity.
        loadSchedules()
    }

    override fun onCommand(command: Int) {
        when (command) {
            // Does nothing until a schedule has been tapped. The shift id and the driver's
            // position, which may be null, go to the passengers screen.
            24576 -> openedSchedule?.let {
                startActivity(Intent(this, InterCityOrderDetailActivity::class.java)
                        .putExtra(InterCityScreens.EXTRA_SHIFT_ID, it.orderId)
                        .putExtra(InterCityScreens.EXTRA_LOCATION, mViewModel.location))
            }
            24580 -> startActivity(Intent(this, InterCityShiftListActivity::class.java))
            24614 -> startActivityForResult(Intent(this, InterCityRouteListActivity::class.java), InterCityScreens.REQUEST_ROUTE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The route name becomes the hall's keyword. A result with no name sends a null extra, and
        // the hall then opens without a keyword.
        if (requestCode == InterCityScreens.REQUEST_ROUTE && resultCode == RESULT_OK) {
            startActivity(Intent(this, InterCityShiftListActivity::class.java)
                    .putExtra(InterCityScreens.EXTRA_KEYWORD, data?.getStringExtra(InterCityScreens.EXTRA_ROUTE_NAME)))
        }
    }
}
