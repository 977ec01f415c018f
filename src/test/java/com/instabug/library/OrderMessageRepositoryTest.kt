/*
 * Sends a chat message through the order messages model that the Dagger component builds, and
 * reads the order's messages back from a local ApiStandInServer started once per class. After
 * marking the network online and signing the device on, the test adds an order with one stored
 * message and builds the model for it. It reaches the component's OrderMessageRepository through a
 * private provider field. It waits until the repository's cache is replaced, checks that the
 * server holds the new text, then fetches the order's messages and expects both texts in the
 * model's state.
 */
package com.instabug.library

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.eltara.k.customer.app.CustomerApplication
import com.google.gson.JsonParser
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
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.threeten.bp.Duration

/** A chat message sent on an order through the app's order chat model, and the order's messages read back from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderMessageRepositoryTest {
    companion object {
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            // Published before the test creates the app's component.
            System.setProperty("api.base.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun aSentMessageIsListedWithTheOrdersMessages() {
        val app = RuntimeEnvironment.getApplication() as CustomerApplication
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        runBlocking {
            val auth = AuthenticationRepository(Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
                .build().create(AuthenticationApi::class.java), CoroutineHelper(), AuthProvider(app.getSharedPreferences("auth", Context.MODE_PRIVATE)))
            auth.verifyDevice(DeviceValidation("+49", "1701234567")).toList()
            auth.validateDevice(DeviceValidation("+49", "1701234567", server.textedToken("+491701234567"))).toList()
        }
        // The returned object is read again after sending, and the new message is then expected at
        // index 1 of its "messages" array, right after "m0".
        val stored = server.addOrder("+491701234567", JsonParser().parse("""{"messages":[{"id":"m0","message":"On my way"}]}""").asJsonObject)
        val orderId = stored["id"].asString
        val component = app.createComponent() as DaggerAppComponent
        val model = component.orderMessagesModel(orderId)
        // An empty observer keeps the state LiveData active, so its value keeps updating.
        model.getMessagesState().observeForever { }
        // The repository is read by reflection from the same component instance that built the
        // model.
        val repository = (DaggerAppComponent::class.java.getDeclaredField("orderMessageRepositoryProvider")
            .apply { isAccessible = true }.get(component) as Provider<*>).get() as OrderMessageRepository

        // UserType.values()[0] takes the first declared constant, whatever it is.
        model.storeMessage(OrderMessage("m1", "Ann Lee", null, "u1", UserType.values()[0], orderId, null, null, null, "Pump at 9?",
            null, "2024-05-02T09:00:00Z", MessageType.CHAT, null))
        val storedLocally = repository.messageCache.value
        // the send callback replaces the cache that storeMessage filled
        while (repository.messageCache.value === storedLocally) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        assertEquals("Pump at 9?", stored["messages"].asJsonArray[1].asJsonObject["message"].asString)

        // Only the id of this Order matters for the fetch; every other field is null, empty, false
        // or zero.
        val order = Order(orderId, null, null, null, null, null, Duration.ZERO, null, emptyList(), null, null, null, null, null, null,
            null, false, null, null, emptyMap(), false, emptyList())
        runBlocking { repository.fetchMessagesForOrder(order, false) }
        // The texts are compared as a set, so their order in the state does not matter.
        assertEquals(setOf("On my way", "Pump at 9?"), model.getMessagesState().value?.data?.map { it.message }?.toSet())
    }
}
