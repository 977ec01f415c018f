package com.eltara.k.common.signin.token

import com.eltara.k.common.app.RsmBaseApplication
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.customer.standalone.R
import com.google.gson.Gson
import com.instabug.library.*
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer

/** Sets the injected fields as DI.md says (DaggerAppComponent is not live yet). */
class TokenTestApp : RsmBaseApplication() {
    lateinit var repository: AuthenticationRepository
    lateinit var store: SignInTokenStore
    lateinit var authProvider: AuthProvider

    override fun createComponent(): AppComponent = error("DaggerAppComponent is not live yet")

    // Only the fields the sign-in screens read (the rest of the start is the lead's).
    override fun onCreate() {
        preferencesManager = PreferencesManager(this, { packageName }, GsonParser(Gson()))
        localeProvider = LocaleHelper(this, DefaultWhatfixWrapper(this))
    }

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector<Any> { target ->
        val networkStateHelper = PayloadModule.provideNetworkStateHelper(this, CoroutineHelper(), DefaultLiveDataFactory())
        when (target) {
            is SignInActivity -> {
                target.appHelper = AppHelper(this)
                target.sessionHelper = SessionHelper()
                target.commentsStateHelper = CommentsStateHelper()
                target.alertDialogBuilderWrapper = DoubleCheck.lazy(javax.inject.Provider { AlertDialogBuilderWrapper() })
                target.snackbarUtils = DoubleCheck.lazy(javax.inject.Provider { SnackbarUtils() })
                target.cachedHandler = CachedHandler()
                target.loadingAndNetworkErrorHandler = LoadingAndNetworkErrorHandler()
                target.networkStateHelper = networkStateHelper
                target.sharedStateHolder = SharedStateHolder()
                target.baseActivityViewModelViewModelFactory = BaseActivityViewModel.Factory()
                target.batteryStatusPresenter = BatteryStatusPresenter(this)
                target.preferencesManager = preferencesManager
                target.tvHolder = TvHolder()
                target.presenter = fl3(target)
                // Fragments are injected through their activity's injector.
                val fragments = listOf(SignInTokenFragment::class.java, com.eltara.k.common.app.ui.dialogs.LoadingDialogFragment::class.java)
                    .associateWith<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>> { javax.inject.Provider { AndroidInjector.Factory<Any> { androidInjector() } } }
                dagger.android.support.DaggerAppCompatActivity::class.java.getDeclaredField("androidInjector").apply { isAccessible = true }
                    .set(target, dagger.android.DispatchingAndroidInjector_Factory.newInstance<Any>(fragments, emptyMap()))
                // The phone number screen (start destination) is another part: a blank screen stands in while it is unbuilt.
                target.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = try {
                        super.instantiate(classLoader, className)
                    } catch (e: Fragment.InstantiationException) {
                        Fragment()
                    }
                }
            }
            is SignInTokenFragment -> target.presenter = SignInTokenPresenter({ store }, repository, target,
                ApiErrorHelper(Gson()), networkStateHelper, PhoneNumberFormatter(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()),
                LocalizedStringResolver(localeProvider))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TokenTestApp::class)
class SignInTokenFragmentTest {
    private val server = ApiStandInServer()

    @After
    fun stop() = server.stop()

    private fun openTokenScreen(): Pair<TokenTestApp, SignInTokenFragment> {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TokenTestApp
        val api = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
            .build().create(AuthenticationApi::class.java)
        app.authProvider = AuthProvider(app.getSharedPreferences("auth", Context.MODE_PRIVATE))
        app.repository = AuthenticationRepository(api, CoroutineHelper(), app.authProvider)
        app.store = SignInTokenStore(app.getSharedPreferences("sign_in", Context.MODE_PRIVATE))
        // What the phone number screen does before it opens the token screen.
        app.store.setRecipient("+49", "1701234567")
        runBlocking { app.repository.verifyDevice(DeviceValidation("+49", "1701234567")).toList() }
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        activity.navController.navigate(R.id.action_signInPhoneNumberFragment_to_signInTokenFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.signInHost) as NavHostFragment
        return app to host.childFragmentManager.primaryNavigationFragment as SignInTokenFragment
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun wrongTokenShowsTheErrorAndTheTextedTokenSignsOn() {
        val (app, fragment) = openTokenScreen()
        fragment.binding.tokenInput.setText("bad")
        fragment.binding.signOn.performClick()
        waitFor { fragment.binding.tokenLayout.error != null }
        assertEquals(fragment.getString(R.string.kMapp_activationCode_error_tokenValidationError), fragment.binding.tokenLayout.error)

        val navController = fragment.navController
        fragment.binding.tokenInput.setText(server.textedToken("+491701234567"))
        fragment.binding.signOn.performClick()
        waitFor { navController.currentDestination?.id == R.id.legalAgreementsFragment }
        assertNotNull(app.authProvider.getBearerToken())
        assertEquals(R.id.legalAgreementsFragment, navController.currentDestination?.id)
    }

    @Test
    fun resendTextsANewToken() {
        val (_, fragment) = openTokenScreen()
        val first = server.textedToken("+491701234567")
        fragment.binding.resend.performClick()
        waitFor { server.textedToken("+491701234567") != first }
        assertNotEquals(first, server.textedToken("+491701234567"))
    }
}
