/*
 * Opens each wallet screen as the fragment of SimpleFragmentActivity, launched with a takeCash
 * amount of 1280.50, and drives it against the server SeedDriver starts and signs into. Tests tap
 * views found by their text or by RecyclerView position, then wait with SeedDriver.idleUntil for
 * replies to reach the view model or bound views. They check the screen, toasts and started
 * activities, and use the same order API and the signed-in user's token to check what the server
 * now holds. The last test checks the module's data binding mapper on its own.
 */
package com.bellano.module_person

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ids.BR
import cn.seldenor.lpublic.SeldenorWebView
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.data.entry.data.person.PaymentSelectEntity
import com.bellano.module_person.ui.simple.SimpleClazzEntity
import com.bellano.module_person.ui.simple.SimpleFragmentActivity
import com.bellano.module_person.ui.wallet.PersonalWithdrawManagerFragment
import com.bellano.module_person.ui.wallet.withdraw.PersonalWithdrawFragment
import com.bellano.module_person.ui.wallet.withdraw.PersonalWithdrawListFragment
import com.quaralix.wuudriver.SeedDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The wallet, each test from its screen in the module's container, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val server = SeedDriver.startServer()
    private val app = RuntimeEnvironment.getApplication() as BaseApplication
    private val api by lazy { app.orderApi() }
    /**
     * Built on first use, after signIn has stored the user, as the token type and access token
     * joined by a space.
     */
    private val token by lazy { runBlocking { app.appDatabase().userDao().queryLastUser()!! }.let { "${it.tokenType} ${it.accessToken}" } }
    private lateinit var activity: SimpleFragmentActivity

    @Before
    fun signIn() = SeedDriver.signIn(app)

    @After
    fun stopServer() = server.stop()

    private fun <F : Fragment> open(fragment: Class<F>): F {
        // launch starts the container through the application. The test picks up that started
        // intent and builds the activity from it, so the fragment class and the takeCash argument
        // arrive as launch packed them.
        SimpleFragmentActivity.launch(app, SimpleClazzEntity(fragment, Bundle().apply { putString("takeCash", "1280.50") }))
        activity = Robolectric.buildActivity(SimpleFragmentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.fragments.single() as F
    }

    /**
     * Searches depth-first in child order for the first view of the given type whose text equals
     * text exactly; returns null when none matches.
     */
    private fun <V : TextView> find(root: View, type: Class<V>, text: String): V? = when {
        type.isInstance(root) && (root as TextView).text.toString() == text -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type, text) }
        else -> null
    }

    /**
     * Passing Button::class.java skips any plain TextView with the same text; a view that is not
     * found throws through !!.
     */
    private fun tap(text: String, type: Class<out TextView> = TextView::class.java) =
        find(activity.window.decorView, type, text)!!.performClick()

    private fun row(list: RecyclerView, position: Int): View {
        // Waits until the adapter has bound a holder at that position, so the row exists before it
        // is read or clicked.
        SeedDriver.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The screen is ready once both payout channels are loaded as payment items.
     */
    private fun withdrawScreen() = open(PersonalWithdrawFragment::class.java).also { screen ->
        SeedDriver.idleUntil { screen.mViewModel.paymentItems.size == 2 }
    }

    private fun accountsScreen() = open(PersonalWithdrawManagerFragment::class.java).also { screen ->
        SeedDriver.idleUntil { screen.mBinding.alipayInfo.text.isNotEmpty() }
    }

    @Test
    fun payoutAccountsShowWhichAreBound() {
        val screen = accountsScreen()
        assertEquals(View.VISIBLE, screen.mBinding.bandWxpay.visibility)
        assertEquals("已绑定", screen.mBinding.weixinInfo.text)
        assertEquals("未绑定", screen.mBinding.alipayInfo.text)
    }

    @Test
    fun bindingAlipayAndWeChatShowsThemBound() {
        // Clearing binding type 0 first means the tap on bandWxpay binds rather than unbinds,
        // unlike the tap on a bound account in the next test.
        SeedDriver.await(api.delBindAccount(token, 0))
        val screen = accountsScreen()
        screen.mBinding.bandAlipay.performClick()
        SeedDriver.idleUntil { screen.mBinding.alipayInfo.text == "已绑定" }
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast())
        screen.mBinding.bandWxpay.performClick()
        SeedDriver.idleUntil { screen.mBinding.weixinInfo.text == "已绑定" }
        val bound = SeedDriver.await(api.isBindAccount(token)).data!!
        // The open ids the view model keeps must match what the server reports as bound.
        assertEquals(bound.wx, screen.mViewModel.wxOpenId)
        assertEquals(bound.ali, screen.mViewModel.aliOpenId)
    }

    @Test
    fun aTapOnABoundAccountUnbindsIt() {
        val screen = accountsScreen()
        screen.mBinding.bandWxpay.performClick()
        SeedDriver.idleUntil { screen.mBinding.weixinInfo.text == "未绑定" }
        assertNull(SeedDriver.await(api.isBindAccount(token)).data!!.wx)
    }

    @Test
    fun withdrawScreenShowsTheCashAndOneRowPerChannel() {
        val screen = withdrawScreen()
        assertTrue(find(activity.window.decorView, TextView::class.java, "可提现金额：1280.50") != null)
        val rows = screen.mViewModel.paymentItems.map { it as PaymentSelectEntity }
        // Each row pairs its name with isBind: the first 0, the second 1, so the first row shows
        // 去绑定.
        assertEquals(listOf("支付宝" to 0, "微信" to 1), rows.map { it.getName() to it.isBind() })
        assertEquals(View.VISIBLE, find(row(screen.mBinding.rvWithdrawType, 0), TextView::class.java, "去绑定")!!.visibility)
    }

    @Test
    fun anUnboundChannelOpensTheAccountsABoundOneIsPicked() {
        // Moves the binding from type 0 to type 1, so tapping the second row opens the accounts
        // fragment instead of selecting it, while the first row can be picked.
        SeedDriver.await(api.delBindAccount(token, 0))
        SeedDriver.await(api.bindAccount(token, "2088000000000002", "code", 1))
        val screen = withdrawScreen()
        row(screen.mBinding.rvWithdrawType, 1).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(PersonalWithdrawManagerFragment::class.java.name, opened.getStringExtra(SimpleFragmentActivity.EXTRA_FRAGMENT))
        row(screen.mBinding.rvWithdrawType, 0).performClick()
        // Picking row 0 sets selectPosition to 1 and marks only the first item. Once type 0 is
        // bound and checkBindAccounts reruns, the mark moves to the second item and selectPosition
        // to 0.
        assertEquals(1, screen.mViewModel.selectPosition.get())
        assertEquals(listOf(true, false), screen.mViewModel.paymentItems.map { (it as PaymentSelectEntity).isSelect().get() })
        SeedDriver.await(api.bindAccount(token, "oWeChat", "code", 0))
        screen.mViewModel.checkBindAccounts()
        SeedDriver.idleUntil { screen.mViewModel.weChatAccount.isNotEmpty() }
        assertEquals(listOf(false, true), screen.mViewModel.paymentItems.map { (it as PaymentSelectEntity).isSelect().get() })
        assertEquals(0, screen.mViewModel.selectPosition.get())
    }

    @Test
    fun withdrawAllFillsInTheBalance() {
        val screen = withdrawScreen()
        tap("全部提现")
        SeedDriver.idleUntil { screen.mBinding.etWithdrawPrice.text.isNotEmpty() }
        assertEquals("1280.50", screen.mBinding.etWithdrawPrice.text.toString())
    }

    @Test
    fun anEmptyZeroTooLargeOrUnboundWithdrawalIsRefused() {
        SeedDriver.await(api.delBindAccount(token, 0))
        SeedDriver.await(api.bindAccount(token, "2088000000000002", "code", 1))
        val screen = withdrawScreen()
        // Each amount is typed, the Button tapped and the latest toast collected. "", "0" and "."
        // count as no amount, "1280.51" is 0.01 over the 1280.50 balance, and "100" passes both
        // checks but is refused for the binding state set up above.
        val refusals = listOf("", "0", ".", "1280.51", "100").map { amount ->
            screen.mBinding.etWithdrawPrice.setText(amount)
            tap("提现", Button::class.java)
            ShadowToast.getTextOfLatestToast()
        }
        assertEquals(listOf("请输入提现金额", "请输入提现金额", "请输入提现金额", "可提现金额不足", "请先绑定支付宝或微信"), refusals)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aGoodWithdrawalLowersTheBalanceAndReturns() {
        val screen = withdrawScreen()
        screen.mBinding.etWithdrawPrice.setText("1200.50")
        tap("提现", Button::class.java)
        SeedDriver.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("1200.50", SeedDriver.await(api.getWithdrawList(token, 1)).data!!.records!![0].amount)
        // 1280.50 − 1200.50 leaves 80.00, so a further 80.01 is 0.01 too much, and the server must
        // answer with code 1.
        assertEquals(1, SeedDriver.await(api.addWithdraw(token, "80.01", 0, 2)).code)
    }

    @Test
    fun theRulesTextOpensTheRulesPage() {
        withdrawScreen()
        tap("提现规则")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SeldenorWebView::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra(SeldenorWebView.EXTRA_TYPE, 0))
        val web = shadowOf(Robolectric.buildActivity(SeldenorWebView::class.java, opened).setup().get()).contentView as WebView
        // The URL the WebView last loaded is fetched through URL.openConnection to check that it
        // serves HTML with the rules heading.
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection()
        assertEquals("text/html; charset=utf-8", page.contentType)
        assertTrue(page.getInputStream().reader().readText().contains("<h3>提现规则</h3>"))
    }

    @Test
    fun historyLoadsTenRecordsAPageUntilTheLastPage() {
        val screen = open(PersonalWithdrawListFragment::class.java)
        val records = screen.mViewModel.items
        SeedDriver.idleUntil { records.size == 10 }
        assertEquals("上拉加载更多", screen.mBinding.loadText.text)
        row(screen.mBinding.rvWithdrawList, 0)
        // Scrolling 10,000 px past the end loads the next page. That page holds the remaining 2
        // records, after which the footer reads 没有更多了.
        screen.mBinding.rvWithdrawList.scrollBy(0, 10_000)
        SeedDriver.idleUntil { records.size == 12 }
        assertEquals("没有更多了", screen.mBinding.loadText.text)
        screen.mViewModel.loadMore()
        SeedDriver.idleUntil { true }
        assertEquals(12, records.size)
    }

    @Test
    fun theModuleMapperResolvesItsLayouts() {
        val layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        // The mapper knows 36 layouts. Each is inflated and must yield a binding class in the
        // module's databinding package, with the layout's tag as the failure message.
        assertEquals(36, layouts.size)
        for ((tag, layout) in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(app), layout, null, false)
            assertEquals(tag, "com.bellano.module_person.databinding", binding.javaClass.`package`!!.name)
        }
        assertEquals("viewModel", DataBinderMapperImpl().convertBrIdToString(BR.viewModel))
    }
}
