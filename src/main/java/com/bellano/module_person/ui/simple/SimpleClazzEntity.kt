package com.bellano.module_person.ui.simple

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A screen that SimpleFragmentActivity opens: the fragment's class and its arguments.
 */
class SimpleClazzEntity(val clazz: Class<out Fragment>, val arguments: Bundle? = null)
