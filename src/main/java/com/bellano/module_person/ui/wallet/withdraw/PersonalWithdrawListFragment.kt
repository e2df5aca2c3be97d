package com.bellano.module_person.ui.wallet.withdraw

import androidx.recyclerview.widget.RecyclerView
import cn.seldenor.order.base.OrderBaseFragment
import com.bellano.module_person.R
import com.bellano.module_person.databinding.PersonFragmentWithdrawListBinding

/**
 * The driver's withdrawal records, 10 a page, the next page loaded on scrolling to the end: the
 * host of PersonalWithdrawListVModel, opened in SimpleFragmentActivity.
 */
class PersonalWithdrawListFragment : OrderBaseFragment<PersonalWithdrawListVModel, PersonFragmentWithdrawListBinding>() {

    override fun getLayout(): Int = R.layout.person_fragment_withdraw_list

    override fun init() {
        activity?.title = getString(R.string.person_withdraw_record)
        mBinding.rvWithdrawList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    mViewModel.loadMore()
                }
            }
        })
    }

    override fun initData() {
        mViewModel.refresh()
    }
}
