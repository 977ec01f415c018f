/*
 * Exercises CustomerFirebaseMessagingService directly. Each test builds the service with
 * Robolectric and calls onMessageReceived with a RemoteMessage whose data map carries the type,
 * order and site ids, and the body. The posted notification is read from the shadow
 * NotificationManager. The stored copy comes from the app's NotificationRepository, reached
 * through reflection on the DaggerAppComponent. To see which screen a tap opens, the
 * notification's content intent is replayed into StartActivity. Waits reuse
 * SocketUpdateTest.until.
 */
package com.eltara.k.customer.notifications

import android.app.NotificationManager
import android.content.Intent
import com.eltara.k.customer.app.CustomerApplication
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.app.ui.StartActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.instabug.library.DaggerAppComponent
import com.instabug.library.NotificationRepository
import com.instabug.library.OrderState
import kotlinx.coroutines.runBlocking
import javax.inject.Provider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer

/** A push for an order (handed to the app's messaging service as the push host would) shows a notification, is stored, and the tap opens that order. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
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
     * The repository is reached by reading the notificationRepositoryProvider field of a component
     * built by createComponent(). This depends on DaggerAppComponent keeping a field of exactly
     * that name.
     */
    private fun notificationRepository(app: android.app.Application) =
        (DaggerAppComponent::class.java.getDeclaredField("notificationRepositoryProvider").apply { isAccessible = true }
            .get((app as CustomerApplication).createComponent()) as Provider<*>).get() as NotificationRepository

    @Test
    fun aPushForAnOrderShowsANotificationWhoseTapOpensThatOrder() {
        lateinit var id: String
        // The server assigns the order's id, which is read back so the push can name a real order.
        SignedIn.currentOrders(server) { id = server.addOrder(it, JsonObject().apply { addProperty("order_reference", "ORD-9") })["id"].asString }
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(CustomerFirebaseMessagingService::class.java).create().get()
        // non_translatable_body is the text expected as the notification's content.
        service.onMessageReceived(RemoteMessage.Builder("customer@push").setData(mapOf("type" to "new_order", "order_id" to id,
            "site_id" to "site-1", "order_no" to "#1042", "non_translatable_body" to "Your order is confirmed")).build())
        // single() fails if the push posted no notification or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your order is confirmed", shadowOf(notification).contentText)
        val stored = notificationRepository(app)
        // The stored row may appear later, so the query is polled; runBlocking is used because the
        // DAO call is a suspend function.
        assertTrue(SocketUpdateTest.until { runBlocking { stored.inAppNotificationDao.getByOrderId(id) }.any { it.siteId == "site-1" } })

        // savedIntent is the intent wrapped in the content PendingIntent, replayed here as if the
        // notification were tapped.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val start = Robolectric.buildActivity(StartActivity::class.java, tap).setup().get()
        // StartActivity finishes once it has handed the tap on.
        assertTrue(SocketUpdateTest.until { start.isFinishing })
        // Every intent the app started is drained in order, so the details screen is found
        // wherever it sits in the sequence.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val details = opened.single { it.component?.className == "com.eltara.k.customer.orders.details.ui.OrderDetailsActivity" }
        assertEquals(id, details.getStringExtra("EXTRA_ORDER_ID"))
    }

    @Test
    fun aPushsOrderStatusIsStoredWithItsNotificationOnATurkishDevice() {
        lateinit var id: String
        SignedIn.currentOrders(server) { id = server.addOrder(it, JsonObject().apply { addProperty("order_reference", "ORD-11") })["id"].asString }
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(CustomerFirebaseMessagingService::class.java).create().get()
        // The Turkish default locale is set only around the call and is always restored in
        // finally, so later tests keep the original locale. Under Turkish rules, the case mapping
        // of "i" differs from English.
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale("tr", "TR"))
        try {
            service.onMessageReceived(RemoteMessage.Builder("customer@push").setData(mapOf("type" to "new_order", "order_id" to id,
                "site_id" to "site-1", "order_status" to "confirmed", "non_translatable_body" to "Your order is confirmed")).build())
        } finally {
            java.util.Locale.setDefault(locale)
        }
        val stored = notificationRepository(app)
        // The test first waits for any stored row, then requires exactly one whose status is
        // CONFIRMED, coming from the lowercase "confirmed".
        assertTrue(SocketUpdateTest.until { runBlocking { stored.inAppNotificationDao.getByOrderId(id) }.isNotEmpty() })
        assertEquals(listOf(OrderState.CONFIRMED), runBlocking { stored.inAppNotificationDao.getByOrderId(id) }.map { it.orderStatus })
    }

    @Test
    fun aChatMessageWhileItsChatIsClosedRingsTheAppsDispatchSound() {
        lateinit var id: String
        SignedIn.currentOrders(server) {
            id = server.addOrder(it, JsonObject().apply { addProperty("order_reference", "ORD-10") })["id"].asString
            // The distinctive dispatch sound is turned on in the user's server preferences during
            // sign-in, before the push arrives.
            server.setPreferences(it, com.google.gson.Gson().fromJson("""{"notification_settings":{"distinctive_sound_dispatch_messages":true,
                "listed_orders":{"truck_delivery":{}},"unlisted_orders":{"truck_delivery":{}}}}""", JsonObject::class.java))
        }
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(CustomerFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("customer@push").setData(mapOf("type" to "new_chat_message", "order_id" to id,
            "site_id" to "site-1", "non_translatable_body" to "The truck is 10 minutes late")).build())
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // The channel is looked up from the posted notification's channel id, because the sound is
        // a property of the channel.
        val channel = notifications.getNotificationChannel(shadowOf(notifications).allNotifications.single().channelId)
        assertEquals("rsm_chat_important", channel.id)
        assertEquals("android.resource://${app.packageName}/2131886081", channel.sound.toString())
        // Opening the same id as a raw resource throws if the app has no such resource, so the
        // channel's sound must name a real file.
        app.resources.openRawResource(2131886081).close()
    }
}
