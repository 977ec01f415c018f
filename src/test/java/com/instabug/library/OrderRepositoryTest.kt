/*
 * Exercises OrderRepository, wired by hand as the app's graph is, against a local ApiStandInServer
 * created for each test instance. Each test calls signedInRepository, which signs the device on
 * and builds a Retrofit instance whose interceptor adds the bearer token. One test creates an
 * order and finds it among the open orders. The other queues a changed answer under
 * Defaults.ORDERS, expects it to replace the server's answer when orders are fetched, uploads it
 * with updateOrder, drops it from the cache and sees the server return it.
 */
package com.instabug.library

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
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
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.ApiStandInServer

@RunWith(RobolectricTestRunner::class)
class OrderRepositoryTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own server.
     */
    private val server = ApiStandInServer()

    @After
    fun stop() = server.stop()

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesManager(app, Named { "test" }, GsonParser(Gson()))
    /**
     * These field values are shared with the repository that signedInRepository builds, so entries
     * the test writes to preferences are the ones the mapper and update dependencies read.
     */
    private val updateCache = OrderRepository2(preferences)

    @Test
    fun aPlacedOrderIsListedWithTheCurrentOrders() = runBlocking {
        val repository = signedInRepository()
        val order = OrderApiObject(order_reference = "R-9", status = "requested")
        val placed = repository.createOrder(order)
        // The placed result arrives through a posted LiveData value, and the loop idles the main
        // looper until it appears, with no time limit.
        while (placed.value == null) ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
        // single() requires exactly one open order, the one just created.
        val current = repository.fetchOrders(search = "", isOpen = true).data.single()
        assertEquals(placed.value!!.data.id to "R-9", current.id to current.reference)
    }

    @Test
    fun currentOrdersCarryTheQueuedUpdateUntilItIsUploaded() = runBlocking {
        val repository = signedInRepository()
        val open = server.addOrder("+491701234567", json("""{"order_reference":"R-1","status":"requested",
            "risk_assessment_questions":[{"id":"q1","default_value":"no","is_active":true}]}"""))
        // The closed R-2 is left out of the open list, and this keeps single() below valid.
        server.addOrder("+491701234567", json("""{"order_reference":"R-2","is_open":false}"""))
        // an answer changed on this device, queued for upload
        val answer = ItemData().apply { id = "q1"; default_value = "yes"; is_active = true }
        // The queued record is keyed by the server id of R-1 and holds the changed answer, with no
        // item updates and no status.
        preferences.putPreference(Defaults.ORDERS, OrderMap().apply { put(open["id"].asString, OrderRecord(listOf(answer), null, null)) })

        val current = repository.fetchOrders(search = "", isOpen = true).data.single()
        assertEquals("R-1" to OrderState.REQUESTED, current.reference to current.status)
        // The fetched order carries the local "yes" answer, not the server's "no".
        assertEquals(listOf(ItemWrapper(answer)), current.riskAssessmentQuestions)

        // The !! requires the queued entry to still be in the cache at upload time.
        val updated = repository.updateOrder(current.id, updateCache.getOrder(current.id)!!).data
        assertEquals(OrderUpdateStatus.ORDER_UPDATED, updated.status)
        // Once the entry is removed, the next fetch can only return "yes" if the upload changed
        // the server's copy.
        updateCache.removeOrder(current.id)
        assertEquals("yes", repository.fetchOrders(search = "", isOpen = true).data.single().riskAssessmentQuestions.single().defaultValue)
    }

    private suspend fun signedInRepository(): OrderRepository {
        val tokens = AuthProvider(app.getSharedPreferences("auth", Context.MODE_PRIVATE))
        val auth = AuthenticationRepository(retrofit(OkHttpClient()).create(AuthenticationApi::class.java), CoroutineHelper(), tokens)
        auth.verifyDevice(DeviceValidation("+49", "1701234567")).toList()
        auth.validateDevice(DeviceValidation("+49", "1701234567", server.textedToken("+491701234567"))).toList()
        // The interceptor reads the token on every request, so each call uses the token saved
        // during validation.
        val api = retrofit(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + tokens.getBearerToken()).build())
        }.build())

        // the app's graph, as DaggerAppComponent builds it
        val helper = CoroutineHelper()
        val liveData = DefaultLiveDataFactory()
        val sites = SiteRepository(CompanyRepository(api.create(CompanyService::class.java), helper, liveData),
            api.create(SiteService::class.java), helper, liveData)
        val products = ProductRepository(api.create(ProductService::class.java), helper, liveData)
        // The test WorkManager must be initialized before WorkManager.getInstance(app) on the next
        // line.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val workManager = WorkManager.getInstance(app)
        val observableOrders = ObservableOrders()
        val payloadCache = PayloadUpdateDiskCache(preferences, helper)
        val payloadStore = ObservablePayloadStore()
        val appHelper = AppHelper(app)
        // updateCache goes both to OrderApiMapper and to OrderUpdateDependencies, so mapping and
        // updating use the same preferences-backed cache.
        return OrderRepository(api.create(OrderService::class.java), OrderApiMapper(sites, products, updateCache),
            OrderUpdateDependencies(updateCache, observableOrders, appHelper, workManager), sites, products,
            PayloadRepository(payloadCache, api.create(PayloadService::class.java), PayloadDataUploader(payloadCache, payloadStore,
                CommentsStateHelper(), PayloadModule.provideNetworkStateHelper(app, helper, liveData), appHelper, workManager),
                helper, payloadStore),
            observableOrders, liveData, ApiErrorHelper(), helper, appHelper)
    }

    private fun json(text: String) = Gson().fromJson(text, JsonObject::class.java)

    /**
     * Uses the server's URL directly, without going through the system property.
     */
    private fun retrofit(client: OkHttpClient) =
        Retrofit.Builder().baseUrl(server.baseUrl()).client(client).addConverterFactory(GsonConverterFactory.create()).build()
}
