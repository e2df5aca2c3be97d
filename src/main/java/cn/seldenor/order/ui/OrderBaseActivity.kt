/*
 * Base for the order screens, and the order of onCreate is the contract: the status bar hook, then
 * the view model from the activity's ViewModelProvider, then a binding that receives it as its
 * viewModel variable, then the subclass hooks and the routing of view-model commands to onCommand.
 * Shared helpers open the dialer, plan a Baidu route and show guidance in nav_container, and
 * broadcast the driver's position. onDestroy hands over to the view model's own onDestroy when one
 * was created.
 */
package cn.seldenor.order.ui

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.common.util.ToastUtils
import app.binding.ids.BR
import app.constants.Constants
import app.timer.common.util.PreferenceUtil
import cn.seldenor.lbaidu.fragment.BaiduNavFragment
import cn.seldenor.lbaidu.viewmodel.BaiduSharedViewModel
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.socket.Sendpassenger
import cn.seldenor.order.R
import cn.seldenor.order.base.OrderScreens
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBNRoutePlanManager

/**
 * The base of the order activities: makes the view model [VM] and the binding [B] the subclass
 * names, shows the binding's layout, and hands the view model's event codes to [onCommand].
 */
abstract class OrderBaseActivity<VM : OrderBaseViewModel, B : ViewDataBinding> : AppCompatActivity() {
    lateinit var mBinding: B
    lateinit var mViewModel: VM

    abstract fun getLayout(): Int

    /**
     * Open so a subclass can name its view model class directly. The default passes index 0, the
     * position of VM among this class's type parameters.
     */
    open fun getViewModelClass(): Class<VM> = OrderScreens.typeArgument(javaClass, OrderBaseActivity::class.java, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before mViewModel and mBinding are assigned, so an override that touches either
        // throws UninitializedPropertyAccessException.
        initStatusBar()
        mViewModel = ViewModelProvider(this).get(getViewModelClass())
        mBinding = OrderScreens.inflate(OrderScreens.typeArgument(javaClass, OrderBaseActivity::class.java, 1),
                layoutInflater, null)
        mBinding.setLifecycleOwner(this)
        // The lifecycle owner lets LiveData read by the layout update the views. The id must be
        // viewModel, because the bindings' setVariable rejects any other.
        mBinding.setVariable(BR.viewModel, mViewModel)
        setContentView(mBinding.root)
        // From initView on, both mBinding and mViewModel are set and the content view is attached.
        // Command routing is registered after init and before initData and initHawkEye.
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
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call. For example, phone "12345" becomes tel:12345.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /**
     * Guides from [start] to [end] in the layout's nav_container: plans the route, shows Baidu's
     * guidance (BaiduNavFragment, which calls the activity back) and then [onReady]; once it shows,
     * a new end only moves its end point.
     */
    fun guideTo(start: Location, end: Location?, onReady: () -> Unit) {
        end ?: return
        // A fragment already in nav_container means guidance is showing, so the new end goes to
        // the activity-scoped BaiduSharedViewModel and no new route is planned.
        if (supportFragmentManager.findFragmentById(R.id.nav_container) != null) {
            ViewModelProvider(this).get(BaiduSharedViewModel::class.java).changeEndLocation(end)
            return
        }
        // Two plan nodes, start then end, built from latitude and longitude only.
        val nodes = listOf(start, end).map { BNRoutePlanNode.Builder().latitude(it.latitude).longitude(it.longitude).build() }
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(nodes,
                IBNRoutePlanManager.RoutePlanPreference.ROUTE_PLAN_PREFERENCE_DEFAULT, null,
                object : Handler(Looper.getMainLooper()) {
                    // The handler is bound to the main looper, so the plan result is handled on
                    // the main thread where the fragment transaction may run.
                    override fun handleMessage(msg: Message) {
                        // Success is acted on only while the activity is not finishing, its state
                        // is not saved (a commit after that throws), and the container is still
                        // empty, so two plans that both succeed add a single fragment. If any
                        // check fails, onReady is not called.
                        if (msg.what == IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_SUCCESS && !isFinishing
                                && !supportFragmentManager.isStateSaved
                                && supportFragmentManager.findFragmentById(R.id.nav_container) == null) {
                            // commitNow attaches the fragment synchronously, so it is in place
                            // when onReady runs.
                            supportFragmentManager.beginTransaction().replace(R.id.nav_container, BaiduNavFragment()).commitNow()
                            onReady()
                        } else if (msg.what == IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED) {
                            // Only the failure code shows a toast; every other message code is
                            // ignored.
                            ToastUtils.show(this@OrderBaseActivity, R.string.taxi_route_failed)
                        }
                    }
                })
    }

    /** Tells the passenger where the driver is: sendpassengerinfo.action, which the location service relays. */
    fun sendPassengerInfo(user: UserBean?, orderId: Int, location: Location, strokeStatus: Int, orderStatus: Int,
                          distance: Int = 0, duration: Int = 0) {
        user ?: return
        // The type is the stored service type, defaulting to 2, turned into an Int through its
        // string form. time is in whole seconds, so 12_345 ms becomes 12, and the bearing is sent
        // as text.
        val message = Sendpassenger.SendpassengerBean(id = 50, uid = user.uid.toInt(), orderId = orderId, driver = 1,
                type = PreferenceUtil[this, Constants.serviceType, 2].toString().toInt(),
                data = Sendpassenger.Data(speed = location.speed, direction = location.bearing.toString(),
                        distance = distance, duration = duration, strokeStatus = strokeStatus,
                        orderStatus = orderStatus, lat = location.latitude, lon = location.longitude,
                        time = System.currentTimeMillis() / 1000))
        sendBroadcast(Intent("sendpassengerinfo.action").putExtra("stroke", message))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check keeps onDestroy from throwing UninitializedPropertyAccessException when
        // onCreate stopped before mViewModel was assigned.
        if (this::mViewModel.isInitialized) {
            mViewModel.onDestroy()
        }
    }
}
