package cn.seldenor.msubstitute

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import cn.seldenor.msubstitute.databinding.SubstituteActivityTaxationFormBinding
import cn.seldenor.msubstitute.viewmodel.SubstituteTaxationFormViewModel
import cn.seldenor.order.ui.OrderBaseActivity

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult

import app.timer.provider.LocationPicker
import app.base.common.util.LogConfig
import app.base.common.util.ToastUtils

import app.locator.ServiceLocator

class SubstituteTaxationFormActivity : OrderBaseActivity<SubstituteTaxationFormViewModel, SubstituteActivityTaxationFormBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        mBinding.vm = mViewModel
    }


    override fun getLayout(): Int {
        return R.layout.substitute_activity_taxation_form
    }

    override fun initData() {
        mViewModel.location = intent.getParcelableExtra<Location>("location")
        // Must run after the location is stored, because the query reads mViewModel.location.
        reverseGeocodeLocation()
    }

    override fun init() {
    }

    override fun getViewModelClass(): Class<SubstituteTaxationFormViewModel> = SubstituteTaxationFormViewModel::class.java


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only result 1001 from request 3 updates the pickup point. Missing coordinates read
            // as 0.0, and a missing string becomes "null".
            requestCode == 3 && resultCode == 1001 -> data?.run {
                mViewModel.pickupAddress.set(getStringExtra("RESULT_ADDRESS").toString())
                mViewModel.longitude = getDoubleExtra("RESULT_LON", 0.0)
                mViewModel.latitude = getDoubleExtra("RESULT_LAT", 0.0)
                mViewModel.adCode = getStringExtra("RESULT_ADCODE").toString()

            }

            // Same rules as the pickup branch, applied to the destination fields.
            requestCode == 4 && resultCode == 1001 -> data?.run {
                mViewModel.destinationAddress.set(getStringExtra("RESULT_ADDRESS").toString())
                mViewModel.destinationLongitude = getDoubleExtra("RESULT_LON", 0.0)
                mViewModel.destinationLatitude = getDoubleExtra("RESULT_LAT", 0.0)
                mViewModel.destinationAdCode = getStringExtra("RESULT_ADCODE").toString()


            }
        }
    }

    override fun onCommand(type: Int) {
        super.onCommand(type)
        // 8192 picks the start point (request 3), 8193 the destination (request 4)
        when (type) {
            8192 -> startLocationPicker(3)
            8193 -> startLocationPicker(4)
        }
    }

    private fun startLocationPicker(requestCode: Int) {
        // Throws if the launching intent carried no "location" extra.
        ServiceLocator.get(LocationPicker::class.java)
            .openLocationPicker(this, mViewModel.location!!, requestCode)
    }

    /**
     * 反向解析经纬度
     */
    private fun reverseGeocodeLocation() {
        val mSearch = GeoCoder.newInstance()
        mSearch.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            /**
             * 地理编码响应返回结果，用于将地址解析为经纬度
             * @param geoCodeResult 获取编码结果
             */
            override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult?) {
                // Only failures are handled; a successful forward result is ignored.
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    ToastUtils.show(application, "抱歉，未能找到结果")
                    return
                }
            }

            /**
             * 反地理编码响应回调信息
             * @param reverseGeoCodeResult 获取编码结果
             */
            override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
                // The geocoder answers this one query only, so it is released with the answer.
                mSearch.destroy()
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    ToastUtils.show(application, "抱歉，未能找到结果")
                    return
                }
                // The adcode goes into the Location's extras and is skipped when the location or
                // its extras are null.
                mViewModel.location?.extras?.putString("adcode", reverseGeoCodeResult.adcode.toString())
                // Requires poiList to be an ArrayList or null (no places near, taken as none); any
                // other list type throws ClassCastException here.
                val list = reverseGeoCodeResult.poiList as ArrayList<PoiInfo>? ?: ArrayList()
                for (next in ArrayList(list)) {
                    val message = "---name--${next.name}-----tag--${next.tag}"
                    if (LogConfig.isDebug()) {
                        Log.i("GLOBL_LOG_PREFIX-->" + SubstituteTaxationFormActivity::class.simpleName, message)
                    }
                    // Each POI with an empty tag is dropped from the list (the loop runs over a copy),
                    // so that the pickup address is the first tagged POI.
                    if (TextUtils.isEmpty(next.tag)) {
                        list.remove(next)
                        continue
                    }
                }
                // The first tagged POI's name, or the result's address when none is tagged, becomes both the
                // "address" extra and the pickup address.
                mViewModel.location?.extras?.putString("address", list.firstOrNull()?.name ?: reverseGeoCodeResult.address)
                mViewModel.pickupAddress.set(list.firstOrNull()?.name ?: reverseGeoCodeResult.address)
            }

        })
        // With no location, the query is sent for latitude 0.0, longitude 0.0.
        mSearch.reverseGeoCode(ReverseGeoCodeOption()
            .location(LatLng(mViewModel.location?.latitude ?: 0.0, mViewModel.location?.longitude
                    ?: 0.0)).newVersion(1))
    }

}
