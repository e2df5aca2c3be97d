package core.common.net.api

import app.config.entity.ConfigEntity
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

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

    // ---- taxi and navigation ----

    // ---- designated driver ----
}
