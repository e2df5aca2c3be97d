package core.common.net.api

import app.config.entity.ConfigEntity
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.main.OrderModeBean
import cn.seldenor.lpublic.data.entry.data.specially.BoardTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.NearOrderBean
import cn.seldenor.lpublic.data.entry.data.specially.OrdeInfo
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
import cn.seldenor.lpublic.data.entry.data.specially.PriceDetail
import cn.seldenor.lpublic.data.entry.data.specially.ReachTimeBean
import cn.seldenor.lpublic.data.entry.data.specially.SpecialSubmit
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

    // ---- wallet ----

    // ---- intercity bus ----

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

    /** Sets or changes the taxi order's destination. */
    @FormUrlEncoded
    @POST("taxi/destination")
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
}
