/*
 * Checks that AnnouncementRepository lists only the signed-in user's announcements and leaves out
 * the dismissed ones. The test signs a device in through AuthenticationRepository with the same
 * AuthProvider that the Retrofit client's AuthInterceptor is built on, and the announcement calls
 * then use that client. Announcements are added on a local test server for two numbers; only the
 * signed-in number's are expected. Dismissals go into an in-memory AnnouncementDao subclass whose
 * list grows with each insert.
 */
package com.instabug.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer

@RunWith(RobolectricTestRunner::class)
class AnnouncementRepositoryTest {
    /**
     * The property is set while the field is initialised, so before the test body reads
     * ApiBaseUrl.get(). stop() clears it after each test.
     */
    private val server = ApiStandInServer().also { System.setProperty("api.base.url", it.baseUrl()) }

    @After
    fun stop() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    /** The dismissed-announcements table (HistoryDatabase is not in the build yet). */
    private val dismissed = object : AnnouncementDao() {
        // Starts as an empty list, so the !! in insertAll always finds a list to append to.
        // observeAll hands back this same LiveData.
        val rows = MutableLiveData<List<Announcement>>(emptyList())
        override fun observeAll() = rows
        override suspend fun insertAll(announcements: List<Announcement>) { rows.value = rows.value!! + announcements }
    }

    @Test
    fun theUsersAnnouncementsAreShownUntilDismissed() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val tokens = AuthProvider(app.getSharedPreferences("auth", Context.MODE_PRIVATE))
        val retrofit = Retrofit.Builder().baseUrl(ApiBaseUrl.get())
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokens)).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val auth = AuthenticationRepository(retrofit.create(AuthenticationApi::class.java), CoroutineHelper(), tokens)
        // The code that validateDevice sends is the one the server's textedToken returns for the
        // joined number "+491701234567". Each flow is collected to the end with toList, so sign-in
        // is complete before announcements are added.
        auth.verifyDevice(DeviceValidation("+49", "1701234567")).toList()
        auth.validateDevice(DeviceValidation("+49", "1701234567", server.textedToken("+491701234567"))).toList()
        server.addAnnouncement("+491701234567", Gson().fromJson("""{"id":"a1","title":"Plant closed"}""", JsonObject::class.java))
        server.addAnnouncement("+491701234567", Gson().fromJson("""{"id":"a2","title":"New mix"}""", JsonObject::class.java))
        server.addAnnouncement("+491709999999", Gson().fromJson("""{"id":"x1","title":"Not for this user"}""", JsonObject::class.java))
        val repository = AnnouncementRepository(retrofit.create(AnnouncementsApi::class.java), CoroutineHelper(), dismissed, DefaultLiveDataFactory())

        assertEquals(listOf("a1" to "Plant closed", "a2" to "New mix"), repository.fetchCustomerAnnouncements().data.map { it.id to it.title })
        // Dismissing a1 stores it in the dismissed list, so the forced refresh that follows
        // returns only a2, while the announcement x1 for the other number never appears.
        repository.removeSpotlightMessages("a1")
        assertEquals(listOf("a2"), repository.fetchCustomerAnnouncements(forceRefresh = true).data.map { it.id })
        // A new announcement while the list is observed (the current orders' spotlight cards): the forced refresh lists it.
        repository.announcements.observeForever {}
        server.addAnnouncement("+491701234567", Gson().fromJson("""{"id":"a3","title":"Late deliveries"}""", JsonObject::class.java))
        assertEquals(listOf("a2", "a3"), repository.fetchCustomerAnnouncements(forceRefresh = true).data.map { it.id })
    }
}
