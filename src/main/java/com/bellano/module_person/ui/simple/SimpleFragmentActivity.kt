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

    /** A fragment that its host tells when the title bar is bound and then asks to load its data. */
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

    /** Shows [text] at the title bar's right, or hides it; a tap on it runs [onClick]. */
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
        /** The extra holding the fragment's class name. */
        const val EXTRA_FRAGMENT = "fragment"

        /** Opens [clazz]'s fragment in a new container. */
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
