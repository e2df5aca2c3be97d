/*
 * Hosts two tabbed pages, an order pool and an order history, in a ViewPager2 whose tab titles
 * come from string resources through a TabLayoutMediator. An activity-scoped CallCarShareViewModel
 * connects this fragment with its pages. A broadcast with the "callcarturnsendorder.action" action
 * sets shareEnabled to true, and the observer here then reloads the order counts and moves to the
 * history page. Selecting the pool page sets shareVisible to true. shareViewModel is lateinit and
 * assigned in init, so init has to run before the page callback or the observer reads it.
 */
package cn.seldenor.callcar.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.seldenor.callcar.R
import cn.seldenor.callcar.databinding.CallcarFragmentMainBinding
import cn.seldenor.callcar.viewmodel.CallCarMainViewModel
import cn.seldenor.callcar.viewmodel.CallCarShareViewModel
import cn.seldenor.order.base.OrderBaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CallCarMainFragment : OrderBaseFragment<CallCarMainViewModel, CallcarFragmentMainBinding>() {
    /**
     * Built in initData and detached in onDestroyView, so it belongs to the current view rather
     * than to the fragment's whole life.
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator
    private lateinit var shareViewModel: CallCarShareViewModel
    /**
     * Stays null until init creates it, and is unregistered in onDestroy.
     */
    private var receiver: TurnSendOrderReceiver? = null

    override fun initData() {
        mViewModel.loadOrderCounts()
        // Holds two titles, so getItemCount returns 2 and tab position 0 or 1 indexes this array
        // in the same order as the pages.
        val titles = arrayOf(getString(R.string.callCar_orders_pool),
                getString(R.string.callCar_orders_history))
        tabLayoutMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, TabTitleStrategy(titles))
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> CallCarOrdersPoolFragment()
                    1 -> CallCarOrdersHistoryFragment()
                    else -> CallCarOrdersPoolFragment()
                }
            }

            override fun getItemCount(): Int {
                return titles.size
            }
        }
        // The adapter is set on the line above because attach throws if the ViewPager2 has no
        // adapter yet, and the mediator reads the adapter's item count to create the tabs.
        tabLayoutMediator.attach()
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only position 0, the pool, reacts here; selecting the history page leaves
                // shareVisible unchanged.
                when (position) {
                    0 -> {
                        shareViewModel.shareVisible.value = true
                    }
                }
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.callcar_fragment_main
    }

    override fun init() {
        // Scoped to the activity so this fragment and its child pages share one instance; throws
        // if the fragment has no activity.
        shareViewModel = activity?.run { ViewModelProviders.of(this).get(CallCarShareViewModel::class.java) }
                ?: throw Exception("Invalid Activity")
        receiver = TurnSendOrderReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction("callcarturnsendorder.action")
        // Registered on the activity, so it stays active until onDestroy, past the lifetime of the
        // view.
        requireActivity().registerReceiver(receiver, intentFilter)
    }

    override fun getViewModelClass(): Class<CallCarMainViewModel> {
        return CallCarMainViewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(receiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator.detach()
    }

    override fun setupObservers(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        // When shareEnabled becomes true and history is not already shown, the counts are reloaded
        // and the pager scrolls to page 1 with animation; if page 1 is already current, nothing
        // happens.
        shareViewModel.shareEnabled.observe(this, Observer<Boolean> {
            if (it) {
                if (mBinding.viewPager.currentItem != 1) {
                    mViewModel.loadOrderCounts()
                    mBinding.viewPager.setCurrentItem(1, true)
                }
            }
        })
    }

    /**
     * Gives each tab the title at its own index, so position 1 gets the history title.
     */
    private class TabTitleStrategy(titles: Array<String>) : TabLayoutMediator.TabConfigurationStrategy {
        private val titles = titles
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = titles[position]
        }
    }

    override fun onPause() {
        super.onPause()
        Log.e("xx", "onPause:暂了 ")
    }

    private inner class TurnSendOrderReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or any other action is ignored.
            when (intent?.action) {
                "callcarturnsendorder.action" -> {
                    // A receiver registered without a handler runs onReceive on the main thread,
                    // so the LiveData can be set directly with value.
                    shareViewModel.shareEnabled.value = true
                }
            }
        }
    }
}
