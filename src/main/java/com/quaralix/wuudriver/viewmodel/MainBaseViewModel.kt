package com.quaralix.wuudriver.viewmodel

import androidx.databinding.ObservableField
import cn.seldenor.lpublic.base.BaseViewModel

/** The base of the home screen's view model: its title, its button clicks and its resume hook. */
open class MainBaseViewModel : BaseViewModel() {

    private val titleText = ObservableField<String>("")

    /** The title bar's text. */
    fun titleText(): ObservableField<String> = titleText

    /**
     * A click on the home button [code]. Subclasses act only when this returns true and return it
     * again as their result; it has no side effects, so it may be asked twice per click.
     */
    open fun onClickView(code: Int): Boolean = true

    /** Called by the screen each time it comes to the front. */
    open fun onResume() {
    }
}
