package core.common.net.api

import app.config.entity.ConfigEntity
import cn.seldenor.lpublic.data.BaseListEntity
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarDiverInfo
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
import cn.seldenor.lpublic.data.entry.data.specially.pricingModelBean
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

    /** Signs a driver in by mobile and password; data is the user with its token. */
    @FormUrlEncoded
    @POST("driver/login")
    fun login(@Field("mobile") mobile: String, @Field("password") password: String): Observable<Results<UserBean>>

    /** The signed-in driver's config: service, record status and vehicle. */
    @GET("driver/config")
    fun queryConfig(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String
    ): Observable<Results<ConfigEntity>>

    // ---- home screen ----

    /** Records a sign-in of this device: the app's version, the city and the device's details. */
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

    /** The platform's city code of a district's adcode; the token goes as one "tokenType accessToken" header. */
    @GET("city/code")
    fun transitionCityCode(
        @Header("Authorization") token: String,
        @Query("adCode") adCode: String
    ): Observable<Results<pricingModelBean>>

    /** The driver's certification state per document for a service type. */
    @GET("driver/certify")
    fun certifyInfo(
        @Query("uid") uid: Long,
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<CertifyInfo>>

    /** Goes on duty (flag 1) or off duty (flag 0) in a service type, at the given position. */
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

    /** The driver's running order and next appointment in a service type. */
    @GET("driver/orderRunning")
    fun queryOrderRunning(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<OrderRunning>>

    /** The driver's profile and status in a service type (userType 1: a driver); switches to that type when the driver holds it. */
    @GET("driver/info")
    fun queryUserInfo(
        @Query("uid") uid: Long,
        @Query("userType") userType: Int,
        @Query("serviceType") serviceType: Int,
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String
    ): Observable<Results<UserInfoEntity>>

    /** Today's statistics: hours online, orders, service points and billing. */
    @GET("driver/index")
    fun queryDriverIndex(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<DriverIndex>>

    /** The pop-up ads shown now; needs no token. */
    @GET("ads/pop")
    fun queryGetAdvertising(): Observable<Results<AdvertingBean>>

    /** The driver's business status (1..4) and order, kept for the passenger side. */
    @FormUrlEncoded
    @POST("driver/bizStatus")
    fun reportBizStatus(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("bizStatus") bizStatus: Int,
        @Field("orderId") orderId: String
    ): Observable<Results<Any>>

    /** The driver's licence number and plate, kept for the passenger side. */
    @FormUrlEncoded
    @POST("driver/licencePlate")
    fun reportLicencePlate(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("licenseId") licenseId: String,
        @Field("vehicleNo") vehicleNo: String
    ): Observable<Results<Any>>

    // ---- call-car ----

    /** Today's call-car counts: the orders this driver took today, and all the orders placed today. */
    @GET("callcar/order/counts")
    fun getOrderCounts(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String
    ): Observable<Results<CallCarOrderCounts>>

    /** The call-car orders no driver has taken yet, newest first. */
    @GET("callcar/order/pool")
    fun getOrdersPoolList(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String
    ): Observable<Results<MutableList<CallCarOrdersPoolListBean>>>

    /** The call-car orders this driver holds, newest first. */
    @GET("callcar/order/history")
    fun getCallCarHistoryList(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String
    ): Observable<Results<MutableList<CallCarOrdersPoolListBean>>>

    /** Takes the pool order [orderId]; data is the success text, callCar_collect_order_success. */
    @FormUrlEncoded
    @POST("callcar/order/collect")
    fun collectOrder(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("orderId") orderId: Int
    ): Observable<Results<Any>>

    /** The driver with this mobile, to hand an order to; data is null when there is none. */
    @GET("callcar/driver/search")
    fun searchDriver(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("mobile") mobile: String
    ): Observable<Results<CallCarDiverInfo>>

    /**
     * Acts on the driver's order [orderId] by [strokeStatus]: 4 hands it to the driver [driverId],
     * -1 cancels it, 2 marks it delivered, 3 hands it back to the platform's pool.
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

    // ---- wallet ----
    // The wallet's calls send the token as one value, "<tokenType> <accessToken>".

    /** The driver's bound payout accounts (wx, ali), null when not bound. */
    @GET("wallet/isBindAccount")
    fun isBindAccount(@Header("Authorization") token: String): Observable<Results<IsBindBean>>

    /** The same accounts, as the withdraw screen asks for them. */
    @GET("wallet/getBindAccount")
    fun getBindAccount(@Header("Authorization") token: String): Observable<Results<IsBindBean>>

    /** Binds the payout account [openId] that [accessToken] (WeChat) or the auth code (Alipay) vouches for; type 0 WeChat, 1 Alipay. */
    @FormUrlEncoded
    @POST("wallet/bindAccount")
    fun bindAccount(
        @Header("Authorization") token: String,
        @Field("openId") openId: String,
        @Field("accessToken") accessToken: String,
        @Field("type") type: Int
    ): Observable<Results<Any>>

    /** The signed Alipay auth info that AuthTask.authV2 takes. */
    @GET("wallet/authInfo")
    fun getAuthInfo(@Header("Authorization") token: String): Observable<Results<String>>

    /** Unbinds the payout account of [type] (0 WeChat, 1 Alipay). */
    @FormUrlEncoded
    @POST("wallet/delBindAccount")
    fun delBindAccount(@Header("Authorization") token: String, @Field("type") type: Int): Observable<Results<Any>>

    /** Withdraws [amount] from the balance to the payout account of [type] (0 WeChat, 1 Alipay), for the service [withdrawType]. */
    @FormUrlEncoded
    @POST("wallet/addWithdraw")
    fun addWithdraw(
        @Header("Authorization") token: String,
        @Field("amount") amount: String,
        @Field("type") type: Int,
        @Field("withdrawType") withdrawType: Int
    ): Observable<Results<Any>>

    /** Page [page] (from 1) of the driver's withdrawals, newest first, 10 a page. */
    @GET("wallet/withdrawList")
    fun getWithdrawList(@Header("Authorization") token: String, @Query("page") page: Int): Observable<Results<BaseListEntity<WithdrawItemEntity>>>

    // ---- intercity bus ----

    /** The driver's shifts on [date] ("yyyy-MM-dd"; empty for every day), by departure time. */
    @GET("intercity/schedules")
    fun getDriverSchedulingList(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("date") date: String
    ): Observable<Results<List<DriverSchedulingInfoListBean>>>

    /** The intercity routes. */
    @GET("intercity/routes")
    fun getRouteList(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String
    ): Observable<Results<List<RouteBean>>>

    /**
     * Page [page] (from 1, 10 a page) of the open shifts: leaving on the day that starts at
     * [departureTime] (0: from today on), of [type] (0 all, 1 one way, 2 with a return) and matching
     * [keyword] (empty: all).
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

    /** Gives the open shift [shiftId] to the driver. */
    @FormUrlEncoded
    @POST("intercity/shift/pick")
    fun pickShift(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("shiftId") shiftId: Int
    ): Observable<Results<Any>>

    /** The passenger orders of the driver's shift [orderId]. */
    @GET("intercity/shift/orders")
    fun getOrderList(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("shiftId") orderId: Int
    ): Observable<Results<List<InterCityOrderDetailsListBean>>>

    /**
     * Moves the orders [ids] ("1,2,3") to the trip status [state]: 90 at the pickup, 100 on board,
     * 110 at the destination, 130 finished, 134 cancelled.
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

    /** The driver has taken the fare of order [orderId] for the passenger. */
    @FormUrlEncoded
    @POST("intercity/order/drivePay")
    fun drivePay(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("orderId") orderId: Int
    ): Observable<Results<Any>>

    /**
     * The driver's position for the passenger of order [orderId], as the "sendpassengerinfo.action"
     * broadcast carries it; data is the distance left to the passenger's next stop, in metres.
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

    // ---- special car and order dialogs ----

    /** The driver's order-taking mode for the service: order_type 0 grabs from the hall. */
    @GET("special/orderMode")
    fun getOrderMode(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<OrderModeBean>>

    /** The driver's order under way and the order the running tip shows. */
    @GET("special/orderRunning")
    fun getOrderRunning(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<OrderRunning>>

    /** Page [current] of [size] open orders of the service within [radius] km of the driver. */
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

    /** Grabs an open order; code 1 when another driver has it. */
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

    /** One of the driver's orders in full. */
    @GET("special/orderInfo")
    fun getOrderInfo(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("orderId") orderId: Int,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<OrdeInfo>>

    /** The same as [getOrderInfo], as the passenger-cancelled prompt asks it. */
    @GET("special/orderInfo")
    fun queryOrderInfo(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("orderId") orderId: Int,
        @Query("serviceType") serviceType: Int
    ): Observable<Results<OrdeInfo>>

    /** The driver is at the pickup. */
    @FormUrlEncoded
    @POST("special/arrive")
    fun reportArrival(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<ReachTimeBean>>

    /** The passenger is on board (again after a change of destination); data.startTime is when billing started. */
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

    /** Sets the order's destination. */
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

    /** The trip's mileage so far in metres; data is the fare it makes now. */
    @FormUrlEncoded
    @POST("special/mileage")
    fun reportMileage(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("orderId") orderId: Int,
        @Field("distance") distance: Int,
        @Field("lowSpeedDistance") lowSpeedDistance: Double
    ): Observable<Results<String>>

    /** The trip is over. */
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

    /** The driver cancels the order for [reason]; data is the message to show. */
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

    /** An ended trip's bill, line by line, the total last. */
    @GET("order/bill")
    fun getOrderBill(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("orderId") orderId: Int
    ): Observable<Results<List<PriceDetail>>>

    /** The driver confirms the bill, which goes to the passenger. */
    @FormUrlEncoded
    @POST("order/confirmBill")
    fun confirmBill(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("orderId") orderId: Int
    ): Observable<Results<String>>

    // ---- taxi and navigation ----
    // (a taxi order's detail is getOrderInfo above, its bill getOrderBill)

    /** The driver is at the taxi order's pickup. */
    @FormUrlEncoded
    @POST("taxi/arrive")
    fun arriveAtStart(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<ReachTimeBean>>

    /** The passenger is on board (again after a change of destination); data.startTime is when the meter started. */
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

    /** Sets or changes the order's destination (a taxi or a designated-driver order). */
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

    /** The taxi trip ends where the driver is. */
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

    /** The driver cancels the taxi order for [reason] (isPersonal 1: their own); data is the message to show. */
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

    // ---- designated driver ----

    /** One of the driver's designated-driver orders. */
    @GET("substitute/order/info")
    fun getSubstituteOrderInfo(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Query("orderId") orderId: Int
    ): Observable<Results<OrdeInfo>>

    /** The driver is at the customer's car: strokeStatus 100. */
    @FormUrlEncoded
    @POST("substitute/order/arrive")
    fun arriveAtSubstituteStart(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<ReachTimeBean>>

    /** The customer is on board and the trip starts (strokeStatus 110); needs a destination. */
    @FormUrlEncoded
    @POST("substitute/order/board")
    fun substitutePassengerOnBoard(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<BoardTimeBean>>

    /** The trip ends at the destination (strokeStatus 130); data tells the fare. */
    @FormUrlEncoded
    @POST("substitute/order/end")
    fun arriveAtSubstituteEnd(
        @Header("tokenType") tokenType: String,
        @Header("accessToken") accessToken: String,
        @Field("lat") lat: Double,
        @Field("lon") lon: Double,
        @Field("orderId") orderId: Int
    ): Observable<Results<String>>

    /** Cancels the order before the trip (orderStatus 8); data is the text to show. */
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
     * A trip message of the "senddistance.action" (id 30: distance and lowSpeedDistance in metres)
     * or "sendwaittime.action" (id 31: waitTime in seconds) broadcasts. data is the fare now, keyed
     * by the extras of "pricedetailed.action": mileage (km), mileageFee, time and waitTime
     * (seconds), howFee, waitPrice, price and driverPrice.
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
     * Where the driver is and what remains to the target (metres, seconds), as the
     * "sendpassengerinfo.action" broadcast and the navigation tell it, for the customer to see.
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
