/*
 * Holds the pickup and destination coordinates, addresses, codes and a remark for a pricing-form
 * screen, and turns its two clicks into state codes for the view.
 */
package cn.seldenor.msubstitute.viewmodel

import android.app.Application
import android.location.Location

import androidx.databinding.ObservableField

import cn.seldenor.msubstitute.R
import cn.seldenor.order.viewmodel.OrderBaseViewModel

/**
 * 替驾 — TO — 计价单
 */
class SubstituteTaxationFormViewModel : OrderBaseViewModel() {
    var longitude = 0.0
    var latitude = 0.0
    var destinationLongitude = 0.0
    var destinationLatitude = 0.0
    var pickupAddress: ObservableField<String?> = ObservableField()
    var adCode = ""
    var destinationAddress: ObservableField<String?> = ObservableField()

    var location: Location? = null
    var remark = ""
    var destinationAdCode = ""

    init {
        title().set(getApplication<Application>().getString(R.string.order_taxation_form))
    }

    override fun onClick(type: Int): Boolean {
        // A click the base class refuses posts nothing; super.onClick runs again for the returned
        // result.
        if (!super.onClick(type)) return false
        when(type){
            // postValue delivers type 1 as 8192 and type 2 as 8193 from any thread; other types
            // post nothing.
            1-> stateLiveData().postValue(8192)
            2-> stateLiveData().postValue(8193)
        }
        return super.onClick(type)
    }
}
