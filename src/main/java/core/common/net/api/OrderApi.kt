package core.common.net.api

import app.config.entity.ConfigEntity
import cn.seldenor.lpublic.data.BaseListEntity
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import cn.seldenor.lpublic.data.entry.data.person.IsBindBean
import cn.seldenor.lpublic.data.entry.data.person.WithdrawItemEntity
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

    // ---- special car and order dialogs ----

    // ---- taxi and navigation ----

    // ---- designated driver ----
}
