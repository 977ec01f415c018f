/*
 * Runs under Robolectric against a stub REST server that is started once per class, with its base
 * URL put in a system property. The test signs in through the real authentication repository and a
 * raw check-in call, stores the resulting device id and user, opens the sign-in activity and
 * navigates to the legal agreements screen. It then checks that accept needs both switches on and
 * that accepting sends the pending document version to the server.
 */
package com.eltara.k.common.device.legal

import android.content.Context
import android.view.View
import android.widget.Switch
import androidx.navigation.fragment.NavHostFragment
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.customer.standalone.R
import com.google.gson.JsonParser
import com.instabug.library.*
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer

/** The legal agreements screen of sign-in as the app's start injects it, against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
class LegalAgreementsTest {
    companion object {
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            // Set once here, before any test builds an activity.
            System.setProperty("api.base.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Signed on (the token screen) and checked in (the session), as the sign-in leaves the app's stores. */
    private fun signOnAndCheckIn(app: Context) = runBlocking {
        val tokens = AuthProvider(app.getSharedPreferences("auth", Context.MODE_PRIVATE))
        val auth = AuthenticationRepository(Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(AuthenticationApi::class.java), CoroutineHelper(), tokens)
        // toList collects each flow to completion, so the device is verified before the texted
        // token is validated.
        auth.verifyDevice(DeviceValidation("+49", "1701234567")).toList()
        // The stub keys texted tokens by the full number, here "+49" and "1701234567" joined as
        // "+491701234567".
        auth.validateDevice(DeviceValidation("+49", "1701234567", server.textedToken("+491701234567"))).toList()
        val checkIn = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "v1/device/check_in")
            .header("Authorization", "Bearer " + tokens.getBearerToken()).post("{}".toRequestBody()).build()).execute()
        // The !! makes a missing response body fail the test at once.
        val answer = JsonParser().parse(checkIn.body!!.string()).asJsonObject
        app.getSharedPreferences(app.packageName + ".preferences_prod-appstore", Context.MODE_PRIVATE).edit()
            .putString("device_id", answer.get("device_id").toString()).putString("user", answer.get("user").toString()).commit()
    }

    @Test
    fun acceptNeedsBothSwitchesAndSendsTheVersion() {
        // The document is registered for the number before sign-in, so it is pending when the
        // screen loads.
        server.addLegalDocument("+491701234567", "us-terms-3")
        signOnAndCheckIn(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.signInHost) as NavHostFragment).navController.navigate(R.id.legalAgreementsFragment)
        // Runs the navigation and the screen's posted work before the views are looked up.
        ShadowLooper.idleMainLooper()

        val accept = activity.findViewById<View>(R.id.acceptButton)!!
        activity.findViewById<Switch>(R.id.switchLegalAgreements)!!.isChecked = true
        // One switch alone leaves accept disabled.
        assertFalse(accept.isEnabled)
        activity.findViewById<Switch>(R.id.switchElectronicAgreement)!!.isChecked = true
        assertTrue(accept.isEnabled)
        accept.performClick()
        // Polls up to 50 times with 50 ms sleeps, about 2.5 s, and idles the looper each round so
        // main-thread callbacks run; it stops as soon as the server records any version.
        for (i in 0 until 50) {
            if (server.acceptedLegalVersions("+491701234567").isNotEmpty()) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // Exactly one acceptance, of us-terms-3, must have been recorded.
        assertEquals(listOf("us-terms-3"), server.acceptedLegalVersions("+491701234567"))
    }
}
