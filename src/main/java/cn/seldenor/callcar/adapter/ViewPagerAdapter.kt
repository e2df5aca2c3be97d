/*
 * Feeds a ViewPager2 hosted in the main fragment with two pages: position 0 builds the orders pool
 * page and position 1 the orders history page.
 */
package cn.seldenor.callcar.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.seldenor.callcar.fragment.CallCarMainFragment
import cn.seldenor.callcar.fragment.CallCarOrdersHistoryFragment
import cn.seldenor.callcar.fragment.CallCarOrdersPoolFragment

class ViewPagerAdapter(fragment: CallCarMainFragment)
    : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> {
            CallCarOrdersPoolFragment()
        }
        1 -> {
            CallCarOrdersHistoryFragment()
        }
        else -> {
            // Any other position also gets the pool page.
            CallCarOrdersPoolFragment()
        }
    }

    /**
     * Fixed at 2, so only positions 0 and 1 are requested.
     */
    override fun getItemCount(): Int = 2
}
