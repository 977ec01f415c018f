package com.instabug.library

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.server.ApiStandInServer
import java.io.File
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class ServiceFactoryTest {
    private val server = ApiStandInServer().also { System.setProperty("api.base.url", it.baseUrl()) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun servicesReachTheApiWithUserAgentAndTheSignedInToken() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val tokens = AuthProvider(app.getSharedPreferences("auth", Context.MODE_PRIVATE))
        val retrofit = ServiceFactory(ApiModule(), Provider { Cache(File(app.cacheDir, "http"), 1L shl 20) },
            Provider { UserAgentHeaderInterceptor(app) }, Provider { Gson() }, Provider { AuthInterceptor(tokens) },
            Provider { ConnectivityInterceptor(PayloadModule.provideNetworkStateHelper(app, CoroutineHelper(), DefaultLiveDataFactory())) },
            Provider { RemoteConfig(FirebaseRemoteConfig.getInstance()) }, Provider { InstabugOkhttpInterceptorWrapper { null } })
            .get() as Retrofit
        val orders = retrofit.create(OrderService::class.java)
        server.addOrder("+491701234567", Gson().fromJson("""{"order_reference":"R-9"}""", JsonObject::class.java))

        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setDefaultNetworkActive(false) // no active network: offline
        val offline = orders.listOrders(null, null, null, null, null, null, "", null, true, false, true, true).executeForResult()
        assertEquals("No network connection", offline.error!!.message)
        shadowOf(connectivity).setDefaultNetworkActive(true)
        val anonymous = orders.listOrders(null, null, null, null, null, null, "", null, true, false, true, true).executeForResult()
        assertEquals(401, (anonymous.error as HttpError).code)
        assertTrue(server.lastUserAgent().startsWith(app.packageName + "/"))

        val auth = AuthenticationRepository(retrofit.create(AuthenticationApi::class.java), CoroutineHelper(), tokens)
        auth.verifyDevice(DeviceValidation("+49", "1701234567")).toList()
        auth.validateDevice(DeviceValidation("+49", "1701234567", server.textedToken("+491701234567"))).toList()
        val signedIn = orders.listOrders(null, null, null, null, null, null, "", null, true, false, true, true).executeForResult()
        assertEquals("R-9", signedIn.data.orders!!.single().order_reference)
    }
}
