/*
 * Dialog fragment where the user picks one of four operations for the order in orderId and submits
 * it through its view model. Each click area sends its checkbox id to updateCheckedState, which
 * keeps at most one box checked, shows the divider group and disables confirm while the driver
 * option is chosen. For that option, typing 11 or more characters in the phone input starts a
 * driver search, and a later command event re-enables confirm. onCommand reacts to numeric events
 * by submitting, dismissing or raising a flag on an activity-scoped view model fetched in init.
 * Set orderId before a submit, or 0 is sent.
 */
package cn.seldenor.callcar.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import cn.seldenor.callcar.R
import cn.seldenor.callcar.viewmodel.CallCarDialogMoreViewModel
import cn.seldenor.callcar.viewmodel.CallCarShareViewModel
import cn.seldenor.callcar.databinding.CallcarDialogMoreOperationBinding
import cn.seldenor.order.base.OrderBaseFragment

class CallCarOrderMoreOperationDialog : OrderBaseFragment<CallCarDialogMoreViewModel, CallcarDialogMoreOperationBinding>(), TextWatcher {

    lateinit var shareViewModel: CallCarShareViewModel

    var orderId: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Tapping outside the dialog does not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // An id of 0 matches none of the four checkboxes, so every box is unchecked each time the
        // dialog resumes, and confirm ends enabled.
        updateCheckedState(0)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val params = attributes
            params.gravity = Gravity.CENTER
            // Width comes from a dimension resource; context!! throws if the fragment is detached.
            params.width = this@CallCarOrderMoreOperationDialog.context!!.resources.getDimensionPixelSize(cn.seldenor.order.R.dimen.order_330)
            params.windowAnimations = cn.seldenor.order.R.style.public_DialogOpenAnimation3
            attributes = params
        }
    }

    override fun initView(bundle: Bundle?) {
        mBinding.viewModel = mViewModel
    }

    override fun initListeners() {
        mBinding.cancelOrderClickArea.setOnClickListener {
            updateCheckedState(mBinding.cancelOrderCheck.id)
        }
        mBinding.turnSentDriverClickArea.setOnClickListener {
            updateCheckedState(mBinding.turnSentDriverCheck.id)
        }
        mBinding.deliveredClickArea.setOnClickListener {
            updateCheckedState(mBinding.haveBeenDeliveredCheck.id)
        }
        mBinding.turnSentPlatformClickArea.setOnClickListener {
            updateCheckedState(mBinding.turnSentPlatformCheck.id)
        }
        mBinding.turnSentDriverPhoneInput.addTextChangedListener(this)
    }

    /**
     * 处理事件
     */
    override fun onCommand(eventId: Int) {
        super.onCommand(eventId)
        // Event 32774 submits, 32776 dismisses, 32773 enables confirm and 32775 raises the shared
        // flag and then dismisses; others are ignored.
        when (eventId) {
            32774 -> {
                submitOperation()
            }
            32776 -> {
                dialog?.dismiss()
            }
            32773 -> {
                mBinding.confirmButton.isEnabled = true
            }
            32775 -> {
                // Set on the activity-scoped model, so other fragments of the same activity that
                // obtain it see this value after the dialog closes.
                shareViewModel.shareEnabled.value = true
                dialog?.dismiss()
            }
            else -> {
            }
        }
    }

    private fun updateCheckedState(checkedId: Int) {
        arrayOf(
                mBinding.turnSentDriverCheck,
                mBinding.cancelOrderCheck,
                mBinding.turnSentPlatformCheck,
                mBinding.haveBeenDeliveredCheck
        ).apply {
            forEach {
                if (checkedId == it.id) {
                    // toggle lets a second tap on the same area uncheck it, leaving no option
                    // chosen.
                    it.toggle()
                } else {
                    it.isChecked = false
                    mBinding.turnSentDriverPhoneInput.text.clear()
                    mViewModel.getDriverInfo().set("")
                }
            }
        }
        mBinding.dividerGroup.visibility = if (mBinding.turnSentDriverCheck.isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // With the driver option, confirm stays off until a driver is found; every other choice,
        // or none, enables it.
        mBinding.confirmButton.isEnabled = !mBinding.turnSentDriverCheck.isChecked
    }

    /**
     * 提交操作
     */
    private fun submitOperation() {
        // Only the first checked box in this order is sent. If none is checked, no request is
        // made.
        when {
            mBinding.turnSentDriverCheck.isChecked -> {
                // Uses the id that the driver search stored; it is 0 if the input dropped below 11
                // characters.
                mViewModel.handleOrder(orderId, 4, mViewModel.getDriverId())
            }
            mBinding.cancelOrderCheck.isChecked -> {
                mViewModel.handleOrder(orderId, -1, 0)
            }
            mBinding.haveBeenDeliveredCheck.isChecked -> {
                mViewModel.handleOrder(orderId, 2, 0)
            }
            mBinding.turnSentPlatformCheck.isChecked -> {
                mViewModel.handleOrder(orderId, 3, 0)
            }
        }
    }

    /**
     * 获取布局
     */
    override fun getLayout(): Int {
        return R.layout.callcar_dialog_more_operation
    }

    /**
     * 初始化函数
     */
    override fun init() {
        // Throws if the fragment has no activity, since the shared model must be scoped to it.
        shareViewModel = activity?.let {
            ViewModelProviders.of(it).get(CallCarShareViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    /**
     * 获取 ViewModel 的class
     */
    override fun getViewModelClass(): Class<CallCarDialogMoreViewModel> {
        return CallCarDialogMoreViewModel::class.java
    }

    override fun show(manager: FragmentManager) {
        // The fragment tag is the class reference's toString text.
        super.show(manager, CallCarOrderMoreOperationDialog::class.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun afterTextChanged(s: Editable?) {
        s?.apply {
            when {
                // A 10-character input clears the driver info and disables confirm. The 11th
                // character, and every later edit, triggers another search.
                s.length >= 11 -> {
                    mViewModel.searchDriver(s.toString())
                }
                s.length < 11 -> {
                    mViewModel.getDriverInfo().set("")
                    mViewModel.setDriverId(0)
                    mBinding.confirmButton.isEnabled = false
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
