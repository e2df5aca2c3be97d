/*
 * Inflates each call-car layout through DataBindingUtil and checks two things for each one. The
 * binding made must be the generated Impl class for that layout. DataBinderMapperImpl must also
 * map the layout's root tag back to the same layout id.
 */
package cn.seldenor.callcar

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.seldenor.callcar.databinding.CallcarDialogMoreOperationBindingImpl
import cn.seldenor.callcar.databinding.CallcarFragmentMainBindingImpl
import cn.seldenor.callcar.databinding.CallcarFragmentOrdersHistoryBindingImpl
import cn.seldenor.callcar.databinding.CallcarFragmentOrdersPoolBindingImpl
import cn.seldenor.callcar.databinding.CallcarRecycleItemNullBeanBindingImpl
import cn.seldenor.callcar.databinding.CallcarRecycleMainOrderHistoryItemBindingImpl
import cn.seldenor.callcar.databinding.CallcarRecycleMainOrderItemBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun theAppInflatesEachCallCarLayoutThroughItsBindingAndTheMapperKnowsItsTag() {
        // AppTheme is applied so that theme attributes used in the layouts resolve during
        // inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val mapper = DataBinderMapperImpl()
        mapOf(R.layout.callcar_dialog_more_operation to CallcarDialogMoreOperationBindingImpl::class.java,
                R.layout.callcar_fragment_main to CallcarFragmentMainBindingImpl::class.java,
                R.layout.callcar_fragment_orders_history to CallcarFragmentOrdersHistoryBindingImpl::class.java,
                R.layout.callcar_fragment_orders_pool to CallcarFragmentOrdersPoolBindingImpl::class.java,
                R.layout.callcar_recycle_item_null_bean to CallcarRecycleItemNullBeanBindingImpl::class.java,
                R.layout.callcar_recycle_main_order_history_item to CallcarRecycleMainOrderHistoryItemBindingImpl::class.java,
                R.layout.callcar_recycle_main_order_item to CallcarRecycleMainOrderItemBindingImpl::class.java
        ).forEach { (layout, impl) ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, null, false)
            // The exact class is compared, so a subclass or a different binding for the same
            // layout fails.
            assertEquals(impl, binding.javaClass)
            // The tag asked for is layout/ plus the layout's entry name plus _0, the form data
            // binding gives a layout's root view. The mapper must answer with the original id.
            assertEquals(layout, mapper.getLayoutId("layout/${context.resources.getResourceEntryName(layout)}_0"))
        }
    }
}
