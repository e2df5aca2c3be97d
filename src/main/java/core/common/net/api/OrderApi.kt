/*
 * Retrofit interface that declares the app's HTTP calls. Every @POST method is form-encoded with
 * @Field pairs, every @GET method puts its non-header arguments in @Query, and each returns an
 * RxJava Observable that sends its request only when subscribed. Most calls carry the tokenType
 * and accessToken headers. transitionCityCode and the wallet calls send one Authorization header
 * instead, and login and queryGetAdvertising send no token at all. Each argument's wire name is
 * its annotation value, not its Kotlin name, and parameter order does not decide where a value
 * goes.
 */
package core.common.net.api

import app.config.entity.ConfigEntity
import cn.seldenor.lpublic.data.BaseListEntity
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarDriverInfo
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrderCounts
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrdersPoolListBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.BaseJsonListBean
import cn.seldenor.lpublic.data.entry.data.intercity.DriverSchedulingInfoListBean
import cn.seldenor.lpublic.data.entry.data.intercity.InterCityOrderDetailsListBean
import cn.seldenor.lpublic.data.entry.data.intercity.RouteBean
import cn.seldenor.lpublic.data.entry.data.main.OrderModeBean
import cn.seldenor.lpublic.data.entry.data.specially.BoardTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.data.entry.data.specially.PriceDetail
import cn.seldenor.lpublic.data.entry.data.specially.ReachTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.SpecialSubmit
import cn.seldenor.lpublic.data.entry.data.person.IsBindBean
import cn.seldenor.lpublic.data.entry.data.person.WithdrawItemEntity
import cn.seldenor.lpublic.data.entry.data.cert.CertifyInfo
import cn.seldenor.lpublic.data.entry.data.main.AdvertingBean
import cn.seldenor.lpublic.data.entry.data.main.Dispatch
import cn.seldenor.lpublic.data.entry.data.main.DriverIndex
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.specially.CityCodeBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call the app makes to its server. Each answers a [Results]; code 0 is success. The token
 * that sign-in gives goes with every other call, as the tokenType and accessToken headers.
 */
interface OrderApi {

    /**
     * Carries no token, unlike every call below except queryGetAdvertising. The password travels
     * as a plain form field in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("driver/login")
    fun login(@Field("mobile") mobile: String, @Field("password") password: String): Observable<Results<UserBean>>

    /**
     * Takes nothing but the two token headers; a GET has no body here, so the headers carry
     * everything the server gets.
     */
    @GET("driver/config")
    fun queryConfig(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String
    ): Observable<Results<ConfigEntity>>

    /**
     * versionCode is a Long and every other field is text, passed as the caller gives it with no
     * defaults filled in here. Results<Any> lets the answer's data take any shape.
     */
    @FormUrlEncoded
    @POST("driver/loginLog")
    fun loginLog(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("versionCode") versionCode: Long,
        @Field("city") city: String,
        @Field("deviceId") deviceId: String,
        @Field("networkType") networkType: String,
        @Field("operatorName") operatorName: String,
        @Field("deviceName") deviceName: String,
        @Field("phoneModel") phoneModel: String,
        @Field("osVersion") osVersion: String
    ): Observable<Results<Any>>

    /**
     * Uses the single Authorization header rather than the token pair, so the caller must supply
     * that header's value; adCode goes in the query string.
     */
    @GET("city/code")
    fun transitionCityCode(
        @Header("Authorization") token: String,
        @Query("adCode") adCode: String
    ): Observable<Results<CityCodeBean>>

    /**
     * uid and serviceType are both query parameters even though they sit on either side of the
     * headers.
     */
    @GET("driver/certify")
    fun certifyInfo(
        @Query("uid") uid: Long,
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<CertifyInfo>>

    /**
     * lat and lng are Strings here, and the longitude key is lng, unlike the special, taxi and
     * substitute calls, which post Double lat and lon.
     */
    @FormUrlEncoded
    @POST("driver/dispatch")
    fun queryDispatch(
        @Field("uid") uid: Long,
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("serviceType") serviceType: Int,
        @Field("flag") flag: Int,
        @Field("lat") lat: String,
        @Field("lng") lng: String
    ): Observable<Results<Dispatch>>

    /**
     * Three query keys, uid, userType and serviceType, go out together with the token pair.
     */
    @GET("driver/info")
    fun queryUserInfo(
        @Query("uid") uid: Long,
        @Query("userType") userType: Int,
        @Query("serviceType") serviceType: Int,
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String
    ): Observable<Results<UserInfoEntity>>

    @GET("driver/index")
    fun queryDriverIndex(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<DriverIndex>>

    /**
     * Sends no token header and no argument, so nothing in the request identifies a signed-in
     * driver.
     */
    @GET("ads/pop")
    fun queryGetAdvertising(): Observable<Results<AdvertingBean>>

    /**
     * orderId is a String here, while the order calls further down take an Int.
     */
    @FormUrlEncoded
    @POST("driver/bizStatus")
    fun reportBizStatus(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("bizStatus") bizStatus: Int,
        @Field("orderId") orderId: String
    ): Observable<Results<Any>>

    /**
     * Posts licenseId and vehicleNo together; the answer's data is untyped.
     */
    @FormUrlEncoded
    @POST("driver/licencePlate")
    fun reportLicencePlate(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("licenseId") licenseId: String,
        @Field("vehicleNo") vehicleNo: String
    ): Observable<Results<Any>>

    @GET("callcar/order/counts")
    fun getOrderCounts(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String
    ): Observable<Results<CallCarOrderCounts>>

    /**
     * Pool and history share CallCarOrdersPoolListBean as their element type, so a change to that
     * class reaches both lists. Neither call takes a paging argument.
     */
    @GET("callcar/order/pool")
    fun getOrdersPoolList(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String
    ): Observable<Results<MutableList<CallCarOrdersPoolListBean>>>

    @GET("callcar/order/history")
    fun getCallCarHistoryList(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String
    ): Observable<Results<MutableList<CallCarOrdersPoolListBean>>>

    /**
     * orderId is an Int form field. The answer's data is untyped, so only the Results code shows
     * the outcome.
     */
    @FormUrlEncoded
    @POST("callcar/order/collect")
    fun collectOrder(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("orderId") orderId: Int
    ): Observable<Results<Any>>

    /**
     * mobile goes in the query string of a GET, so it appears in the request URL.
     */
    @GET("callcar/driver/search")
    fun searchDriver(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("mobile") mobile: String
    ): Observable<Results<CallCarDriverInfo>>

    /**
     * driverId, orderId and strokeStatus are all Int form fields.
     */
    @FormUrlEncoded
    @POST("callcar/order/handle")
    fun handleOrder(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("driverId") driverId: Int,
        @Field("orderId") orderId: Int,
        @Field("strokeStatus") strokeStatus: Int
    ): Observable<Results<Any>>

    /**
     * isBindAccount and getBindAccount decode into the same IsBindBean, so both read the same
     * fields.
     */
    @GET("wallet/isBindAccount")
    fun isBindAccount(@Header("Authorization") token: String): Observable<Results<IsBindBean>>

    @GET("wallet/getBindAccount")
    fun getBindAccount(@Header("Authorization") token: String): Observable<Results<IsBindBean>>

    /**
     * This accessToken is a form field in the body, separate from the Authorization header. type
     * is an Int, a field delBindAccount and addWithdraw also send.
     */
    @FormUrlEncoded
    @POST("wallet/bindAccount")
    fun bindAccount(
        @Header("Authorization") token: String,
        @Field("openId") openId: String,
        @Field("accessToken") accessToken: String,
        @Field("type") type: Int
    ): Observable<Results<Any>>

    /**
     * The answer's data is a plain String with no wrapper type.
     */
    @GET("wallet/authInfo")
    fun getAuthInfo(@Header("Authorization") token: String): Observable<Results<String>>

    @FormUrlEncoded
    @POST("wallet/delBindAccount")
    fun delBindAccount(@Header("Authorization") token: String, @Field("type") type: Int): Observable<Results<Any>>

    /**
     * amount is sent as the caller's String, so any formatting or rounding must happen before this
     * call. type and withdrawType are separate Int fields.
     */
    @FormUrlEncoded
    @POST("wallet/addWithdraw")
    fun addWithdraw(
        @Header("Authorization") token: String,
        @Field("amount") amount: String,
        @Field("type") type: Int,
        @Field("withdrawType") withdrawType: Int
    ): Observable<Results<Any>>

    /**
     * page is the only paging key; BaseListEntity wraps the rows and their paging data.
     */
    @GET("wallet/withdrawList")
    fun getWithdrawList(@Header("Authorization") token: String, @Query("page") page: Int): Observable<Results<BaseListEntity<WithdrawItemEntity>>>

    /**
     * date is a String query value, and this call imposes no format on it.
     */
    @GET("intercity/schedules")
    fun getDriverSchedulingList(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("date") date: String
    ): Observable<Results<List<DriverSchedulingInfoListBean>>>

    @GET("intercity/routes")
    fun getRouteList(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String
    ): Observable<Results<List<RouteBean>>>

    /**
     * Paged by page and filtered by departureTime (a Long), type and keyword. The rows share
     * DriverSchedulingInfoListBean with getDriverSchedulingList.
     */
    @GET("intercity/shifts")
    fun queryShiftList(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("page") page: Int,
        @Query("departureTime") departureTime: Long,
        @Query("type") type: Int,
        @Query("keyword") keyword: String
    ): Observable<Results<BaseJsonListBean<DriverSchedulingInfoListBean>>>

    @FormUrlEncoded
    @POST("intercity/shift/pick")
    fun pickShift(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("shiftId") shiftId: Int
    ): Observable<Results<Any>>

    /**
     * The Kotlin parameter is named orderId but goes out as the shiftId query key, so callers must
     * pass a shift id.
     */
    @GET("intercity/shift/orders")
    fun getOrderList(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("shiftId") orderId: Int
    ): Observable<Results<List<InterCityOrderDetailsListBean>>>

    /**
     * ids goes as one String field that the caller builds; platform is text and state is an Int.
     */
    @FormUrlEncoded
    @POST("intercity/order/operation")
    fun driverOperation(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("ids") ids: String,
        @Field("platform") platform: String,
        @Field("state") state: Int
    ): Observable<Results<Any>>

    /**
     * Posts only orderId, as an Int.
     */
    @FormUrlEncoded
    @POST("intercity/order/drivePay")
    fun drivePay(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("orderId") orderId: Int
    ): Observable<Results<Any>>

    /**
     * Sends position as Double lat and lon, speed as a Float, direction as text and time as a
     * Long. The answer's data is a Double.
     */
    @FormUrlEncoded
    @POST("intercity/passenger/position")
    fun sendPassengerInfo(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("orderId") orderId: Int,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("speed") speed: Float,
        @Field("direction") direction: String,
        @Field("time") time: Long
    ): Observable<Results<Double>>

    @GET("special/orderMode")
    fun getOrderMode(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<OrderModeBean>>

    @GET("special/orderRunning")
    fun getOrderRunning(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<OrderRunning>>

    /**
     * Paged by current and size rather than page; lat, lon, radius and serviceType also go in the
     * query string.
     */
    @GET("special/nearOrders")
    fun getRobSpecialOrders(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("current") current: Int,
        @Query("serviceType") serviceType: Int,
        @Query("size") size: Int,
        @Query("radius") radius: Int
    ): Observable<Results<NearOrderBean>>

    /**
     * The only special call that also posts uid; the driver's lat and lon go with the grab.
     */
    @FormUrlEncoded
    @POST("special/grab")
    fun submitSpecialOrder(
        @Field("uid") uid: Long,
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<SpecialSubmit>>

    /**
     * Returns OrdeInfo, the same type getSubstituteOrderInfo decodes.
     */
    @GET("special/orderInfo")
    fun getOrderInfo(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("orderId") orderId: Int,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<OrdeInfo>>

    /**
     * reportArrival, arriveAtStart and arriveAtSubstituteStart post the same lat, lon and orderId
     * fields and decode ReachTimeBean; they differ only in path.
     */
    @FormUrlEncoded
    @POST("special/arrive")
    fun reportArrival(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<ReachTimeBean>>

    /**
     * The currentAddress argument goes out under the key address.
     */
    @FormUrlEncoded
    @POST("special/board")
    fun reportBoarding(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("address") currentAddress: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<BoardTimeBean>>

    /**
     * Posts adCode, address and coordinates under plain keys, unlike updateDestination, whose keys
     * carry a destination prefix.
     */
    @FormUrlEncoded
    @POST("special/destination")
    fun setDestination(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("adCode") adCode: String,
        @Field("address") address: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<String>>

    /**
     * distance is an Int but lowSpeedDistance is a Double; reportSubstituteStroke takes both as
     * Double.
     */
    @FormUrlEncoded
    @POST("special/mileage")
    fun reportMileage(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("orderId") orderId: Int,
        @Field("distance") distance: Int,
        @Field("lowSpeedDistance") lowSpeedDistance: Double
    ): Observable<Results<String>>

    /**
     * Posts to special/end, with currentAddress sent as address.
     */
    @FormUrlEncoded
    @POST("special/end")
    fun arriveAtDestination(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("address") currentAddress: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<String>>

    /**
     * isPersonal is an Int and reason is free text; taxi/cancel and substitute/order/cancel take
     * the same five fields.
     */
    @FormUrlEncoded
    @POST("special/cancel")
    fun cancelOrder(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int,
        @Field("isPersonal") isPersonal: Int,
        @Field("reason") reason: String
    ): Observable<Results<String>>

    /**
     * The bill comes back as a list of PriceDetail rows; confirmBill then posts only the orderId.
     */
    @GET("order/bill")
    fun getOrderBill(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("orderId") orderId: Int
    ): Observable<Results<List<PriceDetail>>>

    @FormUrlEncoded
    @POST("order/confirmBill")
    fun confirmBill(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("orderId") orderId: Int
    ): Observable<Results<String>>

    /**
     * Same fields and answer type as reportArrival, under taxi/arrive.
     */
    @FormUrlEncoded
    @POST("taxi/arrive")
    fun arriveAtStart(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<ReachTimeBean>>

    /**
     * Has the same lat, lon and orderId fields as reportBoarding, but sends deviceKey in place of
     * the address.
     */
    @FormUrlEncoded
    @POST("taxi/board")
    fun passengerGoOn(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("deviceKey") deviceKey: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<BoardTimeBean>>

    /**
     * Sits under order/ and sends destinationAdCode, destinationAddress, destinationLat and
     * destinationLon as its keys.
     */
    @FormUrlEncoded
    @POST("order/destination")
    fun updateDestination(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("destinationAdCode") destinationAdCode: String,
        @Field("destinationAddress") destinationAddress: String,
        @Field("destinationLat") destinationLat: Double,
        @Field("destinationLon") destinationLon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<String>>

    /**
     * Posts deviceKey to taxi/end, where special/end sends an address.
     */
    @FormUrlEncoded
    @POST("taxi/end")
    fun arriveAtEnd(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("deviceKey") deviceKey: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<String>>

    /**
     * Posts to taxi/cancel with the same five fields as cancelOrder.
     */
    @FormUrlEncoded
    @POST("taxi/cancel")
    fun cancelSpecially(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int,
        @Field("isPersonal") isPersonal: Int,
        @Field("reason") reason: String
    ): Observable<Results<String>>

    /**
     * Decodes the same OrdeInfo as getOrderInfo but takes no serviceType.
     */
    @GET("substitute/order/info")
    fun getSubstituteOrderInfo(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("orderId") orderId: Int
    ): Observable<Results<OrdeInfo>>

    @FormUrlEncoded
    @POST("substitute/order/arrive")
    fun arriveAtSubstituteStart(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<ReachTimeBean>>

    /**
     * Unlike special/board and taxi/board, sends neither an address nor a deviceKey.
     */
    @FormUrlEncoded
    @POST("substitute/order/board")
    fun substitutePassengerOnBoard(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<BoardTimeBean>>

    /**
     * Sends only coordinates and orderId, with no address and no deviceKey.
     */
    @FormUrlEncoded
    @POST("substitute/order/end")
    fun arriveAtSubstituteEnd(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<String>>

    /**
     * Same five fields as cancelOrder, under substitute/order/cancel.
     */
    @FormUrlEncoded
    @POST("substitute/order/cancel")
    fun cancelSubstituteOrder(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int,
        @Field("isPersonal") isPersonal: Int,
        @Field("reason") reason: String
    ): Observable<Results<String>>

    /**
     * distance and lowSpeedDistance are both Doubles here; id is a separate Int next to orderId,
     * and waitTime is an Int. The answer's data is a String-to-String map.
     */
    @FormUrlEncoded
    @POST("substitute/order/stroke")
    fun reportSubstituteStroke(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("orderId") orderId: Int,
        @Field("id") id: Int,
        @Field("distance") distance: Double,
        @Field("lowSpeedDistance") lowSpeedDistance: Double,
        @Field("waitTime") waitTime: Int
    ): Observable<Results<Map<String, String>>>

    /**
     * distance and duration are Ints here; speed is a Float and direction is text, as in
     * sendPassengerInfo.
     */
    @FormUrlEncoded
    @POST("substitute/order/position")
    fun reportSubstitutePosition(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("orderId") orderId: Int,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("speed") speed: Float,
        @Field("direction") direction: String,
        @Field("distance") distance: Int,
        @Field("duration") duration: Int
    ): Observable<Results<String>>
}
