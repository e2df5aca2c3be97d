package com.bellano.module_person.ui.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bellano.module_person.R
import com.bellano.module_person.databinding.PersonActivityFragmentBinding

/**
 * The module's container: shows the one fragment whose class the intent names ([EXTRA_FRAGMENT]),
 * with the intent's extras as its arguments, under a title bar of back, title and right text.
 */
class SimpleFragmentActivity : AppCompatActivity() {

    interface FragmentListener {
        fun onBindingReady()

        fun loadData()
    }

    private lateinit var binding: PersonActivityFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.person_activity_fragment)
        binding.backText.setOnClickListener { finish() }
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        binding.titleText.text = title
    }

    fun setRightText(show: Boolean, text: String, onClick: () -> Unit) {
        binding.rightText.text = text
        binding.rightText.visibility = if (show) View.VISIBLE else View.GONE
        binding.rightText.setOnClickListener { onClick() }
    }

    fun setFragmentListener(listener: FragmentListener) {
        listener.onBindingReady()
        listener.loadData()
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment"

        @JvmStatic
        fun launch(context: Context, clazz: SimpleClazzEntity) {
            val intent = Intent(context, SimpleFragmentActivity::class.java)
            clazz.arguments?.let { intent.putExtras(it) }
            intent.putExtra(EXTRA_FRAGMENT, clazz.clazz.name)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
