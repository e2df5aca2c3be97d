package com.bellano.module_person.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.seldenor.order.base.OrderScreens
import com.bellano.module_person.ui.simple.SimpleFragmentActivity

/**
 * The base of the wallet's screens: makes the view model [VM], binds the layout [getLayout] as [B],
 * hands the view model's event codes to [handleEvent], and shows the title and right text in the
 * host's title bar, a tap on the right text being event [RIGHT_TEXT_CLICK].
 */
abstract class PersonalBaseFragment<VM : PersonalBaseViewModel, B : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mBinding: B

    abstract fun getLayout(): Int

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewModel = ViewModelProvider(this).get(getViewModelClass())
        mBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        initView(savedInstanceState)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        mBinding.executePendingBindings()
        init()
        OrderScreens.observe(mViewModel, viewLifecycleOwner, requireContext()) { handleEvent(it) }
        initData()
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun init() {
    }

    open fun initData() {
    }

    open fun handleEvent(eventCode: Int) {
    }

    fun setTitle(title: String) {
        activity?.title = title
    }

    fun setRightText(show: Boolean, text: String) {
        (activity as? SimpleFragmentActivity)?.setRightText(show, text) { handleEvent(RIGHT_TEXT_CLICK) }
    }

    companion object {
        const val RIGHT_TEXT_CLICK = 12336
    }
}
