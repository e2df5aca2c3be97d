package cn.seldenor.order.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.ids.BR
import cn.seldenor.order.viewmodel.OrderBaseViewModel

/**
 * The base of the order pages in a ViewPager2: makes the view model [VM] and the binding [B] the
 * subclass names, and hands the view model's event codes to [onCommand]. A plain Fragment, as
 * ViewPager2 adds its pages without a container, where a DialogFragment would show as a dialog.
 */
abstract class ViewPagerOrderBaseFragment<VM : OrderBaseViewModel, B : ViewDataBinding> : Fragment() {
    lateinit var mBinding: B
    lateinit var mViewModel: VM

    abstract fun getLayout(): Int

    open fun getViewModelClass(): Class<VM> =
            OrderScreens.typeArgument(javaClass, ViewPagerOrderBaseFragment::class.java, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewModel = ViewModelProvider(this).get(getViewModelClass())
        mBinding = OrderScreens.inflate(OrderScreens.typeArgument(javaClass, ViewPagerOrderBaseFragment::class.java, 1),
                inflater, container)
        mBinding.setVariable(BR.viewModel, mViewModel)
        initView(savedInstanceState)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        init()
        setupObservers(savedInstanceState)
        OrderScreens.observe(mViewModel, viewLifecycleOwner, requireContext()) { onCommand(it) }
        initData()
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun init() {
    }

    open fun setupObservers(savedInstanceState: Bundle?) {
    }

    open fun initData() {
    }

    open fun onCommand(command: Int) {
    }

    fun callPhone(phone: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::mViewModel.isInitialized) {
            mViewModel.onDestroy()
        }
    }
}
