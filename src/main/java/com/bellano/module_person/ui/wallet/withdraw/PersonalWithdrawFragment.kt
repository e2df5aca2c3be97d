/*
 * Runs the withdrawal screen. It takes the withdrawable balance from the "takeCash" argument,
 * shows it, and lets the user pick a payment channel and enter an amount. Button taps reach
 * PersonalWithdrawVModel.handleClick, which turns them into uiEvent codes that come back through
 * handleEvent: 8224 fills the amount with the balance, and 8225 validates the input before calling
 * requestWithdraw. A successful request raises 8194, which finishes the host activity. Channel
 * state lives in the view model: onItemClick updates selectPosition and the items' select flags,
 * and onResume reloads the bound accounts, which rebuilds the channel list. init needs the view to
 * exist and the host to be a SimpleFragmentActivity.
 */
package com.bellano.module_person.ui.wallet.withdraw

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import cn.seldenor.lpublic.SeldenorWebView
import cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseFragment
import com.bellano.module_person.databinding.PersonalFragmentWithdrawBinding
import com.bellano.module_person.ui.simple.SimpleClazzEntity
import com.bellano.module_person.ui.simple.SimpleFragmentActivity
import com.bellano.module_person.ui.wallet.PersonalWithdrawManagerFragment
import app.base.common.bean.BaseBean
import app.base.common.util.ToastUtils

class PersonalWithdrawFragment :
    PersonalBaseFragment<PersonalWithdrawVModel, PersonalFragmentWithdrawBinding>(),
    BindingRecycleViewAdapter.OnItemClickListener, SimpleFragmentActivity.FragmentListener {
    override fun getLayout(): Int = R.layout.personal_fragment_withdraw

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.person_withdraw))
        setRightText(true, getString(R.string.person_withdraw_rules))
        mBinding.setViewModel(mViewModel)
    }

    override fun onBindingReady() {

    }

    override fun loadData() {
        mViewModel.initPage(1, "Withdrawal")
    }

    override fun init() {
        // A missing argument leaves the balance as an empty string. The same raw string is the cap
        // checked in validateInput and the text appended to the label.
        val takeCash = arguments?.getString("takeCash", "") ?: ""
        mViewModel.balance = takeCash
        mViewModel.withdrawableCashText.set(getString(R.string.personal_withdrawable_cash) + takeCash)

        // The adapter is looked up from the view, so this needs the view to be created. An adapter
        // that is not a BindingRecycleViewAdapter gets no click listener, and channel taps then do
        // nothing.
        val adapter = requireView().findViewById<RecyclerView>(R.id.rv_withdraw_type).adapter
        if (adapter is BindingRecycleViewAdapter<*>) {
            adapter.setOnItemClickListener(this)
        }
        (activity as SimpleFragmentActivity).setFragmentListener(this)
    }

    override fun handleEvent(eventCode: Int) {
        super.handleEvent(eventCode)
        when (eventCode) {
            // Emitted by requestWithdraw after the server answers with code 0, so a successful
            // withdrawal closes the host activity.
            8194 -> activity?.finish()
            8225 -> {//提现
                // Once validation passes, the amount text goes to the server unchanged, and
                // selectPosition is sent as the channel type.
                if (validateInput()) {
                    mViewModel.requestWithdraw(
                        mViewModel.selectPosition.get()!!,
                        mBinding.etWithdrawPrice.text.toString()
                    )
                }
            }
            8224 -> {
                // Copies the whole balance into the amount field, so a later submit passes the
                // balance check by equality.
                mBinding.etWithdrawPrice.setText(mViewModel.balance)
            }
            // Raised by the right-hand title text set in initView.
            RIGHT_TEXT_CLICK -> SeldenorWebView.start(requireContext(), 1)
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. For example, with balance 50
     * an input of 60 fails the balance check, while an input of 40 with withdrawalAmount 30 passes
     * that check but fails the per-withdrawal limit.
     */
    private fun validateInput(): Boolean {
        if (TextUtils.isEmpty(mBinding.etWithdrawPrice.text)) {
            ToastUtils.show(requireActivity(), getString(R.string.person_enter_the_withdrawal_amount))
            return false
        }
        if ((mBinding.etWithdrawPrice.text.toString().toDoubleOrNull() ?: 0.0) <= 0) {
            ToastUtils.show(requireActivity(), getString(R.string.person_enter_the_withdrawal_amount))
            return false
        }
        if (mBinding.etWithdrawPrice.text.toString().toDouble() > mViewModel.balance.toDouble()) {
            ToastUtils.show(
                requireActivity(),
                getString(R.string.person_amount_available_for_withdrawal_is_insufficient)
            )
            return false
        }
        // An empty withdrawalAmount preference means no upper limit is applied.
        if (!TextUtils.isEmpty(mViewModel.withdrawalAmount) && mBinding.etWithdrawPrice.text.toString()
                .toDouble() > mViewModel.withdrawalAmount.toDouble()
        ) {
            ToastUtils.show(
                requireActivity(),
                getString(R.string.person_amount_available_for_withdrawal_is_insufficient2)
            )
            return false
        }
        // The selected channel (0 WeChat, 1 Alipay) must have a bound account.
        if (TextUtils.isEmpty(if (mViewModel.selectPosition.get() == 0) mViewModel.weChatAccount else mViewModel.aliAccount)) {
            ToastUtils.show(
                requireActivity(),
                getString(R.string.person_please_bind_alipay_or_weChat_first)
            )
            return false
        }
        return true
    }

    override fun getViewModelClass(): Class<PersonalWithdrawVModel> =
        PersonalWithdrawVModel::class.java

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so an account bound on the manager screen is seen on return. This
        // also rebuilds the channel list and resets the selection.
        mViewModel.checkBindAccounts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(iBean: BaseBean) {
        if (iBean is PaymentSelectEntity) {
            // An item with no bound account opens the account manager instead of being selected.
            if (TextUtils.isEmpty(iBean.getIsbind())) {
                SimpleFragmentActivity.launch(
                    requireContext(),
                    SimpleClazzEntity(PersonalWithdrawManagerFragment::class.java)
                )
                return
            } else {
                // Only one item stays selected, because all are cleared before the tapped one is
                // set.
                for (i in 0 until mViewModel.paymentItems.size) {
                    (mViewModel.paymentItems[i] as PaymentSelectEntity).isSelect().set(false)
                }
                iBean.isSelect().set(true)
                // Key 1 is the WeChat item built in checkBindAccounts and maps to position 0;
                // every other key maps to 1.
                if (iBean.getKey() == 1) {
                    mViewModel.selectPosition.set(0)
                } else {
                    mViewModel.selectPosition.set(1)
                }
            }
        }
    }
}
