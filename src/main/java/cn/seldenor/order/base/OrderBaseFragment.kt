/*
 * DialogFragment base that builds the screen from the subclass's two type arguments. onCreateView
 * creates the view model (argument 0), inflates the binding (argument 1) through OrderScreens, and
 * sets the model as the viewModel variable. onViewCreated then runs the subclass hooks in a fixed
 * order: init, listeners, observers, the view model's command and message stream, and finally
 * initData. The view model's onDestroy runs when the fragment is destroyed.
 */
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

    abstract fun getLayout(): Int

    /**
     * For class X : OrderBaseFragment<FooViewModel, FooBinding>(), this returns FooViewModel.
     * Override it when argument 0 cannot be read as a plain class.
     */
    open fun getViewModelClass(): Class<VM> = OrderScreens.typeArgument(javaClass, OrderBaseFragment::class.java, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProvider(this) keeps the model in this fragment's ViewModelStore, so a
        // recreated view gets the same instance.
        mViewModel = ViewModelProvider(this).get(getViewModelClass())
        // The binding class comes from type argument 1 and is inflated without attaching to the
        // container. getLayout is not used on this path.
        mBinding = OrderScreens.inflate(OrderScreens.typeArgument(javaClass, OrderBaseFragment::class.java, 1),
                inflater, container)
        // If the layout declares no viewModel variable, setVariable returns false and the model is
        // simply not bound.
        mBinding.setVariable(BR.viewModel, mViewModel)
        initView(savedInstanceState)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, not in onCreateView, so LiveData in the layout follows the view's lifecycle
        // rather than the fragment's.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        // Listeners and observers are in place before initData, so data that initData loads
        // reaches them.
        init()
        initListeners()
        setupObservers(savedInstanceState)
        OrderScreens.observe(mViewModel, viewLifecycleOwner, requireContext()) { onCommand(it) }
        initData()
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun init() {
    }

    open fun initListeners() {
    }

    open fun setupObservers(savedInstanceState: Bundle?) {
    }

    open fun initData() {
    }

    open fun onCommand(command: Int) {
    }

    open fun show(manager: FragmentManager) {
        // The class name serves as the fragment tag.
        show(manager, javaClass.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without onCreateView ever having run. The lateinit check then avoids
        // an UninitializedPropertyAccessException.
        if (this::mViewModel.isInitialized) {
            mViewModel.onDestroy()
        }
    }
}
