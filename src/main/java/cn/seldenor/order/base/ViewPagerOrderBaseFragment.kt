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

    /**
     * The layout, the one the binding class [B] inflates.
     */
    abstract fun getLayout(): Int

    /**
     * The view model's class: [VM] as the subclass names it.
     */
    open fun getViewModelClass(): Class<VM> =
            OrderScreens.typeArgument(javaClass, ViewPagerOrderBaseFragment::class.java, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewModel = ViewModelProvider(this).get(getViewModelClass())
        mBinding = OrderScreens.inflate(OrderScreens.typeArgument(javaClass, ViewPagerOrderBaseFragment::class.java, 1),
                inflater, container)
        // false where the layout has no viewModel variable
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

    /**
     * The binding is made: put the view model into it.
     */
    open fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * The view is made: set up what the page needs.
     */
    open fun init() {
    }

    open fun setupObservers(savedInstanceState: Bundle?) {
    }

    /**
     * Last of the set-up: load what the page shows.
     */
    open fun initData() {
    }

    /**
     * An event code the view model posted.
     */
    open fun onCommand(command: Int) {
    }

    /**
     * Opens the dialer with [phone].
     */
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
