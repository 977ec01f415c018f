package com.eltara.k.common.signin.phonenumber

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.eltara.k.common.app.RsmBaseApplication
import com.eltara.k.common.app.ui.dialogs.LoadingDialogFragment
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.customer.standalone.R
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.instabug.library.*
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.internal.DoubleCheck
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer
import javax.inject.Provider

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

        /** Robolectric's network has no internet capability unless told. */
        fun connect(context: Context) {
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }
    }

    private val activity = Robolectric.buildActivity(SignInActivity::class.java)
        .also { connect(it.get().applicationContext) }.setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.signInHost) as NavHostFragment

    private fun requestCode(number: String): SignInPhoneNumberFragment {
        val fragment = host.childFragmentManager.primaryNavigationFragment as SignInPhoneNumberFragment
        fragment.binding.phoneNumberInput.setText(number)
        fragment.binding.receiveActivationCode.performClick()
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
        assertEquals("+491701234567", server.lastTextedNumber())
        assertEquals(R.id.signInTokenFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun invalidNumberShowsTheError() {
        val fragment = requestCode("12")
        assertEquals(activity.getString(R.string.kDapp_admin_validationError_invalid_phoneNumber), fragment.binding.phoneNumberLayout.error)
        assertEquals(R.id.signInPhoneNumberFragment, host.navController.currentDestination?.id)
    }
}
