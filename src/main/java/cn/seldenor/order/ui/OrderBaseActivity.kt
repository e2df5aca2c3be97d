package cn.seldenor.order.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.binding.ids.BR
import cn.seldenor.order.base.OrderScreens
import cn.seldenor.order.viewmodel.OrderBaseViewModel

/**
 * The base of the order activities: makes the view model [VM] and the binding [B] the subclass
 * names, shows the binding's layout, and hands the view model's event codes to [onCommand].
 */
abstract class OrderBaseActivity<VM : OrderBaseViewModel, B : ViewDataBinding> : AppCompatActivity() {
    lateinit var mBinding: B
    lateinit var mViewModel: VM

    /**
     * The layout, the one the binding class [B] inflates.
     */
    abstract fun getLayout(): Int

    /**
     * The view model's class: [VM] as the subclass names it.
     */
    open fun getViewModelClass(): Class<VM> = OrderScreens.typeArgument(javaClass, OrderBaseActivity::class.java, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        mViewModel = ViewModelProvider(this).get(getViewModelClass())
        mBinding = OrderScreens.inflate(OrderScreens.typeArgument(javaClass, OrderBaseActivity::class.java, 1),
                layoutInflater, null)
        mBinding.setLifecycleOwner(this)
        // false where the layout has no viewModel variable
        mBinding.setVariable(BR.viewModel, mViewModel)
        setContentView(mBinding.root)
        initView(savedInstanceState)
        init()
        OrderScreens.observe(mViewModel, this, this) { onCommand(it) }
        initData()
        initHawkEye()
    }

    /**
     * The binding is made: put the view model into it.
     */
    open fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * The content is shown: set up what the screen needs.
     */
    open fun init() {
    }

    /**
     * Load what the screen shows, from the intent that opened it.
     */
    open fun initData() {
    }

    /**
     * Last of the set-up: start the trip's trace, where the screen keeps one.
     */
    open fun initHawkEye() {
    }

    /**
     * First of the set-up, before the content is shown: style the status bar.
     */
    open fun initStatusBar() {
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
