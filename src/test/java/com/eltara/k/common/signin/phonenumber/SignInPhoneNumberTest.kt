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
import org.junit.After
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

/** The app without its component: injects the sign-in screens as DI.md says DaggerAppComponent must. */
class PhoneSignInApp : RsmBaseApplication() {
    val server = ApiStandInServer()

    override fun createComponent(): AppComponent = throw UnsupportedOperationException()

    override fun onCreate() {
        // Robolectric's network has no internet capability unless told.
        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        preferencesManager = PreferencesManager(this, Named { packageName }, GsonParser(Gson()))
        val coroutineHelper = CoroutineHelper()
        val networkStateHelper = PayloadModule.provideNetworkStateHelper(this, coroutineHelper, DefaultLiveDataFactory())
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
        val repository = AuthenticationRepository(api.create(AuthenticationApi::class.java), coroutineHelper,
            AuthProvider(getSharedPreferences("auth", Context.MODE_PRIVATE)))
        val fragments = injector(mapOf(
            SignInPhoneNumberFragment::class.java to { it: Any ->
                (it as SignInPhoneNumberFragment).presenter = SignInPhoneNumberPresenter(it, PhoneNumberFormatter(PhoneNumberUtil.getInstance()),
                    networkStateHelper, LocalizedStringResolver(LocaleHelper(this, DefaultWhatfixWrapper(this))), repository, SignInModel())
            },
            LoadingDialogFragment::class.java to { _: Any -> }))
        androidInjector = injector(mapOf(SignInActivity::class.java to { activity: Any ->
            val it = activity as SignInActivity
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(it, fragments)
            it.appHelper = AppHelper(this)
            it.sessionHelper = SessionHelper()
            it.commentsStateHelper = CommentsStateHelper()
            it.alertDialogBuilderWrapper = DoubleCheck.lazy(Provider { AlertDialogBuilderWrapper() })
            it.snackbarUtils = DoubleCheck.lazy(Provider { SnackbarUtils() })
            it.cachedHandler = CachedHandler()
            it.loadingAndNetworkErrorHandler = LoadingAndNetworkErrorHandler()
            it.networkStateHelper = networkStateHelper
            it.sharedStateHolder = SharedStateHolder()
            it.baseActivityViewModelViewModelFactory = BaseActivityViewModel.Factory()
            it.batteryStatusPresenter = BatteryStatusPresenter(this)
            it.presenter = fl3(it)
        }))
    }

    private fun injector(injectors: Map<Class<*>, (Any) -> Unit>): DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(
            injectors.mapValues { (_, inject) -> Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector { inject(it) } } } },
            emptyMap())
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneSignInApp::class)
class SignInPhoneNumberTest {
    private val activity = Robolectric.setupActivity(SignInActivity::class.java)
    private val host = activity.supportFragmentManager.findFragmentById(R.id.signInHost) as NavHostFragment

    @After
    fun stop() = (activity.application as PhoneSignInApp).server.stop()

    private fun requestCode(number: String): SignInPhoneNumberFragment {
        val fragment = host.childFragmentManager.primaryNavigationFragment as SignInPhoneNumberFragment
        // The token screen may not be in the build yet: it then stands as an empty fragment.
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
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
        assertEquals("+491701234567", (activity.application as PhoneSignInApp).server.lastTextedNumber())
        assertEquals(R.id.signInTokenFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun invalidNumberShowsTheError() {
        val fragment = requestCode("12")
        assertEquals(activity.getString(R.string.kDapp_admin_validationError_invalid_phoneNumber), fragment.binding.phoneNumberLayout.error)
        assertEquals(R.id.signInPhoneNumberFragment, host.navController.currentDestination?.id)
    }
}
