/*
 * Drives the shift hall's view model from the screen. Each filter change (day, type, typed keyword
 * or chosen route) sets one view model field and then calls reset. Scrolling to the bottom calls
 * loadMore. The day picker and the route list open on the view model's commands, and the chosen
 * route returns in onActivityResult.
 */
package cn.seldenor.intercitybus.ui

import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.common.util.ToastUtils
import cn.seldenor.intercitybus.R
import cn.seldenor.intercitybus.databinding.IntercityShiftListActivityBinding
import cn.seldenor.intercitybus.viewmode.InterCityShiftListViewModel
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import cn.seldenor.order.ui.OrderBaseActivity

/**
 * The shift hall: the open shifts of a day, type (all, one way, with a return) and keyword, a page at
 * a time as the list is scrolled to its end. The day button opens the day picker, the route button
 * the route list, whose route becomes the keyword; a grabbed shift reloads the hall. Opened with a
 * keyword as the [InterCityScreens.EXTRA_KEYWORD] extra, it starts on it.
 */
class InterCityShiftListActivity : OrderBaseActivity<InterCityShiftListViewModel, IntercityShiftListActivityBinding>() {
    /**
     * The list index is the type number: 0 is all, 1 one way and 2 with a return.
     */
    private val typeTabs by lazy { listOf(mBinding.typeAll, mBinding.typeOneWay, mBinding.typeReturn) }

    override fun getLayout(): Int = R.layout.intercity_shift_list_activity

    override fun init() {
        mBinding.shiftList.layoutManager = LinearLayoutManager(this)
        mBinding.shiftList.adapter = BindingRecycleViewAdapter(mViewModel.shiftList)
        mBinding.shiftList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll that reaches the bottom asks for more. An upward scroll,
                // or a list short enough to fit on screen, never does.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    mViewModel.loadMore()
                }
            }
        })
        // Without the extra, the keyword stays as the view model holds it.
        intent.getStringExtra(InterCityScreens.EXTRA_KEYWORD)?.let { showRoute(it) }
        mBinding.searchButton.setOnClickListener {
            // The typed keyword is trimmed, so input of spaces only searches with an empty
            // keyword.
            mViewModel.keyword = mBinding.keywordInput.text.toString().trim()
            mViewModel.reset()
        }
        typeTabs.forEachIndexed { type, tab ->
            tab.setOnClickListener {
                mViewModel.type = type
                // Recolours the tabs before reloading with the new type.
                showType()
                mViewModel.reset()
            }
        }
        // Colours the tabs once for the view model's starting type.
        showType()
    }

    override fun initData() {
        mViewModel.reset()
    }

    private fun showType() {
        typeTabs.forEachIndexed { type, tab: TextView ->
            tab.setTextColor(if (type == mViewModel.type) ContextCompat.getColor(this, R.color.public_app_color)
                    else ContextCompat.getColor(this, R.color.intercity_text))
        }
    }

    private fun showRoute(routeName: String) {
        mViewModel.keyword = routeName
        mBinding.keywordInput.setText(routeName)
        mBinding.routeText.text = routeName
    }

    override fun onCommand(command: Int) {
        when (command) {
            8195 -> InterCityScreens.pickDay(supportFragmentManager) { text, timestamp ->
                mBinding.dayText.text = text
                // Only the timestamp filters the hall; the day text just updates the label.
                mViewModel.departureTime = timestamp
                mViewModel.reset()
            }
            8196 -> startActivityForResult(Intent(this, InterCityRouteListActivity::class.java), InterCityScreens.REQUEST_ROUTE)
            24617 -> {
                ToastUtils.show(this, getString(R.string.intercity_grab_success))
                mViewModel.reset()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val routeName = data?.getStringExtra(InterCityScreens.EXTRA_ROUTE_NAME)
        // A cancelled pick, or a result without a route name, leaves the keyword as it was.
        if (requestCode == InterCityScreens.REQUEST_ROUTE && resultCode == RESULT_OK && routeName != null) {
            showRoute(routeName)
            mViewModel.reset()
        }
    }
}
