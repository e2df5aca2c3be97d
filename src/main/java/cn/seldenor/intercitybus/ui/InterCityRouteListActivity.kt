/*
 * Lists the routes of the route list view model, loaded in initData, and turns a tap into this
 * activity's result.
 */
package cn.seldenor.intercitybus.ui

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.common.bean.BaseBean
import cn.seldenor.intercitybus.R
import cn.seldenor.intercitybus.databinding.IntercityRouteListActivityBinding
import cn.seldenor.intercitybus.viewmode.InterCityRouteListViewModel
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import cn.seldenor.order.ui.OrderBaseActivity

/**
 * The route list: a tapped route goes back to the screen that asked for it, as the
 * [InterCityScreens.EXTRA_ROUTE_ID] and [InterCityScreens.EXTRA_ROUTE_NAME] extras.
 */
class InterCityRouteListActivity : OrderBaseActivity<InterCityRouteListViewModel, IntercityRouteListActivityBinding>() {

    override fun getLayout(): Int = R.layout.intercity_route_list_activity

    override fun init() {
        val adapter = BindingRecycleViewAdapter(mViewModel.routeItems)
        adapter.setOnItemClickListener(object : BindingRecycleViewAdapter.OnItemClickListener {
            override fun onItemClick(iBean: BaseBean) {
                // Taps on anything but a route are ignored. A route's id and name are set as an OK
                // result, and the screen closes, so the caller's onActivityResult receives them.
                val route = iBean as? InterCityRouteListViewModel.RouteItem ?: return
                setResult(RESULT_OK, Intent()
                        .putExtra(InterCityScreens.EXTRA_ROUTE_ID, route.routeId)
                        .putExtra(InterCityScreens.EXTRA_ROUTE_NAME, route.routeName))
                finish()
            }
        })
        mBinding.routeList.layoutManager = LinearLayoutManager(this)
        mBinding.routeList.adapter = adapter
    }

    override fun initData() {
        // Reloads the routes each time the screen is set up.
        mViewModel.reload()
    }
}
