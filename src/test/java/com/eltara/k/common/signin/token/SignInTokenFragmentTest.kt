/*
 * Covers the token step that follows the phone number step in SignInActivity's graph. Each test
 * first requests a code for 1701234567 through openTokenScreen. It then reads the token the server
 * recorded for +491701234567 with textedToken. That token is used to sign on, to test pasting from
 * the clipboard on resume, or as the baseline a resent token must differ from. A successful
 * sign-on is recognised by three things: a bearer token in the auth shared preferences, a
 * device_id in the application's preferences, and the legalAgreementsFragment destination.
 */
package com.eltara.k.common.signin.token

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment
import com.eltara.k.customer.app.DeviceNetwork
import com.eltara.k.customer.standalone.R
import com.instabug.library.AuthProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import com.eltara.k.common.app.RsmBaseApplication
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer

/** The token screen as the app's start injects it, reached from the phone number screen, against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTokenFragmentTest {
    companion object {
        lateinit var server: ApiStandInServer

        /** Before the app starts: its base URL setting points at the stand-in. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            System.setProperty("api.base.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * The controller is kept so the clipboard test can pause and resume this same activity.
     */
    private val controller = Robolectric.buildActivity(SignInActivity::class.java).setup()
    private val activity = controller.get().also {
        DeviceNetwork.connect(it)
        // LegalAgreementsFragment is another part, not yet in the build: a blank screen stands in for it until then.
        it.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
    }
    private val host = activity.supportFragmentManager.findFragmentById(R.id.signInHost) as NavHostFragment

    /** Requests the code on the phone number screen, which opens the token screen. */
    private fun openTokenScreen(): SignInTokenFragment {
        val phone = host.childFragmentManager.primaryNavigationFragment as SignInPhoneNumberFragment
        phone.binding.phoneNumberInput.setText("1701234567")
        phone.binding.receiveActivationCode.performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment is SignInTokenFragment }
        return host.childFragmentManager.primaryNavigationFragment as SignInTokenFragment
    }

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 20 ms per round. It returns
     * without failing on timeout, so the assertion after it reports the problem.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun wrongTokenShowsTheErrorAndTheTextedTokenSignsOn() {
        val fragment = openTokenScreen()
        fragment.binding.tokenInput.setText("bad")
        fragment.binding.signOn.performClick()
        // A wrong token leaves the screen where it is and sets the layout's error, so the same
        // fragment takes the real token next.
        waitFor { fragment.binding.tokenLayout.error != null }
        assertEquals(fragment.getString(R.string.kMapp_activationCode_error_tokenValidationError), fragment.binding.tokenLayout.error)

        fragment.binding.tokenInput.setText(server.textedToken("+491701234567"))
        fragment.binding.signOn.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.legalAgreementsFragment }
        assertNotNull(AuthProvider(activity.getSharedPreferences("auth", Context.MODE_PRIVATE)).getBearerToken())
        // Signing on checks the device in: the server's device id is kept.
        assertNotNull((activity.application as RsmBaseApplication).preferencesManager.sharedPreferences.getString("device_id", null))
        assertEquals(R.id.legalAgreementsFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aTokenOnTheClipboardIsPastedOnResume() {
        val fragment = openTokenScreen()
        val token = server.textedToken("+491701234567")
        // The clip holds more than the token, and the input must end up with exactly the token.
        activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("sms", "Your code: $token"))
        // Pausing and then resuming runs the resume path again, which is when the clipboard is
        // read in this case.
        controller.pause().resume()
        waitFor { fragment.binding.tokenInput.text.toString() == token }
        assertEquals(token, fragment.binding.tokenInput.text.toString())
    }

    @Test
    fun resendTextsANewToken() {
        val fragment = openTokenScreen()
        val first = server.textedToken("+491701234567")
        fragment.binding.resend.performClick()
        // Waits until the server's recorded token for the number differs from the first one. A
        // resend that issued the same value would time out here and fail the assertion below.
        waitFor { server.textedToken("+491701234567") != first }
        assertNotEquals(first, server.textedToken("+491701234567"))
    }
}
