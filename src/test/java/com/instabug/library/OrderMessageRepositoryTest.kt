package com.instabug.library

import android.content.Context
import androidx.room.Room
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.Duration
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer

/** A chat message sent on an order and the order's messages read back from the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderMessageRepositoryTest {
    private val server = ApiStandInServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build()

    @Test
    fun aSentMessageIsListedWithTheOrdersMessages() = runBlocking {
        val tokens = AuthProvider(app.getSharedPreferences("auth", Context.MODE_PRIVATE))
        val auth = AuthenticationRepository(retrofit(OkHttpClient()).create(AuthenticationApi::class.java), CoroutineHelper(), tokens)
        auth.verifyDevice(DeviceValidation("+49", "1701234567")).toList()
        auth.validateDevice(DeviceValidation("+49", "1701234567", server.textedToken("+491701234567"))).toList()
        val orderId = server.addOrder("+491701234567", JsonParser().parse("{}").asJsonObject)["id"].asString
        val api = retrofit(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + tokens.getBearerToken()).build())
        }.build())
        val database = Room.inMemoryDatabaseBuilder(app, HistoryDatabase::class.java).build()
        val repository = OrderMessageRepository(api.create(OrderMessageService::class.java), database.orderMetaDataDao(), CoroutineHelper())

        val sent = OrderMessage("m1", "Ann Lee", null, "u1", UserType.values()[0], orderId, null, null, null, "Pump at 9?",
            null, "2024-05-02T09:00:00Z", MessageType.CHAT, null)
        repository.orderMessageService.send(orderId, ChatMessageApiObject().apply { id = "m1"; order_id = orderId; message = "Pump at 9?" })
            .enqueue(MessageSendCallback(repository, "m1", sent))
        while (repository.messageCache.value?.get("m1") == null) ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)

        val order = Order(orderId, null, null, null, null, null, Duration.ZERO, null, emptyList(), null, null, null, null, null, null,
            null, false, null, null, emptyMap(), false, emptyList())
        repository.fetchMessagesForOrder(order, false)
        assertEquals(setOf("m1"), repository.orderMessageIdsCache.findById(orderId))
        assertEquals("Pump at 9?", repository.messageCache.findById("m1")?.message)
    }
}
