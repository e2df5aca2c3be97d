/*
 * Shows the priced lines of one ended trip's bill and lets the driver confirm it. onCreate reads
 * "orderId", loads the last stored user in a main-scope coroutine and asks the server for the bill
 * with that user's token pair. The user is kept in a field so confirmBill can reuse it. The
 * confirm button is enabled only after a bill with code 0 arrives, and confirmBill closes the
 * screen only when the server answers code 0.
 */
package cn.seldenor.order.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.base.common.util.ToastUtils
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.specially.PriceDetail
import cn.seldenor.lpublic.databinding.SpeciallyBilldetailItemBinding
import cn.seldenor.order.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The bill of the ended trip "orderId": its lines as the server prices them, and the button that
 * confirms it to the passenger and closes the screen.
 */
class OrderConfirmBillActivity : AppCompatActivity() {
    /**
     * Cancelled in onDestroy so a pending user lookup does not outlive the screen.
     */
    private val scope = MainScope()
    private var user: UserBean? = null
    var orderId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_activity_confirm_bill)
        orderId = intent.getIntExtra("orderId", 0)
        val confirm = findViewById<Button>(R.id.btn_confirm)!!
        confirm.setOnClickListener { confirmBill() }
        scope.launch {
            // With no stored user the coroutine ends here and user stays null, so confirmBill
            // returns without a request.
            user = BaseApplication.get().appDatabase().userDao().queryLastUser() ?: return@launch
            BaseApplication.get().orderApi().getOrderBill(user!!.tokenType, user!!.accessToken, orderId)
                    .subscribe(object : BaseObserver<Results<List<PriceDetail>>>() {
                        override fun onSuccess(t: Results<List<PriceDetail>>) {
                            // A non-zero code shows the server's message, draws no lines and
                            // leaves the button as it was.
                            if (t.code != 0) {
                                ToastUtils.show(this@OrderConfirmBillActivity, t.msg ?: "")
                                return
                            }
                            showLines(t.data ?: emptyList())
                            confirm.isEnabled = true
                        }
                    })
        }
    }

    private fun showLines(lines: List<PriceDetail>) {
        val container = findViewById<LinearLayout>(R.id.ll_bill)!!
        // Cleared first so a second load replaces the rows rather than adding to them; an empty
        // list leaves the container empty.
        container.removeAllViews()
        for (line in lines) {
            // attachToRoot is true, so each row is added to the container in list order.
            val row = DataBindingUtil.inflate<SpeciallyBilldetailItemBinding>(LayoutInflater.from(this),
                    R.layout.specially_billdetail_item, container, true)
            row.setPriceDetail(line)
            row.executePendingBindings()
        }
    }

    private fun confirmBill() {
        val user = user ?: return
        BaseApplication.get().orderApi().confirmBill(user.tokenType, user.accessToken, orderId)
                .subscribe(object : BaseObserver<Results<String>>() {
                    override fun onSuccess(t: Results<String>) {
                        // Code 0 shows the data text and any other code shows the message; a null
                        // text shows as an empty toast.
                        ToastUtils.show(this@OrderConfirmBillActivity, (if (t.code == 0) t.data else t.msg) ?: "")
                        if (t.code == 0) finish()
                    }
                })
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
