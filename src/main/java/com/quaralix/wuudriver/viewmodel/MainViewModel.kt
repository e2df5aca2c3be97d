/*
 * Drives the driver home screen: it reads cached driver state from preferences, refreshes it from
 * the repository, and reports each outcome to the screen by posting integer codes to uiState() and
 * setting observable text fields. Most server calls follow one path: a coroutine loads the last
 * stored user from the local database, sends that user's token to a repository call, and
 * subscribes an inner observer that updates carStatus, certifyStatus and the order fields.
 * carStatus, certifyStatus and serviceType are shared by every branch and are written back to
 * preferences whenever they change, so the next instance starts from the last known values. Going
 * online or offline is a chain of calls: the driving-status check, then the running-order check,
 * then dispatch, then the driver index. Each link also sends a "userstatus.action" broadcast that
 * carries a BizStatus value.
 */
package com.quaralix.wuudriver.viewmodel

import android.content.Intent
import android.location.Location
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.common.bean.BaseBean
import app.constants.Constants
import app.base.common.util.AppInfo
import app.base.common.util.DeviceInfo
import app.base.common.util.DialogHandler
import app.base.common.util.DistanceUtil2
import app.base.common.util.LogConfig
import app.timer.common.util.PreferenceUtil
import app.base.common.util.ToastUtils
import cn.seldenor.lpublic.base.BaseApplication
import cn.seldenor.lpublic.base.BaseObserver
import cn.seldenor.lpublic.base.BaseViewModel
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.cert.CertifyInfo
import cn.seldenor.lpublic.data.entry.data.main.AdvertingBean
import cn.seldenor.lpublic.data.entry.data.main.Dispatch
import cn.seldenor.lpublic.data.entry.data.main.DriverIndex
import cn.seldenor.lpublic.data.entry.data.main.PopAd
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.data.entry.data.specially.CityCodeBean
import cn.seldenor.lpublic.util.SpannableUtil
import com.quaralix.wuudriver.MainActivity
import com.quaralix.wuudriver.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

open class MainViewModel : MainBaseViewModel() {
    var certifyId: Int = 0
    var runningFlag: Int = 0
    var orderNo = ""
    var title: String = ""
    var realName = ""
    var drivingLicenseNumber = ""
    var orderId: Int? = 0
    var destinationAddress: String? = null
    var origin: String? = null
    var orderDate: Long? = 0L
    var destination: String? = null
    var appointmentStrokeStatus: Int? = 0
    var originAddress: String? = null
    var strokeStatus: Int? = 0
    var appointmentOrderId: Int? = 0
    var locationTimer: Disposable? = null
    var pendingDialog: DialogHandler? = null
    var currentLocation: Location? = null
    val popAdList = ArrayList<PopAd>()//广告提示

    /**
     * 等待定位结果后，按定位的 adcode 转换城市编码。
     */
    fun loadCityCode() {
        // Reads the field once, so the else branch uses a stable non-null value even if
        // currentLocation is replaced while the method runs.
        val location = currentLocation
        if (location == null) {
            // 每秒检查一次定位，拿到定位后停止轮询
            locationTimer?.dispose()
            // Disposes any earlier timer first, so only one poll runs at a time. The first tick
            // comes one second after subscribing and the rest follow every second on the main
            // thread. The timer disposes itself on the first tick that finds a location.
            locationTimer = Observable.interval(1, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    if (currentLocation != null) {
                        // The location extras must be non-null. A missing "adcode" key is passed
                        // on as the empty default.
                        transitionCityCode(currentLocation!!.extras!!.getString("adcode", ""))
                        locationTimer?.dispose()
                    }
                }
        } else {
            // Location is already known, so the conversion is requested at once with no polling.
            transitionCityCode(location.extras!!.getString("adcode", ""))
        }
    }

    /**
     * Sends device, network, version and city details for the last stored user; when no user is
     * stored, nothing is sent. Device id and city come from preferences and fall back to empty
     * strings.
     */
    fun loginLog() {
        viewModelScope.launch {
            val user = application.appDatabase().userDao().queryLastUser()
            if (user != null) {
                val deviceId = PreferenceUtil.get(application, "DeviceId", "")
                val deviceName = DeviceInfo.getDeviceName(application)
                val networkType = DeviceInfo.getNetworkType(application)
                val operatorName = DeviceInfo.getOperatorName(application)
                val versionCode = AppInfo.getVersionCode(application)
                val phoneModel = AppInfo.getPhoneModel()
                val osVersion = AppInfo.getOsVersion()
                val city = PreferenceUtil.get(application, "city", "")
                // Here the token type and access token go as separate arguments, while
                // transitionCityCode joins them with a space into one value.
                repository().loginLog(
                    user.tokenType, user.accessToken, versionCode, city, deviceId,
                    networkType, operatorName, deviceName, phoneModel, osVersion
                ).subscribe(
                    object : BaseObserver<Results<Any>>() {
                        override fun onSuccess(t: Results<Any>) {
                            // 登录日志的返回结果不做处理
                        }
                    }
                )
            }
        }
    }

    /**
     * 营运状态检查。
     */
    fun checkDrivingStatus() {
        if (LogConfig.isDebug()) {
            Log.d(
                "GLOBL_LOG_PREFIX-->${MainActivity::class.simpleName}",
                "------>hasDriving" + carStatus + "----isunderway-----" + runningFlag
            )
        }
        // Changing state needs a location. Without one, the method shows a toast, posts 8194 and
        // stops before any network call.
        if (currentLocation == null) {
            val msg = application.getString(R.string.person_not_location)
            ToastUtils.show(application, msg)
            uiState().value = 8194
            return
        }
        // A driver who is online (carStatus 1) must first have no running order;
        // OrderRunningObserver with flag 2 then calls initDispatch(0) to go offline.
        if (carStatus == 1) {
            loadOrderRunning(2)
        } else {
            //判断是否为第一次挂单
            val isFirstOutCar = PreferenceUtil.get(application, Constants.isFirstOutCar, true)
            // The first-time flag defaults to true when the preference is missing, so a fresh
            // install always posts 8198 first.
            if (isFirstOutCar) {
                uiState().value = 8198
            } else {
                //判断是否要进行实人认证
                if (faceVerification == 1) {
                    uiState().value = 12294
                } else {
                    // Requests going online; DispatchObserver sets carStatus to 1 when the server
                    // answers with code 0.
                    initDispatch(1)
                }

            }
        }
    }

    /**
     * Only certified drivers (certifyStatus 1) fetch statistics. Any other status shows "--" in
     * all four statistic fields, and updateDriverStats treats that value as a placeholder.
     */
    private fun initDriverIndex(flag: Int) {
        if (certifyStatus == 1) {
            viewModelScope.launch {
                queryDriverIndex(flag)
            }
        } else {
            // All four placeholders are passed together, so updateDriverStats can test
            // todayBilling alone to tell placeholders from real numbers.
            updateDriverStats("--", "--", "--", "--")
        }
    }


    private fun loadOrderRunning(flag: Int) {
        viewModelScope.launch {
            queryOrderRunning(flag)
        }
    }

    /**
     * Picks the screen state from certifyStatus, carStatus and flag. For example, certified,
     * online, flag 1 gives 8196. Certified, offline, flag 2 gives 8192. Any uncertified driver
     * gives 4096, whatever the flag.
     */
    private fun updateOrderState(flag: Int) {
        if (1 == certifyStatus) {
            notCertified.set(0)
            // The sweep view uses the cached sweepOrder value only for serviceType 2; every other
            // type hides it with 0.
            if (serviceType == 2) {
                sweepVisibility.set(sweepOrder)
            } else {
                sweepVisibility.set(0)
            }
            if (carStatus == 1) {
                if (flag == 1)
                    uiState().value = 8196
                else uiState().value = 8193
            } else {
                if (flag == 1)
                    uiState().value = 8195
                else uiState().value = 8192
            }
        } else {
            sweepVisibility.set(0)
            notCertified.set(1)
            uiState().value = 4096
        }
    }


    /**
     * Converts a region adcode into the server's city code and stores it under "citycodenew".
     * Nothing is stored when no user is saved, when code is not 0, or when data is null.
     */
    private fun transitionCityCode(adCode: String) {
        viewModelScope.launch {
            val userEntity = application.appDatabase().userDao().queryLastUser()
            if (userEntity != null) {
                val tokenValue = userEntity.tokenType + " " + userEntity.accessToken
                repository().transitionCityCode(tokenValue, adCode).subscribe(
                    object : BaseObserver<Results<CityCodeBean>>(uiState()) {
                        override fun onSuccess(t: Results<CityCodeBean>) {
                            if (t.code == 0 && t.data != null) {
                                PreferenceUtil.put(application, "citycodenew", t.data!!.cityCode)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Applies a user-info response to the shared state and then starts the follow-up refreshes in
     * showLicenseAndStatus. data must be non-null; a null makes the !! throw NullPointerException.
     */
    private fun applyUserInfoEntity(data: UserInfoEntity?) = data!!.let {
        realName = it.realName ?: ""
        drivingLicenseNumber = it.drivingLicenseNumber ?: ""
        // A serviceType of 0 in the response keeps the current local service type and leaves the
        // preference unchanged.
        if (it.serviceType != 0) {//保存当前选择的服务类型
            serviceType = it.serviceType
            if (LogConfig.isDebug()) {
                Log.i("GLOBL_LOG_PREFIX-->${MainViewModel::class.simpleName}", "---&&---$serviceType")
            }
            PreferenceUtil.put(application, Constants.serviceType, it.serviceType)
        }

        // Negative car statuses are clamped, for example -1 becomes 0, so only 0 or positive
        // values reach carStatus and preferences.
        if (it.carStatus <= 0) {
            it.carStatus = 0
        }
        carStatus = it.carStatus
        PreferenceUtil.put(application, Constants.carStatus, it.carStatus)//保存当前服务状态
        certifyStatus = it.certifyStatus//保存认证状态
        PreferenceUtil.put(application, Constants.certifyStatus, it.certifyStatus)
        updateServiceTypeTitle()//更新服务标题栏
        val licensePlate = it.licensePlate ?: ""//更新车牌号与认证状态
        showLicenseAndStatus(licensePlate, it.drivingLicenseNumber ?: "")
    }

    private fun showLicenseAndStatus(licensePlate: String, drivingLicenseNumber: String) {//更新车牌号与认证状态
        // The licence broadcast goes out only for serviceType 2 with a certified driver and a
        // non-empty licence number and plate. The follow-up refreshes below run in every case.
        if (serviceType == 2 && certifyStatus == 1 && !TextUtils.isEmpty(drivingLicenseNumber)
            && !TextUtils.isEmpty(licensePlate)
        ) {
            PreferenceUtil.put(application, "LicenseId", drivingLicenseNumber)
            val intent = Intent()
            intent.action = "userlicenceplate.action"
            intent.putExtra("LicenseId", drivingLicenseNumber)
            intent.putExtra("VehicleNo", licensePlate)
            application.sendBroadcast(intent)
        }
        // Flag 1 marks a refresh after user info rather than a status change. Running orders are
        // loaded only for certified drivers, and their observer ignores errors with flag 1.
        initDriverIndex(1)
        updateOrderState(1)
        if (certifyStatus == 1) {
            loadOrderRunning(1)
        }
    }

    /**
     * A null index leaves the displayed statistics unchanged. Online hours pass through toInt(),
     * so a fractional value such as 3.7 shows as 3.
     */
    private fun applyDriverIndexData(driverIndex: DriverIndex?)=driverIndex?.run {
            updateDriverStats(
                "" + onlineHoursToday.toInt(), "" + orderNum, "" + servicePoint, "" + todayBilling
            )
    }

    /**
     * Bound to the layout. Each value is a styled span built in updateDriverStats, where the
     * number is highlighted inside its label text.
     */
    var onlineHoursText = ObservableField<CharSequence>("")
    var orderCountText = ObservableField<CharSequence>("")

    var servicePointText = ObservableField<CharSequence>()//服务分
    var serviceSpannable: SpannableStringBuilder? = null//服务分

    private var orderSpannable: SpannableStringBuilder? = null//营运费用
    var todayBillingText = ObservableField<CharSequence>()//营运费用


    /**
     * Builds four styled strings, each made of a value followed by its localized label. The value,
     * or each of its parts, is passed as a span to highlight.
     */
    private fun updateDriverStats(workTimeCount: String, orderCount: String, servicePoint: String, todayBilling: String) {

        val onlineTime = workTimeCount + application.getString(R.string.online_hours_today)
        onlineHoursText.set(SpannableUtil.getSpannableString(
            application,
            R.color.public_gray_fff7, R.dimen.driver_index_text, onlineTime, workTimeCount
        ))


        val order = orderCount + application.getString(R.string.order_num)
        orderCountText.set(SpannableUtil.getSpannableString(application, R.color.public_gray_fff7, R.dimen.driver_index_text, order, orderCount))

        // A non-placeholder call always comes from applyDriverIndexData with real numbers, so the
        // servicePoint text can be parsed as a double. The number is split at the decimal point so
        // the integer part, the dot and the fraction can each be styled.
        if (todayBilling != "--") {
            // Formatted to one decimal place before splitting. For example, if format returns
            // "4.5", the parts are "4" and "5", and the text becomes "4.5" plus the service-point
            // label.
            val servicePointParts = DistanceUtil2.format(servicePoint.toDouble(), 1).split(".")
            val service = servicePointParts[0] + "." + servicePointParts[1] + application.getString(R.string.service_point)
            serviceSpannable = SpannableUtil.getSpannableBuilder(
                application,
                R.color.public_gray_fff7, R.dimen.driver_index_text, R.dimen.driver_index_text2,
                service, arrayOf(servicePointParts[0], ".", servicePointParts[1])
            )
        } else {
            val service = servicePoint + application.getString(R.string.service_point)
            serviceSpannable = SpannableUtil.getSpannableBuilder(
                application,
                R.color.public_gray_fff7, R.dimen.driver_index_text, R.dimen.driver_index_text2,
                service, arrayOf(servicePoint)
            )
        }
        servicePointText.set(serviceSpannable)


        // Same splitting as above, but with two decimals. A formatted "12.30" becomes the spans
        // "12", "." and "30".
        if (todayBilling != "--") {
            val strings = DistanceUtil2.format(todayBilling.toDouble(), 2).split(".")
            val bill = strings[0] + "." + strings[1] + application.getString(R.string.today_billing)
            orderSpannable = SpannableUtil.getSpannableBuilder(
                application,
                R.color.public_gray_fff7, R.dimen.driver_index_text, R.dimen.driver_index_text2,
                bill, arrayOf(strings[0], ".", strings[1])
            )
        } else {
            val bill = todayBilling + application.getString(R.string.today_billing)
            orderSpannable = SpannableUtil.getSpannableBuilder(
                application,
                R.color.public_gray_fff7, R.dimen.driver_index_text, R.dimen.driver_index_text2,
                bill, arrayOf(todayBilling)
            )
        }
        todayBillingText.set(orderSpannable)
    }

    /**
     * Dispatch type 1 requests going online and type 0 going offline; DispatchObserver stores the
     * same value as carStatus on success.
     */
    fun initDispatch(type: Int) {
        viewModelScope.launch {
            queryDispatch(type)
        }
    }

    var sweepVisibility = ObservableField<Int>(0)
    /**
     * Read from preferences once, when the view model is built; later uses see this cached value.
     */
    var sweepOrder = PreferenceUtil.get(application, "sweepOrder", 0)
    var faceVerification = PreferenceUtil.get(application, "faceVerification", 0)//是否需要实人认证判断
    /**
     * Maps the service type to a title. Types 2, 4, 5, 6, 7 and 10 have their own strings, and any
     * other value uses the same title as type 2.
     */
    private fun updateServiceTypeTitle() {
        when (serviceType) {
            2 -> {
               titleText().set(application.getString(R.string.public_main))
            }

            4 -> {
                titleText().set(application.getString(R.string.public_substitute))
            }
            7 -> {
                titleText().set(application.getString(R.string.public_errand))
            }
            5 -> {
                titleText().set(application.getString(R.string.public_taxi))
            }
            6 -> {
                titleText().set(application.getString(R.string.public_city_bus))
            }

            10 -> {
                titleText().set(application.getString(R.string.public_call_car))
            }
            else -> {
                titleText().set(application.getString(R.string.public_main))
            }
        }
    }


    /**
     * The type is saved at once. Types 10 and 6 update the title and post their own state without
     * asking the server. Every other type reloads user info, which runs applyUserInfoEntity and
     * the refreshes after it.
     */
    fun changeServiceType(type: Int) {
        serviceType = type
        PreferenceUtil.put(application, Constants.serviceType, serviceType)
        when (serviceType) {
            10 -> {
                sweepVisibility.set(0)
                updateServiceTypeTitle()
                uiState().value = 8200
            }
            6 -> {
                sweepVisibility.set(0)
                updateServiceTypeTitle()
                uiState().value = 8199
            }
            else -> {
                viewModelScope.launch {
                    loadUserInfo()
                }
            }
        }
    }

    /**
     * The result is handled in CertifyInfoObserver, which decides by serviceType which documents
     * still need attention.
     */
    suspend fun queryCertInfo() {
        val user = application.appDatabase().userDao().queryLastUser()
        if (user != null) repository().certifyInfo(user.uid, user.tokenType, user.accessToken,serviceType)
            .subscribe(CertifyInfoObserver(uiState()))
    }


    /**
     * The observer gets the same flag, so a successful dispatch sets carStatus to this value.
     * Coordinates are sent as strings built from currentLocation.
     */
    suspend fun queryDispatch(flag: Int) {
        val user = application.appDatabase().userDao().queryLastUser()
        if (user != null) {
            repository().queryDispatch(
                user.uid, user.tokenType, user.accessToken,
                serviceType, flag,
                currentLocation?.latitude.toString(), currentLocation?.longitude.toString()
            ).subscribe(DispatchObserver(flag, uiState()))
        }
    }

    /**
     * flag 2 means the check is part of going offline; only then does the observer report errors
     * and go on to dispatch.
     */
    suspend fun queryOrderRunning(flag: Int) {
        val user = application.appDatabase().userDao().queryLastUser()
        if (user != null) repository().getOrderRunning(user.tokenType, user.accessToken, serviceType)
            .subscribe(OrderRunningObserver(flag))
    }

    /**
     * Returns false without acting when the base class rejects the click. Otherwise codes 1 to 7
     * are mapped to screen states, and code 5 first fetches certification info.
     */
    override fun onClickView(code: Int): Boolean {
        if (!super.onClickView(code)) return false
        when (code) {
            1 -> {
                uiState().value = 12288
            }
            2 -> {
                uiState().value = 12289
            }
            3 -> {
                uiState().value = 12292
            }
            4 -> {
                uiState().value = 12290
            }
            5 -> {
                // Certification info needs a database read, which is a suspend call, so it runs in
                // viewModelScope.
                viewModelScope.launch {
                    queryCertInfo()
                }
            }
            6 -> {
                uiState().value = 12291
            }
            7 -> {
                uiState().value = 12293
            }
        }
        return super.onClickView(code)
    }

    /**
     * Defaults to 3 when no status is stored, so no statistics or orders load until certification
     * is confirmed as 1.
     */
    var certifyStatus = PreferenceUtil.get(application, Constants.certifyStatus, 3)//司机认证状态

    /**
     * 1 means online and 0 offline. It is updated by user info and by successful dispatch, and
     * saved to preferences each time.
     */
    var carStatus = PreferenceUtil.get(application, Constants.carStatus, 0)//司机运营状态
    //适配器绑定属性
    val carIconRes = ObservableInt(R.mipmap.icon_join)
    /**
     * 1 when the driver is not certified, 0 when certified; updateOrderState sets it.
     */
    val notCertified = ObservableInt(0)

    /**
     * Defaults to 2. Certification, dispatch, order and index queries all send it, so
     * changeServiceType must set it before any of them run.
     */
    var serviceType = PreferenceUtil.get(application, Constants.serviceType, 2)//服务项目

    /**
     * The response is handled in UserInfoObserver.onNext, not in onSuccess.
     */
    suspend fun loadUserInfo() {
        val user = application.appDatabase().userDao().queryLastUser()
        if (user != null) repository().queryUserInfo(
            user.uid, 1, serviceType, user.tokenType,
            user.accessToken
        ).subscribe(UserInfoObserver(uiState()))
    }

    /**
     * flag 1 refreshes the statistics only. flag 2 also reports the offline status to the
     * broadcast and the pending dialog.
     */
    suspend fun queryDriverIndex(flag: Int) {
        val user = application.appDatabase().userDao().queryLastUser()
        if (user != null) repository().queryDriverIndex(user.tokenType, user.accessToken, serviceType)
            .subscribe(DriverIndexObserver(flag))
    }


    /**
     * Deferred action given to handleResult, which runs applyUserInfoEntity with the response data
     * when onResult is called.
     */
    inner class UserInfoCallback(private val data: Results<UserInfoEntity>) :
        BaseViewModel.OnResultListener {

        override fun onResult() {
            applyUserInfoEntity(data.data)
        }
    }

    /**
     * Statistics are fetched again each time the screen resumes, or set to placeholders for
     * drivers who are not certified.
     */
    override fun onResume() {
        super.onResume()
        initDriverIndex(1)
    }

    /**
     * Runs without the stored user token. 4097 is posted only for code 0, after the list has been
     * refilled.
     */
    fun loadAdvertising() {
        repository().queryGetAdvertising().subscribe(
            object : BaseObserver<Results<AdvertingBean>>(uiState()) {
                override fun onSuccess(t: Results<AdvertingBean>) {@Suppress("DEPRECATION")
                    if (t.code == 0) {

                        // Cleared before refilling so a repeated load replaces the list instead of
                        // adding to it. A null popAd leaves it empty.
                        popAdList.clear()
                        t.data?.popAd?.let { popAdList.addAll(it) }
                        uiState().value = 4097
                    }
                }

            }
        )

    }


    /**
     * Does its work in onNext so that, besides code 0, it can handle code -1 as an expired
     * sign-in. Other codes get no handling beyond the base call.
     */
    inner class UserInfoObserver(data: MutableLiveData<Int>) :
        BaseObserver<Results<UserInfoEntity>>(data) {

        override fun onNext(t: Results<UserInfoEntity>) {
            super.onNext(t)
            when (t.code) {
                0 -> {
                    // Passes the result to handleResult with a UserInfoCallback, which applies the
                    // data when handleResult calls onResult.
                    this@MainViewModel.handleResult(t, UserInfoCallback(t))
                }
                -1 -> {
                    uiState().value = SIGN_IN_INVALID
                }
            }
        }

        /**
         * Empty on purpose, because onNext has already handled every code this observer uses.
         */
        override fun onSuccess(t: Results<UserInfoEntity>) = Unit
    }

    /**
     * Chooses a state from the document statuses for serviceType 2, 4 or 5; any other type changes
     * nothing except saving certifyStatus again. Only code 0 with non-null data is handled.
     */
    inner class CertifyInfoObserver(data: MutableLiveData<Int>) :
        BaseObserver<Results<CertifyInfo>>(data) {

        override fun onSuccess(t: Results<CertifyInfo>) {
            if (t.code == 0) t.data?.let {
                // Checks run in order and the first match wins, so a driving value of 3 is
                // reported before a failed travel or manage document.
                when {
                    serviceType == 2 -> {
                        when {
                            it.driving == 3 -> uiState().value = 16384//驾驶证
                            it.travel == 3 -> {
                                certifyId = it.certifyId ?: 0
                                uiState().value = 16385
                            }
                            it.manage == 3 -> {
                                certifyId = it.certifyId ?: 0
                                uiState().value = 16386
                            }
                            // For example, driving 1, travel 3, manage 1 gives 16385 with
                            // certifyId saved. All three at 0 gives 16388, and all three at 1
                            // certifies the driver.
                            it.driving == 0 && it.travel == 0 && it.manage == 0 -> {
                                certifyId = it.certifyId ?: 0
                                uiState().value = 16388
                            }
                            // Once every document is approved, the driver counts as certified.
                            // This repeats the licence broadcast from showLicenseAndStatus and
                            // then refreshes statistics and order state.
                            it.driving == 1 && it.travel == 1 && it.manage == 1 -> {
                                certifyStatus = 1
                                if (!TextUtils.isEmpty(it.drivingLicenseNumber) && !TextUtils.isEmpty(it.licencePlate)) {
                                    PreferenceUtil.put(application, "LicenseId", it.drivingLicenseNumber ?: "")
                                    val intent = Intent()
                                    intent.action = "userlicenceplate.action"
                                    intent.putExtra("LicenseId", it.drivingLicenseNumber)
                                    intent.putExtra("VehicleNo", it.licencePlate)
                                    application.sendBroadcast(intent)
                                }
                                initDriverIndex(1)
                                updateOrderState(1)
                            }
                            else -> {
                                certifyStatus = 3
                                certifyId = it.certifyId ?: 0
                                uiState().value = 16388
                            }
                        }
                    }

                    // Only the driving document matters for type 4. Values other than 3, 0 and 1
                    // are copied straight into certifyStatus; for example, driving 2 gives
                    // certifyStatus 2.
                    serviceType == 4 -> {
                        when (it.driving) {
                            3 -> {
                                certifyStatus = 3
                                uiState().value = 16384//驾驶证
                            }
                            0 -> {
                                certifyStatus = 0
                                certifyId = it.certifyId ?: 0
                                uiState().value = 16388
                            }
                            1 -> {
                                certifyStatus = 1
                                initDriverIndex(1)
                                updateOrderState(1)
                            }
                            else -> {
                                certifyStatus = it.driving
                                certifyId = it.certifyId ?: 0
                                uiState().value = 16388
                            }
                        }
                    }

                    // Same ladder as type 2, except the job document takes the place of manage.
                    serviceType == 5 -> {
                        when {
                            it.driving == 3 -> uiState().value = 16384//驾驶证
                            it.travel == 3 -> {
                                certifyId = it.certifyId ?: 0
                                uiState().value = 16385
                            }
                            it.job == 3 -> {
                                certifyId = it.certifyId ?: 0
                                uiState().value = 16386
                            }
                            it.driving == 0 && it.travel == 0 && it.job == 0 -> {
                                certifyId = it.certifyId ?: 0
                                uiState().value = 16388
                            }
                            it.driving == 1 && it.travel == 1 && it.job == 1 -> {
                                certifyStatus = 1
                                if (!TextUtils.isEmpty(it.drivingLicenseNumber) && !TextUtils.isEmpty(it.licencePlate)) {
                                    PreferenceUtil.put(application, "LicenseId", it.drivingLicenseNumber ?: "")
                                    val intent = Intent()
                                    intent.action = "userlicenceplate.action"
                                    intent.putExtra("LicenseId", it.drivingLicenseNumber)
                                    intent.putExtra("VehicleNo", it.licencePlate)
                                    application.sendBroadcast(intent)
                                }
                                initDriverIndex(1)
                                updateOrderState(1)
                            }
                            else -> {
                                certifyStatus = 3
                                certifyId = it.certifyId ?: 0
                                uiState().value = 16388
                            }
                        }
                    }
                }
                // Saved whichever branch ran, including branches that leave certifyStatus
                // unchanged.
                PreferenceUtil.put(application, Constants.certifyStatus, certifyStatus)
            }
        }
    }


    /**
     * With flag 2 the index was requested after going offline, so this also broadcasts BizStatus 4
     * with order id "0" and sets the pending dialog's message. The cached "driver_collect" text is
     * used, with a built-in string as fallback.
     */
    inner class DriverIndexObserver(private val flag: Int) :
        BaseObserver<Results<DriverIndex>>() {

        override fun onSuccess(t: Results<DriverIndex>) {
            @Suppress("DEPRECATION")
            if (t.code == 0) {
                // Dialog calls are skipped when pendingDialog is null. The statistics update below
                // runs for any flag.
                if (flag == 2) {
                    pendingDialog?.setCancelable(false)
                    val intent = Intent()
                    intent.action = "userstatus.action"
                    intent.putExtra("BizStatus", 4)
                    intent.putExtra("OrderId", "0")
                    application.sendBroadcast(intent)

                    pendingDialog?.setMessage(
                        PreferenceUtil.get(
                            application,
                            "driver_collect",
                            application.getString(R.string.public_stop_taking_orders)
                        )
                    )
                }

                applyDriverIndexData(t.data)
            }

        }
    }

    /**
     * status is the requested carStatus, 1 for online and 0 for offline. Failures post 8197 and
     * show a toast, from onNext for non-zero codes and from onError for network errors.
     */
    inner class DispatchObserver(private val status: Int, data: MutableLiveData<Int>) :
        BaseObserver<Results<Dispatch>>(data) {
        /**
         * Shows the server's msg when present; otherwise it shows status followed by message.
         */
        override fun onNext(t: Results<Dispatch>) {
            super.onNext(t)
            if (t.code != 0) {
                uiState().value = 8197
                if (t.msg != null) {
                    ToastUtils.show(BaseApplication.getInstance(), t.msg!!)
                } else {
                    ToastUtils.show(BaseApplication.getInstance(), t.status.toString() + "" + t.message)
                }
            }
        }

        /**
         * Saves the requested status only after code 0. Going online broadcasts BizStatus 3 and
         * updates the dialog text. Going offline fetches the index with flag 2, which sends the
         * offline broadcast.
         */
        @Suppress("DEPRECATION")
        override fun onSuccess(t: Results<Dispatch>) {
            if (t.code == 0) {
                carStatus = status
                PreferenceUtil.put(application, Constants.carStatus, status)
                if (carStatus == 1) {
                    pendingDialog?.setCancelable(false)
                    pendingDialog?.setMessage(
                        PreferenceUtil.get(
                            application,
                            "driver_out",
                            application.getString(R.string.public_start_taking_orders)
                        )
                    )

                    val intent = Intent()
                    intent.action = "userstatus.action"
                    intent.putExtra("BizStatus", 3)
                    intent.putExtra("OrderId", "0")
                    application.sendBroadcast(intent)
                } else if (carStatus == 0) {
                    initDriverIndex(2)
                }
                // Flag 2 makes updateOrderState post 8193 or 8192, not the flag-1 codes used by
                // plain refreshes.
                updateOrderState(2)
            }

        }

        /**
         * Any error, including a network failure, posts 8197 and shows the network-problem toast.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            uiState().value = 8197
            ToastUtils.show(BaseApplication.getInstance(), application.getString(R.string.public_network_anomalies))
        }
    }

    /**
     * Copies the running-order data into the view model's fields and broadcasts the matching
     * BizStatus. With flag 2 it either warns about the running order or goes on to dispatch
     * offline.
     */
    inner class OrderRunningObserver(private val flag: Int) :
        BaseObserver<Results<OrderRunning>>() {
        override fun onNext(t: Results<OrderRunning>) {
            super.onNext(t)
            // With flag 1 a non-zero code is ignored, so background refreshes show no error.
            if (t.code != 0) {
                if (flag == 2) {
                    uiState().value = 8197 //加载订单失败
                    if (t.msg != null) {
                        ToastUtils.show(BaseApplication.getInstance(), t.msg!!)
                    } else {
                        ToastUtils.show(BaseApplication.getInstance(), t.status.toString() + "" + t.message)
                    }
                }

            }
        }

        override fun onSuccess(t: Results<OrderRunning>) {
            @Suppress("DEPRECATION")
            if (t.code == 0) {
                // A null data object resets the fields to their defaults: runningFlag 0, empty
                // strings, and null ids.
                val data = t.data
                runningFlag = data?.exist ?: 0
                appointmentOrderId = data?.appointmentOrderId
                orderDate = data?.date ?: 0L
                destination = data?.destination ?: ""
                destinationAddress = data?.destinationAddress ?: ""
                originAddress = data?.originAddress ?: ""
                orderId = data?.orderId
                origin = data?.origin ?: ""
                strokeStatus = data?.strokeStatus
                appointmentStrokeStatus = data?.appointmentStrokeStatus
                // orderNo changes only when the server sends a serial number; otherwise it keeps
                // the earlier value.
                data?.mOrderSn?.let { orderNo = it }


                val intent = Intent()
                intent.action = "userstatus.action"
                // A running order with strokeStatus below 110 gives BizStatus 2, for example 105
                // gives 2 and 110 gives 1. With no running order, the broadcast is BizStatus 3
                // with order id "0".
                if (runningFlag == 1) {
                    if (strokeStatus!! < 110) {
                        intent.putExtra("BizStatus", 2)
                        intent.putExtra("OrderId", orderNo)
                    } else {
                        intent.putExtra("BizStatus", 1)
                        intent.putExtra("OrderId", orderNo)
                    }
                } else {
                    intent.putExtra("BizStatus", 3)
                    intent.putExtra("OrderId", "0")
                }
                application.sendBroadcast(intent)

                // When going offline, an existing order stops the switch with a toast; otherwise
                // it calls initDispatch(0).
                if (flag == 2) {
                    if (runningFlag == 1) {
                        ToastUtils.show(application, R.string.order_order_running_tips)
                    } else {
                        initDispatch(0)
                    }
                }
            }

        }

        /**
         * Network errors are shown only for flag 2, the user-started check.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            if (flag == 2) {
                uiState().value = 8197 //加载订单失败
                ToastUtils.show(BaseApplication.getInstance(), application.getString(R.string.public_network_anomalies))
            }
        }
    }


    /**
     * Binding model for the service-type dialog. Each check returns 1 or 0 for the layout, based
     * on a substring search in businessType. For example, "2,4,10" gives isTypeTen 1, isTypeSix 0
     * and isPassengerType 1.
     */
    inner class ServiceTypeDialog(businessType: String) : BaseBean() {


        var businessType: String = businessType

        fun isTypeTen(): Int {
            return if (businessType.contains("10")) {
                1
            } else {
                0
            }
        }

        fun isTypeSix(): Int {
            return if (businessType.contains("6")) {
                1
            } else {
                0
            }
        }

        fun isTypeSeven(): Int {
            return if (businessType.contains("7")) {
                1
            } else {
                0
            }
        }


        /**
         * 1 when any of "2", "4" or "6" appears in the string.
         */
        fun isPassengerType(): Int {
            return if(businessType.contains("2")||
                    businessType.contains("4")||
                    businessType.contains("6")){
                1
            }else{
                0
            }
        }

        fun isTypeFiveOrSeven(): Int {
            return if (businessType.contains("7") ||
                    businessType.contains("5")) {
                1
            } else {
                0
            }
        }

        fun isTypeTwo(): Int {
            return if (businessType.contains("2")) {
                1
            } else {
                0
            }
        }

        fun isTypeFour(): Int {
            return if (businessType.contains("4")) {
                1
            } else {
                0
            }
        }

        fun isTypeFive(): Int {
            return if (businessType.contains("5")) {
                1
            } else {
                0
            }
        }

        /**
         * The layout and binding id tell the base bean which view to inflate and which variable
         * gets this object.
         */
        override fun getLayout(): Int {
            return R.layout.dialog_service_type
        }

        override fun getvariableId(): Int {
            return app.binding.ids.BR.vm_service_type
        }

        /**
         * Returns false without acting when the base class rejects the click. Otherwise codes 4 to
         * 10 post the states 4098 to 4104 in the same order.
         */
        override fun onClickView(code: Int): Boolean {
            if (!super.onClickView(code)) {
                return false
            }
            when (code) {
                4 -> uiState().value = 4098
                5 -> uiState().value = 4099
                6 -> uiState().value = 4100
                7 -> uiState().value = 4101
                8 -> uiState().value = 4102
                9 -> uiState().value = 4103
                10 -> uiState().value = 4104
            }
            return super.onClickView(code)
        }
    }


}
