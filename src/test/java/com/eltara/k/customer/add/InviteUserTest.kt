/*
 * Calls the invitation code directly, without any screen. A server is started inside the test, and
 * AuthenticationRepository signs in with verifyDevice, then validateDevice with the texted token.
 * The same AuthProvider over the auth preferences is handed to AuthInterceptor on a second
 * Retrofit client, so the request from CustomerInviteRepository goes out through that interceptor.
 * The server's invited users for the signer's number must then hold exactly one entry, matching
 * the request.
 */
package com.eltara.k.customer.add

import android.content.Context
import com.instabug.library.*
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer

/** A signed-in user invites a user by name and phone number; the REST stand-in keeps the invited user. */
@RunWith(RobolectricTestRunner::class)
class InviteUserTest {
    @Test
    fun invitedUserIsKeptByTheServer() = runBlocking {
        val server = ApiStandInServer()
        System.setProperty("api.base.url", server.baseUrl())
        try {
            val tokens = AuthProvider(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE))
            fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build()
            val auth = AuthenticationRepository(retrofit(OkHttpClient()).create(AuthenticationApi::class.java), CoroutineHelper(), tokens)
            // toList() collects each flow to its end, so both sign-in steps finish, in order,
            // before the invitation is sent.
            auth.verifyDevice(DeviceValidation("+49", "1701234567")).toList()
            auth.validateDevice(DeviceValidation("+49", "1701234567", server.textedToken("+491701234567"))).toList()
            val api = retrofit(OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokens)).build()).create(InvitationApi::class.java)

            val results = CustomerInviteRepository(api, CoroutineHelper())
                .inviteCustomer(CustomerInviteRequest("Ana Diaz", "+491701112222")).toList()

            assertTrue(results.last() is ResourceSuccess)
            val invited = server.invitedUsers("+491701234567").single()
            assertEquals("Ana Diaz", invited.get("user_name").asString)
            assertEquals("+491701112222", invited.get("whatsapp_number").asString)
        } finally {
            server.stop()
        }
    }
}
