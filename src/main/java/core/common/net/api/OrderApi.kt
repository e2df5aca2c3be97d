package core.common.net.api

import app.config.entity.ConfigEntity
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.cert.CertifyInfo
import cn.seldenor.lpublic.data.entry.data.main.AdvertingBean
import cn.seldenor.lpublic.data.entry.data.main.Dispatch
import cn.seldenor.lpublic.data.entry.data.main.DriverIndex
import cn.seldenor.lpublic.data.entry.data.person.UserInfoEntity
import cn.seldenor.lpublic.data.entry.data.specially.OrderRunning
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

    // ---- wallet ----

    // ---- intercity bus ----

    // ---- special car and order dialogs ----

    // ---- taxi and navigation ----

    // ---- designated driver ----
}
