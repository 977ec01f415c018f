package com.eltara.k.customer.report

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.eltara.k.customer.app.DeviceNetwork
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.standalone.R
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer

/** The reports screen, opened from the current orders drawer: the poured volume of the period's orders. */
@RunWith(RobolectricTestRunner::class)
class ReportFromDrawerTest {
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
    fun showsThePeriodsPouredVolume() {
        val orders = SignedIn.currentOrders(server) { phone ->
            server.addOrder(phone, JsonParser().parse(
                """{"order_reference":"R-1","order_items":[{"id":"i1","quantity":"8","poured_quantity":"7.5"}]}""").asJsonObject)
            server.addOrder(phone, JsonParser().parse(
                """{"order_reference":"R-0","created_at":"2001-01-01T00:00:00Z","order_items":[{"id":"i0","quantity":"3","poured_quantity":"3"}]}""").asJsonObject)
        }
        orders.findViewById<View>(R.id.menuItemReport)!!.performClick()
        val report = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        DeviceNetwork.connect(report)
        val volume = { report.findViewById<TextView>(R.id.pouredVolumeValue)?.text?.toString().orEmpty() }
        val end = System.currentTimeMillis() + 10_000
        while (volume().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("7.50 yd³", volume())
    }
}
