/*
 * Helpers shared by the order base fragments. typeArgument reads a screen's generic superclass to
 * find its view model and binding classes. inflate calls the binding class's static inflate by
 * reflection. observe routes the view model's state codes to a callback and its messages to
 * toasts.
 */
package cn.seldenor.order.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.base.common.util.ToastUtils
import cn.seldenor.order.viewmodel.OrderBaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * What the order screens' bases share: the classes a screen names as their type arguments, its
 * binding, and the way its view model's events reach it.
 */
internal object OrderScreens {

    @Suppress("UNCHECKED_CAST")
    fun <T> typeArgument(screen: Class<*>, base: Class<*>, index: Int): Class<T> {
        // Climbs the superclass chain until it reaches the parameterized base. For class B : A()
        // and class A : OrderBaseFragment<VmA, BA>(), B's superclass is not parameterized, so it
        // moves to A and returns VmA for index 0.
        var type: Class<*>? = screen
        while (type != null) {
            val superclass = type.genericSuperclass
            if (superclass is ParameterizedType && superclass.rawType == base) {
                // If the argument is itself generic or a type variable it is not a Class, and the
                // cast throws ClassCastException.
                return superclass.actualTypeArguments[index] as Class<T>
            }
            type = type.superclass
        }
        // Reaching Object without finding the base means the screen class does not extend it.
        throw IllegalArgumentException("$screen does not derive from $base")
    }

    @Suppress("UNCHECKED_CAST")
    fun <B : ViewDataBinding> inflate(bindingClass: Class<B>, inflater: LayoutInflater, container: ViewGroup?): B {
        // The binding class needs a public static inflate(LayoutInflater, ViewGroup, boolean), or
        // getMethod throws NoSuchMethodException. The null receiver works because the method is
        // static.
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                Boolean::class.javaPrimitiveType)
        return inflate.invoke(null, inflater, container, false) as B
    }

    fun observe(viewModel: OrderBaseViewModel, owner: LifecycleOwner, context: Context, onCommand: (Int) -> Unit) {
        // Null command codes are dropped before onCommand.
        viewModel.stateLiveData().observe(owner, Observer { command -> command?.let(onCommand) })
        viewModel.messageLiveData().observe(owner, Observer { message ->
            if (!message.isNullOrEmpty()) ToastUtils.show(context, message)
        })
    }
}
