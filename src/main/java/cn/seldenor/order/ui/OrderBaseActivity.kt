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

    abstract fun getLayout(): Int

    open fun getViewModelClass(): Class<VM> = OrderScreens.typeArgument(javaClass, OrderBaseActivity::class.java, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        mViewModel = ViewModelProvider(this).get(getViewModelClass())
        mBinding = OrderScreens.inflate(OrderScreens.typeArgument(javaClass, OrderBaseActivity::class.java, 1),
                layoutInflater, null)
        mBinding.setLifecycleOwner(this)
        mBinding.setVariable(BR.viewModel, mViewModel)
        setContentView(mBinding.root)
        initView(savedInstanceState)
        init()
        OrderScreens.observe(mViewModel, this, this) { onCommand(it) }
        initData()
        initHawkEye()
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun init() {
    }

    open fun initData() {
    }

    open fun initHawkEye() {
    }

    open fun initStatusBar() {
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
