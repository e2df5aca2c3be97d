/*
 * Checks sign-in and token handling against a seeded server. A stored user's token is accepted by
 * the config endpoint and the config lands in the database. A bad token comes back as a failure,
 * which BaseObserver turns into a sign-in event on its LiveData. Along the way it exercises the
 * user DAO's latest-user query and the distance DAO's time-range query.
 */
package cn.seldenor.lpublic.base

import androidx.lifecycle.MutableLiveData
import cn.seldenor.lpublic.data.database.bean.BDdistanceBean
import cn.seldenor.lpublic.data.database.bean.UserBean
import cn.seldenor.lpublic.data.entry.Results
import app.config.entity.ConfigEntity
import com.quaralix.wuudriver.SeedDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.DriverServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val server: DriverServer = SeedDriver.startServer()
    private val app = RuntimeEnvironment.getApplication() as BaseApplication

    @After
    fun stopServer() = server.stop()

    @Test
    fun signInStoresTheUserWhoseTokenTheServerAccepts() {
        // The sign-in stores a user, which queryLastUser below must return non-null.
        SeedDriver.signIn(app)

        val user = runBlocking { app.appDatabase().userDao().queryLastUser() }!!
        // Code 0 means the token was accepted. The plate number is then read back from the config
        // table under key 1314.
        val config = SeedDriver.await(app.orderApi().queryConfig(user.tokenType, user.accessToken))
        assertEquals(0, config.code)
        assertEquals("京A12345", runBlocking { app.appDatabase().configDao().query(1314L) }!!.plateNumber)

        runBlocking {
            // Inserting a user with a later currentLocalSystemTime makes uid 7 the one
            // queryLastUser returns.
            app.appDatabase().userDao().insert(UserBean(7, "Bearer", "newer", user.currentLocalSystemTime + 1))
        }
        assertEquals(7L, runBlocking { app.appDatabase().userDao().queryLastUser() }!!.uid)
        val distances = app.appDatabase().distanceDao()
        runBlocking { distances.insert(BDdistanceBean(5, 2000L)) }
        // A record for key 5 at time 2000 falls inside the queried 1000 to 3000 range.
        assertEquals(listOf(5), runBlocking { distances.queryTime(5, 1000L, 3000L) }.map { it.uniqueKey })
    }

    @Test
    fun aBadTokenIsRefusedAndTheObserverReportsIt() {
        val events = MutableLiveData<Int>()
        var reply: Results<ConfigEntity>? = null
        // The observer receives the LiveData so it can post status codes. onSuccess still gets the
        // reply, which carries code -1.
        app.orderApi().queryConfig("Bearer", "not-a-token").subscribe(object : BaseObserver<Results<ConfigEntity>>(events) {
            override fun onSuccess(t: Results<ConfigEntity>) {
                reply = t
            }
        })
        // The call completes asynchronously, so the test waits until onSuccess has stored the
        // reply.
        SeedDriver.idleUntil { reply != null }

        assertNotNull(reply)
        assertEquals(-1, reply!!.code)
        assertEquals(BaseObserver.SIGN_IN_INVALID, events.value)
    }
}
