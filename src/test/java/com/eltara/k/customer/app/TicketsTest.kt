package com.eltara.k.customer.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity
import com.eltara.k.customer.standalone.R
import com.google.gson.JsonObject
import com.instabug.library.TicketIds
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer

/** Delivery tickets: an order's tickets, opened as the order details open them (PayloadDetailsActivity, TICKET_IDS). */
@RunWith(RobolectricTestRunner::class)
class TicketsTest {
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

    private lateinit var orderId: String

    /** Signs in with an order of two trucks at the stand-in, then opens the order's tickets. */
    private fun openTickets(): PayloadDetailsActivity {
        SignedIn.currentOrders(server) { phone ->
            orderId = server.addOrder(phone, JsonObject().apply { addProperty("order_reference", "ORD-7") })["id"].asString
            for ((ticket, truck, volume) in listOf(Triple("T-100", "TRUCK-11", "8.0"), Triple("T-101", "TRUCK-12", "6.5"))) {
                server.addPayload(phone, orderId, JsonObject().apply {
                    addProperty("ticket_reference", ticket)
                    addProperty("vehicle_id", truck)
                    addProperty("quantity", volume)
                    addProperty("status", "DELIVERING")
                })
            }
        }
        val intent = Intent().putExtra("TICKET_IDS", TicketIds(orderId, null))
        return Robolectric.buildActivity(PayloadDetailsActivity::class.java, intent).setup().get()
    }

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.texts() = texts(window.decorView)

    @Test
    fun anOrderWithTwoTrucksShowsTwoTicketPagesWithTheirValues() {
        val tickets = openTickets()
        val pager = tickets.findViewById<ViewPager2>(R.id.payloadDetailViewPager)!!
        settle { pager.adapter?.itemCount == 2 && "T-100" in tickets.texts() }
        assertEquals(2, pager.adapter!!.itemCount)
        assertTrue(tickets.texts().containsAll(listOf("T-100", "TRUCK-11", "8.0")))
        pager.setCurrentItem(1, false)
        settle { "T-101" in tickets.texts() }
        assertTrue(tickets.texts().containsAll(listOf("T-101", "TRUCK-12", "6.5")))
    }

    @Test
    fun aCommentOnATicketIsKeptWithItShownAndQueuedForUpload() {
        val tickets = openTickets()
        val input = { tickets.findViewById<EditText>(R.id.newCommentInput) }
        settle { input() != null }
        input()!!.setText("Pump on the north side")
        tickets.findViewById<View>(R.id.sendComment)!!.performClick()
        settle { "Pump on the north side" in tickets.texts() }
        assertTrue("Pump on the north side" in tickets.texts())
        val payloadId = server.payloadsOfOrder(orderId).first { it["ticket_reference"].asString == "T-100" }["id"].asString
        val upload = WorkManager.getInstance(tickets).getWorkInfosByTag("PAYLOAD_DATA_UPLOAD_TAG_$payloadId").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, upload.state)
    }
}
