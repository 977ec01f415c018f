/*
 * Checks that data stored for later upload is sent once WorkManager's test driver releases the
 * work. The Config swaps in DeviceWithQueuedUpdate, which writes a queued order answer,
 * notification settings and a ticket comment into preferences before CustomerApplication.onCreate
 * runs. It also initializes the test WorkManager, so the app's start finds both. Each test signs
 * in, finds the enqueued work by tag, marks its constraints (and delay) as met, and waits with
 * SocketUpdateTest.until for SUCCEEDED. Only then does it read what the server received.
 */
package com.eltara.k.customer.notifications

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.eltara.k.customer.app.CustomerApplication
import com.eltara.k.customer.app.SignedIn
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.instabug.library.Defaults
import com.instabug.library.GsonParser
import com.instabug.library.ItemData
import com.instabug.library.Named
import com.instabug.library.OrderMap
import com.instabug.library.OrderRecord
import com.instabug.library.PreferencesManager
import com.instabug.library.AccountRole
import com.instabug.library.NotificationSettingsKey
import com.instabug.library.OrderDeliveryFlags
import com.instabug.library.OrderNotificationSettings
import com.instabug.library.PayloadCacheKeys
import com.instabug.library.PayloadComment
import com.instabug.library.PayloadUpdate
import com.instabug.library.ShouldSynchronizeNotificationsKey
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.ApiStandInServer

/**
 * What an earlier run left waiting for the network (an order update, a changed notification setting, a ticket's
 * comment) is uploaded by the start's workers (WorkManager's test driver runs them) once the device is online.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OfflineUpdateUploadTest.DeviceWithQueuedUpdate::class)
class OfflineUpdateUploadTest {
    /**
     * The app on a device that kept an answer changed offline for the order "ord-1", the dispatcher's sound turned
     * off and a comment on the ticket "pl-1"; WorkManager is its test one.
     */
    class DeviceWithQueuedUpdate : CustomerApplication() {
        /**
         * Everything is stored and initialized before super.onCreate(), so the app's own start-up
         * sees the queued data and the test WorkManager.
         */
        override fun onCreate() {
            // The local answer for q1 is "yes", while the server's copy seeded by the first test
            // says "no". A "yes" on the server afterwards can therefore only come from the upload.
            val answer = ItemData().apply { id = "q1"; default_value = "yes"; is_active = true }
            val preferences = PreferencesManager(this, Named { packageName }, GsonParser(Gson()))
            preferences.putPreference(Defaults.ORDERS, OrderMap().apply { put("ord-1", OrderRecord(listOf(answer), null, null)) })
            preferences.put(NotificationSettingsKey, AccountRole(false, OrderNotificationSettings(true, true, true, OrderDeliveryFlags(true, false, true)),
                OrderNotificationSettings(false, false, false, OrderDeliveryFlags(false, false, true))).toApiObject())
            // This marks the stored notification settings as waiting to be synchronized; the
            // settings test depends on this flag being set.
            preferences.put(ShouldSynchronizeNotificationsKey, true)
            // The comment is queued under the payload id pl-1. Both the comment test's work tag
            // and the server payload it checks use this id.
            preferences.putPreference(PayloadCacheKeys.PAYLOADS, hashMapOf("pl-1" to PayloadUpdate(customerComments = listOf(PayloadComment("""{"id":"c1","text":"Ring at the gate"}""")))))
            // The test initializer makes work run only when the test driver releases it, instead
            // of by the real scheduler.
            WorkManagerTestInitHelper.initializeTestWorkManager(this, workManagerConfiguration)
            super.onCreate()
        }
    }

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

    @Test
    fun theQueuedUpdateReachesTheServerOnceOnline() {
        // The object returned by addOrder is read again after the work succeeds; the final
        // assertion relies on it showing the server's stored order.
        lateinit var order: JsonObject
        SignedIn.currentOrders(server) {
            order = server.addOrder(it, Gson().fromJson("""{"id":"ord-1","order_reference":"R-1","status":"requested",
                "risk_assessment_questions":[{"id":"q1","default_value":"no","is_active":true}]}""", JsonObject::class.java))
        }
        val app = RuntimeEnvironment.getApplication()
        // single() requires exactly one work item tagged with the order id.
        val work = WorkManager.getInstance(app).getWorkInfosByTag("ord-1").get().single()
        // The work is still ENQUEUED here because it waits on a constraint, which the driver marks
        // as met on the next line.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        // until gives up after 30 s and returns false, which fails the assertion instead of
        // hanging the test.
        assertTrue(SocketUpdateTest.until { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.SUCCEEDED })
        assertEquals("yes", order.getAsJsonArray("risk_assessment_questions")[0].asJsonObject["default_value"].asString)
    }

    /** Runs the work with this tag as Android would once its delay has passed and the device is online. */
    private fun runWork(tag: String) {
        val app = RuntimeEnvironment.getApplication()
        // Only the entry in the ENQUEUED state is taken, and there must be exactly one.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(tag).get().single { it.state == WorkInfo.State.ENQUEUED }
        // Both the initial delay and the constraints are released, because work with a delay stays
        // enqueued until setInitialDelayMet is called.
        WorkManagerTestInitHelper.getTestDriver(app)!!.apply { setInitialDelayMet(work.id); setAllConstraintsMet(work.id) }
        assertTrue(SocketUpdateTest.until { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.SUCCEEDED })
    }

    @Test
    fun theWaitingSettingReachesTheServerOnceOnline() {
        lateinit var phone: String
        // The server gets no settings from the test; the only source is the preferences written in
        // onCreate.
        SignedIn.currentOrders(server) { phone = it }
        runWork("USER_DATA_UPLOAD_TAG")
        // The queued settings had the dispatch sound off, so false on the server shows the upload
        // took place.
        assertEquals(false, server.userPreferences(phone)!!.getAsJsonObject("notification_settings")["distinctive_sound_dispatch_messages"].asBoolean)
    }

    @Test
    fun theWaitingTicketCommentReachesTheServerOnceOnline() {
        SignedIn.currentOrders(server) {
            // The order and its payload pl-1 are created on the server, so the queued comment has
            // a ticket to land on.
            server.addOrder(it, JsonObject().apply { addProperty("id", "ord-2"); addProperty("order_reference", "R-2"); addProperty("status", "delivering") })
            server.addPayload(it, "ord-2", JsonObject().apply { addProperty("id", "pl-1") })
        }
        // The tag is a fixed prefix followed by the payload id.
        runWork("PAYLOAD_DATA_UPLOAD_TAG_pl-1")
        assertTrue("Ring at the gate" in server.payload("pl-1")["customer_comments"].toString())
    }
}
