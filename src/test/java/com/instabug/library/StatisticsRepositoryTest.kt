package com.instabug.library

import android.content.Context
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer

/** The user's order and message counts from the REST stand-in, through the app's StatisticsRepository. */
@RunWith(RobolectricTestRunner::class)
class StatisticsRepositoryTest {
    private val server = ApiStandInServer()

    @After
    fun stop() = server.stop()

    private fun retrofit(client: OkHttpClient) = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build()

    @Test
    fun countsTheUsersOpenOrdersAndTheirMessages() = runBlocking {
        val tokens = AuthProvider(RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE))
        val auth = AuthenticationRepository(retrofit(OkHttpClient()).create(AuthenticationApi::class.java), CoroutineHelper(), tokens)
        auth.verifyDevice(DeviceValidation("+49", "1701234567")).toList()
        auth.validateDevice(DeviceValidation("+49", "1701234567", server.textedToken("+491701234567"))).toList()
        server.addOrder("+491701234567", JsonParser().parse("""{"messages":[{"text":"late"},{"text":"ok"}]}""").asJsonObject)
        server.addOrder("+491701234567", JsonParser().parse("""{}""").asJsonObject)
        server.addOrder("+491701234567", JsonParser().parse("""{"is_open":false,"messages":[{"text":"done"}]}""").asJsonObject)
        val api = retrofit(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + tokens.getBearerToken()).build())
        }.build())

        val repository = StatisticsRepository(api.create(StatisticsService::class.java), CoroutineHelper(), DefaultLiveDataFactory())
        val result = repository.fetchStatistics(true)

        assertEquals(StatisticsData(MessageStatistics(2), OrderStatistics(2)), result.dataOrNull())
    }

    @Test
    fun anUnauthenticatedCallEndsInAnError() = runBlocking {
        val repository = StatisticsRepository(retrofit(OkHttpClient()).create(StatisticsService::class.java),
            CoroutineHelper(), DefaultLiveDataFactory())
        assertTrue(repository.fetchStatistics().errorOrNull() is HttpError)
    }
}
