/*
 * Exercises the phone number step of SignInActivity's navigation graph. Each test instance builds
 * the activity, fires its network callbacks through DeviceNetwork.connect and takes the
 * NavHostFragment. requestCode types a number, taps the request button and waits for navigation.
 * The tests then compare the number the server recorded, with its calling code prefixed, or read
 * the validation error when the destination stays the same.
 */
package com.eltara.k.common.signin.phonenumber

import androidx.navigation.fragment.NavHostFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.common.signin.country.CountryPickerFragment
import com.eltara.k.customer.app.DeviceNetwork
import com.eltara.k.customer.standalone.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiStandInServer

/** The phone number screen as the app's start injects it, against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInPhoneNumberTest {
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
     * JUnit creates a new instance per test, so every test gets a fresh activity. connect runs
     * after setup() so that callbacks registered while the activity was resumed hear onAvailable.
     */
    private val activity = Robolectric.buildActivity(SignInActivity::class.java)
        .setup().get().also { DeviceNetwork.connect(it) }
    private val host = activity.supportFragmentManager.findFragmentById(R.id.signInHost) as NavHostFragment

    private fun requestCode(number: String): SignInPhoneNumberFragment {
        val fragment = host.childFragmentManager.primaryNavigationFragment as SignInPhoneNumberFragment
        fragment.binding.phoneNumberInput.setText(number)
        fragment.binding.receiveActivationCode.performClick()
        // Waits at most 50 rounds of 50 ms, about 2.5 s, for the destination to leave the phone
        // number screen. An invalid number never navigates, so the loop runs out and the fragment
        // is returned for its error to be read.
        for (i in 0 until 50) {
            if (host.navController.currentDestination?.id != R.id.signInPhoneNumberFragment) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return fragment
    }

    @Test
    fun textsTheTokenAndMovesToTheTokenScreen() {
        assertEquals(R.id.signInPhoneNumberFragment, host.navController.currentDestination?.id)
        requestCode("1701234567")
        // With no country picked, +49 is prepended to the typed digits, so 1701234567 is recorded
        // as +491701234567.
        assertEquals("+491701234567", server.lastTextedNumber())
        assertEquals(R.id.signInTokenFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun pickedCountryIsTheCallingCodeTexted() {
        val phone = host.childFragmentManager.primaryNavigationFragment as SignInPhoneNumberFragment
        phone.binding.countryPicketLayout.performClick()
        ShadowLooper.idleMainLooper()
        val picker = host.childFragmentManager.fragments.filterIsInstance<CountryPickerFragment>().single()
        val rows = picker.binding.countries
        // The picker's list is measured and laid out by hand into a 1000 x 5000 area, so that
        // enough rows are attached as children for the Austria row to be found among them.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 5000)
        val austria = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text.endsWith("Austria") }
        austria.performClick()
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(R.id.signInPhoneNumberFragment, host.navController.currentDestination?.id)
        assertEquals("\uD83C\uDDE6\uD83C\uDDF9 +43", phone.binding.countryPicker.text.toString())
        requestCode("6641234567")
        assertEquals("+436641234567", server.lastTextedNumber())
    }

    @Test
    fun invalidNumberShowsTheError() {
        val fragment = requestCode("12")
        assertEquals(activity.getString(R.string.kDapp_admin_validationError_invalid_phoneNumber), fragment.binding.phoneNumberLayout.error)
        assertEquals(R.id.signInPhoneNumberFragment, host.navController.currentDestination?.id)
    }
}
