/*
 * Signs on through AuthenticationRepository against the REST server: verifying a number stores a
 * device token, a wrong code gets HTTP 400, and the code the server texted gives a session. That
 * session's access token becomes the stored bearer token. The tokens live in an AuthProvider over
 * the app's shared preferences.
 */
package com.instabug.library

import android.content.Context
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer

@RunWith(RobolectricTestRunner::class)
class AuthenticationRepositoryTest {
    private val server = ApiStandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun signsOnOnlyWithTheTextedToken() = runBlocking {
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(AuthenticationApi::class.java)
        val tokens = AuthProvider(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE))
        val repository = AuthenticationRepository(api, CoroutineHelper(), tokens)

        // last() is the flow's final emission, after any loading results.
        assertTrue(repository.verifyDevice(DeviceValidation("+49", "1701234567")).toList().last() is ResourceSuccess)
        assertNotNull(tokens.getDeviceToken())
        val wrong = repository.validateDevice(DeviceValidation("+49", "1701234567", "bad")).toList().last()
        // A wrong code fails with the server's 400 as an HttpError, not as a successful session.
        assertEquals(400, (wrong.error as HttpError).code)
        // The server keeps the token it texted under the country code and number joined without a
        // space.
        val texted = server.textedToken("+491701234567")
        val session = repository.validateDevice(DeviceValidation("+49", "1701234567", texted)).toList().last()
        // The bearer token stored is exactly the access token of the returned session.
        assertEquals(session.data.accessToken, tokens.getBearerToken())
        assertNotNull(tokens.getBearerToken())
    }
}
