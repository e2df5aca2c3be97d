package cn.seldenor.order.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import app.base.common.util.ToastUtils
import cn.seldenor.order.R

/**
 * The driver picks why the order is cancelled; the screen that opened it gets RESULT_OK with
 * "orderCancleReason" (the reason's text) and "isPersonal" (1 for the driver's own reasons, 0 for
 * the passenger's).
 */
class OrderCancleReasonActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_activity_order_cancle_reason)
        val reasons = findViewById<RadioGroup>(R.id.rg_reason)!!
        findViewById<Button>(R.id.btn_submit)!!.setOnClickListener {
            val checked = reasons.checkedRadioButtonId
            if (checked == -1) {
                ToastUtils.show(this, R.string.order_cancle_reason_choose)
                return@setOnClickListener
            }
            val personal = checked == R.id.rb_vehicle_fault || checked == R.id.rb_personal
            val result = Intent()
            result.putExtra("orderCancleReason", findViewById<RadioButton>(checked)!!.text.toString())
            result.putExtra("isPersonal", if (personal) 1 else 0)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }
}
