/*
 * Walks the sign-up flow under Robolectric against a local test server shared by the class.
 * openSignUp binds the socket host, starts the sign-in screen and asks for a token for a number.
 * It then marks that number unknown on the server and signs on, expecting the sign-up screen to
 * open. next builds whatever activity a screen started, and step fills the single sign-up input
 * and presses next. settle waits up to 10 s for a condition and, unlike the helpers in the other
 * tests, returns without failing, so each test asserts afterwards.
 */
package com.eltara.k.customer.registration

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.customer.app.DeviceNetwork
import com.eltara.k.customer.app.SocketHost
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import com.eltara.k.customer.registration.signup.SignUpActivity
import com.eltara.k.customer.standalone.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer

/** From the start: a number the server does not know is sent from the token screen to the sign-up. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    companion object {
        lateinit var server: ApiStandInServer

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
     * Kept from openSignUp because the first test goes back to this screen after the sign-up
     * finishes.
     */
    private lateinit var signIn: Activity

    /** Launches the app, asks a token for an unknown number and signs on with it: the sign-up opens. */
    private fun openSignUp(): Activity {
        SocketHost.bind(ApplicationProvider.getApplicationContext())
        // Every activity the test builds gets DeviceNetwork.connect, here and in next.
        signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get().also { DeviceNetwork.connect(it) }
        signIn.edit(R.id.phoneNumberInput).setText("791234999")
        signIn.button(R.id.receiveActivationCode).performClick()
        // Waits both for the server to have texted a number and for the token input to appear.
        settle { server.lastTextedNumber() != null && signIn.findViewById<EditText?>(R.id.tokenInput) != null }
        // The number is marked unknown after the token request and before the sign-on.
        server.unknownNumber(server.lastTextedNumber())
        signIn.edit(R.id.tokenInput).setText(server.textedToken(server.lastTextedNumber()))
        signIn.button(R.id.signOn).performClick()
        return next(signIn).also { assertEquals(SignUpActivity::class.java, it.javaClass) }
    }

    /** The activity that [from] starts next, built and resumed. */
    private fun next(from: Activity): Activity {
        var intent: Intent? = null
        // The lambda stores the intent while testing it, because nextStartedActivity removes it
        // from the shadow and a second read would not return it.
        settle { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        // The started class is loaded from the intent's component name, so any activity type can
        // be built here.
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get().also { DeviceNetwork.connect(it) }
    }

    private fun Activity.edit(id: Int): EditText = findViewById<EditText>(id)!!

    private fun Activity.button(id: Int): Button = findViewById<Button>(id)!!

    private fun settle(done: () -> Boolean) {
        // Waits up to 10 s; on timeout it falls through, idles once more and does not fail.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun step(screen: Activity, text: String) {
        screen.edit(R.id.signUpInput).setText(text)
        // Waits for the next button to be enabled before clicking it.
        settle { screen.button(R.id.signUpNext).isEnabled }
        screen.button(R.id.signUpNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unknownNumberSignsUpAndIsSignedIn() {
        val signUp = openSignUp()
        // Three steps fill the name, a second value and the email, in that order; the settle that
        // follows waits until the screen is finishing and the server's sign-up holds an email.
        step(signUp, "Ada Muster")
        step(signUp, "8004")
        step(signUp, "ada@example.com")
        settle { signUp.isFinishing && server.signUp(server.lastTextedNumber())?.has("email") == true }
        val form = server.signUp(server.lastTextedNumber())
        assertEquals("Ada Muster", form.get("name").asString)
        assertEquals(server.lastTextedNumber(), form.get("phone_number").asString)
        // A legal document is added so that the second sign-on stops at the agreements screen
        // before the orders screen.
        server.addLegalDocument(server.lastTextedNumber(), "terms-1")
        signIn.button(R.id.signOn).performClick()
        settle { signIn.findViewById<Button?>(R.id.acceptButton) != null }
        // Both agreement switches are set before accept is clicked.
        signIn.findViewById<CompoundButton>(R.id.switchLegalAgreements)!!.isChecked = true
        signIn.findViewById<CompoundButton>(R.id.switchElectronicAgreement)!!.isChecked = true
        signIn.button(R.id.acceptButton).performClick()
        val orders = next(signIn)
        assertEquals(CurrentOrdersActivity::class.java, orders.javaClass)
        // Waits until the drawer's user name is filled, then compares it with the name sent at
        // sign-up.
        settle { orders.findViewById<TextView?>(R.id.menuUserName)?.text?.isNotEmpty() == true }
        assertEquals("Ada Muster", orders.findViewById<TextView>(R.id.menuUserName)!!.text.toString())
    }

    @Test
    fun emptyNameIsRefused() {
        val signUp = openSignUp()
        val next = signUp.button(R.id.signUpNext)
        // Trace: empty input leaves next off, blanks alone keep it off, and a name with letters
        // turns it on.
        assertFalse(next.isEnabled)
        signUp.edit(R.id.signUpInput).setText("   ")
        // Idling runs the posted work, so the button's state is current when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(next.isEnabled)
        signUp.edit(R.id.signUpInput).setText("Ada")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(next.isEnabled)
    }
}
