package core.common.net.api

import app.config.entity.ConfigEntity
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarDiverInfo
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrderCounts
import cn.seldenor.lpublic.data.entry.data.callcar.CallCarOrdersPoolListBean
import cn.seldenor.lpublic.data.entry.Results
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

    // ---- special car and order dialogs ----

    // ---- taxi and navigation ----

    // ---- designated driver ----
}
