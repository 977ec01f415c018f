/*
 * Runs a full sign-on and sign-out through the session source that SessionModule builds from
 * DefaultAuthenticationHelper. Every repository the helper needs is wired to one Retrofit instance
 * that talks to a local ApiStandInServer. The server is created with each test instance, and its
 * base URL is published in the "api.base.url" system property; the @After hook removes the
 * property and stops the server. The test expects that requesting a code and then validating it
 * makes the session active and stores the returned user and device id, and that reset clears both
 * again.
 */
package com.instabug.library

import android.app.Application
import android.content.Context
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer

@RunWith(RobolectricTestRunner::class)
class DefaultAuthenticationHelperTest {
    /**
     * The property is set while the field initializes, so it is already in place when the test
     * body builds Retrofit from ApiBaseUrl.get().
     */
    private val server = ApiStandInServer().also { System.setProperty("api.base.url", it.baseUrl()) }

    @After
    fun stop() {
        // System properties are global to the JVM, so the URL is cleared before the server goes
        // away and a later test cannot read this instance's address.
        System.clearProperty("api.base.url")
        server.stop()
    }

    /**
     * Every wrapper method is empty, so the helper can be built and driven without any
     * bug-reporting side effect.
     */
    private object NoBugReporting : InstabugWrapper {
        override fun show() {}
        override fun login() {}
        override fun setup(application: Application) {}
        override fun logout() {}
        override fun sendEvent(event: String, millis: Long?) {}
    }

    @Test
    fun signOnChecksTheDeviceInAndLogoutEndsTheSession() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The test WorkManager must be initialized before WorkManager.getInstance(app) is called
        // when the UserRepository is built below.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // This one AuthProvider, backed by the "auth" preferences, goes both to the interceptor
        // and to AuthenticationRepository, so both use the same token store.
        val tokens = AuthProvider(app.getSharedPreferences("auth", Context.MODE_PRIVATE))
        val retrofit = Retrofit.Builder().baseUrl(ApiBaseUrl.get())
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokens)).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val helpers = CoroutineHelper()
        val liveData = DefaultLiveDataFactory()
        val preferences = PreferencesManager(app, Named { "test" }, GsonParser(Gson()))
        val userService = retrofit.create(UserService::class.java)
        val users = UserRepository(UserDataUploader(userService, helpers, androidx.work.WorkManager.getInstance(app)),
            preferences, userService, helpers, liveData)
        val devices = DeviceRepository(preferences, retrofit.create(DeviceApi::class.java), liveData)
        val helper = DefaultAuthenticationHelper(ImeiHelper(DeviceInfo2(app)), ModelHelper(),
            AuthenticationRepository(retrofit.create(AuthenticationApi::class.java), helpers, tokens), users, preferences,
            devices, VehicleRepository(retrofit.create(VehicleApi::class.java), helpers, liveData), OwnVehicleRepository(),
            PlantRepository(CompanyRepository(retrofit.create(CompanyService::class.java), helpers, liveData), retrofit.create(CartData::class.java), helpers, liveData),
            ha0(), FirebaseUpdateHelper(), FirebaseCrashlytics.getInstance(), helpers, NoBugReporting, DefaultWhatfixWrapper(app))
        val session = SessionModule.provideSessionSource(helper)

        // Before any sign-on the session must report itself inactive.
        assertFalse(session.isActive())
        // Only the last emission of the flow is checked, since earlier ones may be loading states.
        assertTrue(session.fetchWithParams(DeviceValidation("+49", "1701234567")).toList().last() is ResourceSuccess)
        // The token is looked up under the country code and number joined: "+49" plus "1701234567"
        // gives "+491701234567".
        val checkedIn = session.fetchItems(DeviceValidation("+49", "1701234567", server.textedToken("+491701234567"))).toList().last()
        // Idling the main looper lets posted LiveData updates land before the user is read back.
        ShadowLooper.idleMainLooper()

        assertTrue(session.isActive())
        val user = users.getUserLiveData().value!!
        assertEquals(checkedIn.data.user!!.userId, user.userId)
        assertEquals(checkedIn.data.deviceId, devices.getDeviceId())
        assertNotNull(devices.getDeviceId())

        // After reset the looper is idled again, so the cleared user LiveData value is visible
        // before the checks.
        session.reset()
        ShadowLooper.idleMainLooper()
        assertFalse(session.isActive())
        assertNull(users.getUserLiveData().value)
        assertNull(devices.getDeviceId())
    }
}
