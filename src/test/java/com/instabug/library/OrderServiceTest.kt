/*
 * Calls OrderService's list endpoint directly through Retrofit with a bearer-token interceptor,
 * after signing a device on against a local ApiStandInServer created for each test instance. The
 * test checks that Gson maps the stored order's reference, its item quantity and its nested
 * addition's item id. It then checks that the same call with the ninth argument false returns none
 * of the user's orders.
 */
package com.instabug.library

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer

@RunWith(RobolectricTestRunner::class)
class OrderServiceTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own server.
     */
    private val server = ApiStandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheUsersOpenOrdersWithTheirItems() = runBlocking {
        val tokens = AuthProvider(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE))
        val auth = AuthenticationRepository(retrofit(OkHttpClient()).create(AuthenticationApi::class.java), CoroutineHelper(), tokens)
        auth.verifyDevice(DeviceValidation("+49", "1701234567")).toList()
        auth.validateDevice(DeviceValidation("+49", "1701234567", server.textedToken("+491701234567"))).toList()
        server.addOrder("+491701234567", Gson().fromJson(
            """{"order_reference":"R-7","time_window":30,"order_items":[{"id":"i1","quantity":"8.5","item_id":"mix1",
               "order_item_additions":[{"id":"a1","quantity":"2","item_id":"add1"}]}]}""", JsonObject::class.java))
        // The token is read on every request, after validation has stored it.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + tokens.getBearerToken()).build())
        }.build()
        val service = retrofit(client).create(OrderService::class.java)

        // Only the ninth of the twelve arguments differs between this call and the one below: true
        // here and false there.
        val orders = service.listOrders(null, null, null, null, null, null, "", null, true, false, true, true)
            .executeForResult().data.orders!!
        assertEquals("R-7", orders.single().order_reference)
        // The quantity stays the string "8.5", the same text the server was given.
        assertEquals("8.5", orders.single().order_items.single().quantity)
        assertEquals("add1", orders.single().order_items.single().order_item_additions.single().item_id)
        // With only the one stored order on the server, flipping that argument must give an empty
        // list.
        assertEquals(0, service.listOrders(null, null, null, null, null, null, "", null, false, false, true, true)
            .executeForResult().data.orders!!.size)
    }

    private fun retrofit(client: OkHttpClient) =
        Retrofit.Builder().baseUrl(server.baseUrl()).client(client).addConverterFactory(GsonConverterFactory.create()).build()
}
