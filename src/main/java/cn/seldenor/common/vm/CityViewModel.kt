package cn.seldenor.common.vm

import androidx.lifecycle.ViewModel

/** The select-city screen's view model; its binding holds it and reads nothing from it. */
class CityViewModel : ViewModel()
