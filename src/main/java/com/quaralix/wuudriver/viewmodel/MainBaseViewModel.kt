package com.quaralix.wuudriver.viewmodel

import androidx.databinding.ObservableField
import cn.seldenor.lpublic.base.BaseViewModel

/** The base of the home screen's view model: its title, its button clicks and its resume hook. */
open class MainBaseViewModel : BaseViewModel() {

    private val titleText = ObservableField<String>("")

    fun titleText(): ObservableField<String> = titleText

    open fun onClickView(code: Int): Boolean = true

    open fun onResume() {
    }
}
