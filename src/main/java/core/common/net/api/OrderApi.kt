package core.common.net.api

import app.config.entity.ConfigEntity
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarDiverInfo
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrderCounts
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrdersPoolListBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.BaseJsonListBean
import cn.seldenor.lpublic.data.entry.data.intercity.DriverSchedulingInfoListBean
import cn.seldenor.lpublic.data.entry.data.intercity.InterCityOrderDetailsListBean
import cn.seldenor.lpublic.data.entry.data.intercity.RouteBean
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

    // ---- taxi and navigation ----

    // ---- designated driver ----
}
