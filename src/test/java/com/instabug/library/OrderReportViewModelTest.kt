/*
 * Checks the two-week order report that the app's Dagger component builds for an activity, against
 * a local ApiStandInServer started once per class. After signing a device on, the test stores
 * three orders: R-1 with one item of which 7.5 was poured, R-2 closed, and R-3 created long before
 * the range. A SignInActivity hosts the view model, and the test polls until the report has data.
 * It then checks the orders found, the poured volume and the number of listed orders.
 */
package com.instabug.library

import android.content.Context
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.customer.app.CustomerApplication
import com.eltara.k.customer.app.DeviceNetwork
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer
import java.util.concurrent.TimeUnit

/** The report of the last two weeks: the orders the stand-in holds that were created then, through the app's graph. */
@RunWith(RobolectricTestRunner::class)
class OrderReportViewModelTest {
    companion object {
        lateinit var server: ApiStandInServer

        /** Before the app starts: its base URL setting points at the stand-in. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApiStandInServer()
            System.setProperty("api.base.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stop() = server.stop()
    }

    @Test
    fun reportsTheOrdersCreatedInTheRangeWithTheirPouredVolume() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            // A plain OkHttpClient is enough here, because no token exists until validation
            // succeeds.
            val auth = AuthenticationRepository(Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create()).build().create(AuthenticationApi::class.java),
                CoroutineHelper(), AuthProvider(app.getSharedPreferences("auth", Context.MODE_PRIVATE)))
            auth.verifyDevice(DeviceValidation("+49", "1701234567")).toList()
            auth.validateDevice(DeviceValidation("+49", "1701234567", server.textedToken("+491701234567"))).toList()
        }
        // The "7.5" poured here is what the report is expected to show as "7.50 yd³".
        val poured = """{"order_reference":"R-1","order_items":[{"id":"i1","quantity":"8","poured_quantity":"7.5"}]}"""
        server.addOrder("+491701234567", JsonParser().parse(poured).asJsonObject)
        server.addOrder("+491701234567", JsonParser().parse("""{"order_reference":"R-2","is_open":false}""").asJsonObject)
        // The creation time is set far in the past, so this order falls outside the report's
        // range.
        server.addOrder("+491701234567", JsonParser().parse("""{"order_reference":"R-3","created_at":"2001-01-01T00:00:00Z"}""").asJsonObject)

        // an activity of the app, on the network, hosts the report's view model from the app's graph
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        DeviceNetwork.connect(activity)
        val model = ((app as CustomerApplication).createComponent() as DaggerAppComponent).orderReportViewModel(activity)
        // Up to 500 rounds of a 10 ms sleep and 10 ms of looper idling, stopping as soon as the
        // report state carries data.
        repeat(500) { if (model.getReportState().value?.data == null) { Thread.sleep(10); ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) } }

        // The !! fails the test at once if no report state was ever posted.
        val report = model.getReportState().value!!.data
        // R-3 was created before the range; R-2 is counted among the orders but has nothing poured
        assertEquals(listOf("1", "7.50 yd³", 2), listOf(report.ordersFound, report.pouredVolume, report.orders.size))
    }
}
