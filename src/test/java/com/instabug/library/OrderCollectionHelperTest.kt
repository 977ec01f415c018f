/*
 * Checks the paged list of current orders that the app's Dagger component provides through
 * OrderCollectionHelper, fed by a local ApiStandInServer that is started once per class. The test
 * marks the Robolectric network as having internet access and signs a device on. It then adds
 * twelve open orders and one closed one and takes the helper from the component's private provider
 * field by reflection. It expects a first page of ten, twelve items after loading near the end, no
 * closed order, and the last item to count as current.
 */
package com.instabug.library

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.paging.PagedList
import com.eltara.k.customer.app.CustomerApplication
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer
import javax.inject.Provider

/** The paged order lists as the app's component provides them, against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderCollectionHelperTest {
    companion object {
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            // Published before the test creates the app's component, which builds the network
            // stack.
            System.setProperty("api.base.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun currentOrdersArePagedInTenAtATime() {
        val app = RuntimeEnvironment.getApplication() as CustomerApplication
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The active network gets NET_CAPABILITY_INTERNET, so code that checks connectivity sees
        // the device online.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The token store wraps the "auth" preferences of the same application that the component
        // is later created from.
        val tokens = AuthProvider(app.getSharedPreferences("auth", Context.MODE_PRIVATE))
        runBlocking {
            val auth = AuthenticationRepository(Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
                .build().create(AuthenticationApi::class.java), CoroutineHelper(), tokens)
            // toList collects each flow to its end, so requesting the code and validating it are
            // both finished before any order is added.
            auth.verifyDevice(DeviceValidation("+49", "1701234567")).toList()
            auth.validateDevice(DeviceValidation("+49", "1701234567", server.textedToken("+491701234567"))).toList()
        }
        for (i in 1..12) server.addOrder("+491701234567", JsonObject().apply { addProperty("order_reference", "R-$i") })
        // This order has "is_open" false and must not appear in the expected list of R-1 to R-12.
        server.addOrder("+491701234567", JsonObject().apply { addProperty("order_reference", "closed"); addProperty("is_open", false) })
        // The helper is read from a private field of the generated component, so renaming that
        // provider field breaks this line.
        val field = DaggerAppComponent::class.java.getDeclaredField("orderCollectionHelperProvider").apply { isAccessible = true }
        val helper = (field.get(app.createComponent()) as Provider<*>).get() as OrderCollectionHelper

        var list: PagedList<OrderListItem2>? = null
        helper.currentOrdersList.observeForever { list = it }
        // The first load is expected to stop at ten. loadAround(9) touches the last index of that
        // page, and this makes the list fetch the remaining two.
        awaitSize({ list }, 10)
        list!!.loadAround(9)
        awaitSize({ list }, 12)
        assertEquals((1..12).map { "R-$it" }, list!!.map { (it as OrderListItem).orderReference })
        // Index 11 is the twelfth item, "R-12".
        assertEquals(true, helper.isCurrentOrder((list!![11] as OrderListItem).orderId))
    }

    /**
     * Polls for up to 10 s, idling the main looper 10 ms at a time, then asserts, so a timeout
     * fails by showing the size actually reached.
     */
    private fun awaitSize(list: () -> PagedList<OrderListItem2>?, size: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (list()?.size != size && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(size, list()?.size)
    }
}
