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

/** An order update queued while offline (in an earlier run) is uploaded by the start's worker once the device is online. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OfflineUpdateUploadTest.DeviceWithQueuedUpdate::class)
class OfflineUpdateUploadTest {
    /** The app on a device that kept an answer changed offline for the order "ord-1"; WorkManager is its test one. */
    class DeviceWithQueuedUpdate : CustomerApplication() {
        override fun onCreate() {
            val answer = ItemData().apply { id = "q1"; default_value = "yes"; is_active = true }
            PreferencesManager(this, Named { packageName }, GsonParser(Gson()))
                .putPreference(Defaults.ORDERS, OrderMap().apply { put("ord-1", OrderRecord(listOf(answer), null, null)) })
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
        lateinit var order: JsonObject
        SignedIn.currentOrders(server) {
            order = server.addOrder(it, Gson().fromJson("""{"id":"ord-1","order_reference":"R-1","status":"requested",
                "risk_assessment_questions":[{"id":"q1","default_value":"no","is_active":true}]}""", JsonObject::class.java))
        }
        val app = RuntimeEnvironment.getApplication()
        val work = WorkManager.getInstance(app).getWorkInfosByTag("ord-1").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        assertTrue(SocketUpdateTest.until { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.SUCCEEDED })
        assertEquals("yes", order.getAsJsonArray("risk_assessment_questions")[0].asJsonObject["default_value"].asString)
    }
}
