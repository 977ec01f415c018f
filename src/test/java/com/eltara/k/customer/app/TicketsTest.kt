/*
 * Tests the ticket pages of one order under Robolectric. Each test signs in through SignedIn and
 * seeds two vehicles, one order and two payloads from the access callback, then opens
 * PayloadDetailsActivity on that order. The application class installs WorkManager's test driver,
 * so queued uploads run only when a test releases them. settle polls a condition between
 * main-looper idles. texts and timelines walk the view tree, and the results are checked against
 * the seeded values or the server's stored data.
 */
package com.eltara.k.customer.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity
import com.eltara.app.common.payload.ui.timeline.Timeline
import com.eltara.app.common.payload.ui.timeline.TimelineItemType
import com.eltara.k.customer.share.type.ShareTypeBottomSheetDialogFragment
import com.eltara.k.customer.standalone.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.instabug.library.TicketIds
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ApiStandInServer

/** Delivery tickets: an order's tickets, opened as the order details open them (PayloadDetailsActivity, TICKET_IDS). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TicketsTest.TestWorkApp::class)
class TicketsTest {
    /** The app with WorkManager's test driver (its in-process scheduler leaves work queued under Robolectric). */
    class TestWorkApp : CustomerApplication() {
        override fun onCreate() {
            // Runs before super.onCreate, so the test WorkManager exists before the app's own
            // start-up code runs.
            WorkManagerTestInitHelper.initializeTestWorkManager(this, workManagerConfiguration)
            super.onCreate()
        }
    }

    companion object {
        /**
         * Reading it before startServer has run throws UninitializedPropertyAccessException.
         */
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
     * Assigned inside the access callback of openTickets; the later lookups at the server use it.
     */
    private lateinit var orderId: String

    /** Signs in with an order of two trucks at the stand-in (the first with a truck number), then opens the order's tickets. */
    private fun openTickets(): PayloadDetailsActivity {
        // The callback runs after the token is requested and before sign-on, so the order and
        // payloads exist when the signed-in screens load.
        SignedIn.currentOrders(server) { phone ->
            server.addVehicle(JsonObject().apply { addProperty("id", "TRUCK-11"); addProperty("truck_number", "411") })
            server.addVehicle(JsonObject().apply { addProperty("id", "TRUCK-12") })
            orderId = server.addOrder(phone, JsonObject().apply { addProperty("order_reference", "ORD-7") })["id"].asString
            // Each Triple destructures into a ticket, a vehicle and a quantity, such as T-101 on
            // TRUCK-12 with 6.5.
            for ((ticket, truck, volume) in listOf(Triple("T-100", "TRUCK-11", "8.0"), Triple("T-101", "TRUCK-12", "6.5"))) {
                server.addPayload(phone, orderId, JsonObject().apply {
                    addProperty("ticket_reference", ticket)
                    addProperty("vehicle_id", truck)
                    addProperty("quantity", volume)
                    addProperty("status", "DELIVERING")
                    // Only T-100 gets batch results, water content and events. The SSD weights and
                    // timeline tests read these from the first page.
                    if (ticket == "T-100") {
                        add("batch_results", Gson().fromJson("""[{"external_id":"b1","material":"Cement","design_qty":"300","design_qty_uom":"kg",
                            "batched_qty":"302","batched_qty_uom":"kg","variation":"0.7"},{"external_id":"b2","material":"Sand","batched_qty":"810",
                            "batched_qty_uom":"kg","variation":"-1.2"}]""", JsonArray::class.java))
                        add("water_content", Gson().fromJson("""{"ratio":"0.45","volume":"140","volume_uom":"l"}""", JsonObject::class.java))
                        add("payload_event", Gson().fromJson("""{"batchStartTime":"2026-12-14T08:00:00Z","departureTime":"2026-12-14T08:20:00Z"}""",
                            JsonObject::class.java))
                    }
                })
            }
        }
        // The extra carries the order id with the second TicketIds value null. The pager then
        // shows both payloads of the order, as the first test expects.
        val intent = Intent().putExtra("TICKET_IDS", TicketIds(orderId, null))
        return Robolectric.buildActivity(PayloadDetailsActivity::class.java, intent).setup().get()
    }

    /**
     * Polls for up to 100 × 50 ms ≈ 5 s, returning as soon as until() holds. It never fails on
     * timeout; the assertions that follow report the failure.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    /**
     * Unlike StartAppTest's collectTexts, this ignores visibility and keeps empty texts; callers
     * filter empties where the row shape matters.
     */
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
        // Waits for both pages and for the first page's text, because the adapter can report two
        // items before the page is drawn.
        settle { pager.adapter?.itemCount == 2 && "T-100" in tickets.texts() }
        assertEquals(2, pager.adapter!!.itemCount)
        // "411" comes from TRUCK-11's truck_number and "8.0" from T-100's quantity.
        assertTrue(tickets.texts().containsAll(listOf("T-100", "Truck number", "411", "8.0")))
        // With smoothScroll false, the page switch has no animation that the looper idles would
        // need to run.
        pager.setCurrentItem(1, false)
        settle { "T-101" in tickets.texts() }
        assertTrue(tickets.texts().containsAll(listOf("T-101", "6.5")))
        // The ticket pages are fragments in the child managers of the activity's fragments. The
        // page is chosen by the ticket text it shows.
        val second = tickets.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.mapNotNull { it.view }
            .first { "T-101" in texts(it) }
        // TRUCK-12 was seeded without a truck_number, so its page must not show the label.
        assertFalse("Truck number" in texts(second))
    }

    @Test
    fun aTicketPagesTicketHeaderAndFooterSpanItsList() {
        val tickets = openTickets()
        settle { "T-100" in tickets.texts() }
        val page = tickets.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.mapNotNull { it.view }
            .first { "T-100" in texts(it) }
        val list = page.findViewById<View>(R.id.payloadItems1)!!
        // The list has zero width until a layout pass has run.
        settle { list.width > 0 }
        assertTrue(list.width > 0)
        for (id in listOf(R.id.ticketView, R.id.ticketHeader, R.id.ticketFooter)) {
            val view = page.findViewById<View>(id)!!
            // Each of the three views must share both its left and its right edge with the list.
            assertEquals(listOf(list.left, list.right), listOf(view.left, view.right))
        }
    }

    @Test
    fun aCommentOnATicketIsShownAndReachesTheStandIn() {
        val tickets = openTickets()
        val input = { tickets.findViewById<EditText>(R.id.newCommentInput) }
        settle { input() != null }
        input()!!.setText("Pump on the north side")
        tickets.findViewById<View>(R.id.sendComment)!!.performClick()
        settle { "Pump on the north side" in tickets.texts() }
        assertTrue("Pump on the north side" in tickets.texts())
        // The server assigns payload ids, so T-100's id is read back from its stored payloads.
        val payloadId = server.payloadsOfOrder(orderId).first { it["ticket_reference"].asString == "T-100" }["id"].asString
        val work = WorkManager.getInstance(tickets)
        // single() fails unless exactly one work item carries the upload tag for this payload.
        val upload = work.getWorkInfosByTag("PAYLOAD_DATA_UPLOAD_TAG_$payloadId").get().single()
        // Work held back by its constraints under the test driver runs only once they are marked
        // as met.
        WorkManagerTestInitHelper.getTestDriver(tickets)!!.setAllConstraintsMet(upload.id)
        settle { work.getWorkInfoById(upload.id).get()!!.state == WorkInfo.State.SUCCEEDED }
        // toString gives the JSON form of the stored comments. It is passed as the assertion
        // message, so a failure shows what arrived.
        val sent = server.payloadsOfOrder(orderId).first { it["id"].asString == payloadId }["customer_comments"].toString()
        assertTrue(sent, "Pump on the north side" in sent)
    }

    @Test
    fun aTicketsSsdWeightsShowItsBatchResultsAndWaterContentAsNumberedRows() {
        val tickets = openTickets()
        settle { tickets.findViewById<View>(R.id.ssdWeights) != null && "T-100" in tickets.texts() }
        tickets.findViewById<View>(R.id.ssdWeights)!!.performClick()
        val table = { tickets.findViewById<RecyclerView>(R.id.batchData) }
        settle { (table()?.adapter?.itemCount ?: 0) > 0 && "Cement" in tickets.texts() }
        // Each on-screen row becomes its non-empty texts. Numbering runs on across both sections,
        // so the water rows are 3 and 4. Cement's "302 kg" joins batched_qty with its unit.
        val rows = (0 until table()!!.childCount).map { texts(table()!!.getChildAt(it)).filter(String::isNotEmpty) }
        assertEquals(listOf(listOf("Material", "Batched", "Percent variation"), listOf("1.", "Cement", "302 kg", "0.7%"),
            listOf("2.", "Sand", "810 kg", "-1.2%"), listOf("Water content", "Batched", "To add"), listOf("3.", "Wc ratio", "0.45"),
            listOf("4.", "Water volume")), rows)
    }

    @Test
    fun eachSsdWeightsColumnIsAsWideAsItsWidestTextWithItsPadding() {
        val tickets = openTickets()
        settle { tickets.findViewById<View>(R.id.ssdWeights) != null && "T-100" in tickets.texts() }
        tickets.findViewById<View>(R.id.ssdWeights)!!.performClick()
        val table = { tickets.findViewById<RecyclerView>(R.id.batchData) }
        settle { (table()?.adapter?.itemCount ?: 0) > 0 && "Water volume" in tickets.texts() }
        // 16 dp in pixels; at density 1.0 this is 16 px, and at 2.0 it is 32 px.
        val padding = 16 * tickets.resources.displayMetrics.density
        val cells = (0 until table()!!.childCount).flatMap { row ->
            (table()!!.getChildAt(row) as ViewGroup).let { cells -> (0 until cells.childCount).map { cells.getChildAt(it) as TextView } }
        }
        // MATCH_PARENT and WRAP_CONTENT are negative constants, so any cell without a fixed pixel
        // width also counts as cut.
        val cut = cells.filter { it.paint.measureText(it.text.toString()) + padding > it.layoutParams.width }.map { it.text.toString() }
        assertEquals(emptyList<String>(), cut)
    }

    @Test
    fun sharingATicketHandsTheStandInsLinkToTheChooserAndItsQrCodeDecodesBackToIt() {
        val tickets = openTickets()
        settle { "T-100" in tickets.texts() }
        shadowOf(tickets).clickMenuItem(R.id.actionShare)
        val sheet = { tickets.supportFragmentManager.fragments.filterIsInstance<ShareTypeBottomSheetDialogFragment>().firstOrNull()?.view }
        settle { sheet() != null }
        sheet()!!.findViewById<View>(R.id.shareQrCode)!!.performClick()
        val qrCode = sheet()!!.findViewById<ImageView>(R.id.qrCode)!!
        settle { qrCode.drawable != null }
        val bitmap: Bitmap = (qrCode.drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with stride equal to the width, the layout
        // RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // PURE_BARCODE tells the reader the image holds only an unrotated code, so it skips
        // searching for finder patterns.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)).text

        sheet()!!.findViewById<View>(R.id.shareLink)!!.performClick()
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity below still
        // returns it.
        settle { shadowOf(tickets).peekNextStartedActivity() != null }
        val chooser = shadowOf(tickets).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT. The link is taken from the last line
        // of its text.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val payloadId = server.payloadsOfOrder(orderId).first { it["ticket_reference"].asString == "T-100" }["id"].asString
        // The base URL and download path are stripped to get the report key. If the prefix is
        // absent, removePrefix returns the link unchanged.
        val reportOf = { link: String ->
            server.report(link.removePrefix(server.baseUrl() + "v1/report/download/"))!!["payload_report_form"].asJsonObject["payload_id"].asString
        }
        assertEquals(payloadId, reportOf(text.lines().last()))
        assertEquals(payloadId, reportOf(decoded))
    }

    private fun timelines(view: View): List<Timeline> = when (view) {
        is Timeline -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { timelines(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTicketsDeliveryTimelineShowsItsReachedStagesWithTheirTimes() {
        val tickets = openTickets()
        settle { timelines(tickets.window.decorView).size >= 5 }
        // Each timeline's parent row supplies its stage label as the first text and its time as
        // the second.
        val rows = timelines(tickets.window.decorView).take(5).map { Triple(texts(it.parent as View)[0], texts(it.parent as View)[1], it.itemType) }
        // Formats in the default zone as HH:mm, so the expected times match however the test
        // machine's zone is set.
        val at = { iso: String -> org.threeten.bp.OffsetDateTime.parse(iso).atZoneSameInstant(org.threeten.bp.ZoneId.systemDefault())
            .format(org.threeten.bp.format.DateTimeFormatter.ofPattern("HH:mm")) }
        // Only the batch start and departure times were seeded, so the three later stages show
        // "--:--" with empty item types.
        assertEquals(listOf(Triple("Start load", at("2026-12-14T08:00:00Z"), TimelineItemType.START_FULL),
            Triple("En route", at("2026-12-14T08:20:00Z"), TimelineItemType.MIDDLE_REACHED), Triple("On site", "--:--", TimelineItemType.MIDDLE_EMPTY),
            Triple("Begin pouring", "--:--", TimelineItemType.MIDDLE_EMPTY), Triple("Washing", "--:--", TimelineItemType.END_EMPTY)), rows)
    }
}
