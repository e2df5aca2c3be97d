package cn.seldenor.order.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.binding.ids.BR
import cn.seldenor.order.viewmodel.OrderBaseViewModel

/**
 * The base of the order dialogs and fragments: makes the view model [VM] and the binding [B] the
 * subclass names, and hands the view model's event codes to [onCommand].
 */
abstract class OrderBaseFragment<VM : OrderBaseViewModel, B : ViewDataBinding> : DialogFragment() {
    lateinit var mBinding: B
    lateinit var mViewModel: VM

    /**
     * The layout, the one the binding class [B] inflates.
     */
    abstract fun getLayout(): Int

    /**
     * The view model's class: [VM] as the subclass names it.
     */
    open fun getViewModelClass(): Class<VM> = OrderScreens.typeArgument(javaClass, OrderBaseFragment::class.java, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewModel = ViewModelProvider(this).get(getViewModelClass())
        mBinding = OrderScreens.inflate(OrderScreens.typeArgument(javaClass, OrderBaseFragment::class.java, 1),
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
        initListeners()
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
     * The view is made: set up what the screen needs.
     */
    open fun init() {
    }

    open fun initListeners() {
    }

    open fun setupObservers(savedInstanceState: Bundle?) {
    }

    /**
     * Last of the set-up: load what the screen shows.
     */
    open fun initData() {
    }

    /**
     * An event code the view model posted.
     */
    open fun onCommand(command: Int) {
    }

    /**
     * Shows this as a dialog, tagged with its class.
     */
    open fun show(manager: FragmentManager) {
        show(manager, javaClass.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::mViewModel.isInitialized) {
            mViewModel.onDestroy()
        }
    }
}
