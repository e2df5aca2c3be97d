/*
 * Checks, with a minimal view model, a hand-built binding and one subclass per screen base (dialog
 * fragment, pager fragment, activity), that each base creates its view model, sets it as the
 * binding's viewModel and hands values posted to its state to onCommand. Each subclass records the
 * commands it gets. The tests call the view model directly and compare those lists, and also check
 * toasted messages, the content view, dialing and that destroying the activity ends the view
 * model.
 */
package cn.seldenor.order.base

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.binding.ids.BR
import cn.seldenor.order.ui.OrderBaseActivity
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The screen bases make the view model and binding their subclass names and hand it the view model's events. */
@RunWith(RobolectricTestRunner::class)
class OrderBasesTest {

    class TapViewModel : OrderBaseViewModel() {
        var destroyed = false

        /**
         * Posts 4096 only for request code 1, and only when the first super.onClick call returns
         * true; the result comes from a second super.onClick call.
         */
        override fun onClick(requestCode: Int): Boolean {
            if (!super.onClick(requestCode)) return false
            if (requestCode == 1) stateLiveData().value = 4096
            return super.onClick(requestCode)
        }

        override fun onDestroy() {
            // Lets the activity test see that destroying the activity reached the view model.
            super.onDestroy()
            destroyed = true
        }
    }

    /**
     * With zero local fields nothing is observed, so the overrides below do no work and
     * onFieldChange returns false.
     */
    class TapBinding(root: View) : ViewDataBinding(null, root, 0) {
        var viewModel: Any? = null

        /**
         * Only BR.viewModel is accepted; its value is kept so tests can compare it by identity
         * with mViewModel.
         */
        override fun setVariable(variableId: Int, value: Any?): Boolean {
            if (variableId != BR.viewModel) return false
            viewModel = value
            return true
        }

        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun executeBindings() {}

        companion object {
            /**
             * JvmStatic makes this a static method on TapBinding. It ignores root and attachToRoot
             * and wraps a new empty FrameLayout from the inflater's context, inflating no layout.
             */
            @JvmStatic
            fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): TapBinding =
                    TapBinding(FrameLayout(inflater.context))
        }
    }

    class TapDialog : OrderBaseFragment<TapViewModel, TapBinding>() {
        val commands = mutableListOf<Int>()
        override fun getLayout() = 0
        override fun onCommand(command: Int) {
            super.onCommand(command)
            commands.add(command)
        }
    }

    class TapPage : ViewPagerOrderBaseFragment<TapViewModel, TapBinding>() {
        val commands = mutableListOf<Int>()
        override fun getLayout() = 0
        override fun onCommand(command: Int) {
            super.onCommand(command)
            commands.add(command)
        }
    }

    class TapActivity : OrderBaseActivity<TapViewModel, TapBinding>() {
        val commands = mutableListOf<Int>()
        override fun getLayout() = 0
        override fun onCommand(command: Int) {
            super.onCommand(command)
            commands.add(command)
        }
    }

    @Test
    fun aClickInTheDialogsViewModelReachesItsOnCommand() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = TapDialog()
        // Runs the show transaction now so the dialog's view model and binding exist before they
        // are read.
        dialog.show(host.supportFragmentManager)
        host.supportFragmentManager.executePendingTransactions()

        assertSame(dialog.mViewModel, dialog.mBinding.viewModel)
        dialog.mViewModel.onClick(1)
        dialog.mViewModel.onClick(2)
        assertEquals(listOf(4096), dialog.commands)
    }

    @Test
    fun aPageGetsItsEventsAndItsMessagesAreToasted() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = TapPage()
        // commitNow attaches the page before its view model is read.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        page.mViewModel.stateLiveData().value = 32771
        page.mViewModel.messageLiveData().value = "new order"
        assertEquals(listOf(32771), page.commands)
        assertEquals("new order", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theActivityShowsItsBindingGetsItsEventsDialsAndEndsItsViewModel() {
        val controller = Robolectric.buildActivity(TapActivity::class.java).setup()
        val activity = controller.get()
        // The binding's root must be the first child of the content frame, that is, the activity's
        // content view.
        assertSame(activity.mBinding.root, activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))

        activity.mViewModel.onClick(1)
        assertEquals(listOf(4096), activity.commands)

        activity.callPhone("13800000000")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000000", dial.data.toString())

        val viewModel = activity.mViewModel
        controller.destroy()
        assertTrue(viewModel.destroyed)
    }
}
