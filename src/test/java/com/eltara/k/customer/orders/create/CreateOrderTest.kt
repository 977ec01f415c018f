package com.eltara.k.customer.orders.create

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.calendar.items.CalendarDayTextView
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import com.eltara.k.customer.standalone.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import java.time.Duration
import stubs.server.ApiStandInServer

/** The order form from the current orders' new-order button. */
@RunWith(RobolectricTestRunner::class)
class CreateOrderTest {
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

        private fun site(id: String, name: String, company: String = "c1", companyName: String = "Acme Builders") = Gson().fromJson(
            """{"id": "$id", "name": "$name", "company_id": "$company", "company": {"id": "$company", "name": "$companyName"}}""",
            JsonObject::class.java
        )

        /** The texts an activity shows, once [done] holds for them (network answers come in real time). */
        private fun texts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
            var texts = emptyList<String>()
            for (i in 0 until 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
                texts = mutableListOf<String>().also { collect(activity.window.decorView, it) }
                if (done(texts)) break
                Thread.sleep(30)
            }
            return texts
        }

        private fun collect(view: View, into: MutableList<String>) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotEmpty()) into += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
        }
    }

    @Test
    fun theNewOrderButtonOpensTheFormWhoseJobSiteRowListsTheSitesOfTheUsersCompany() {
        val orders = SignedIn.currentOrders(server) {
            server.addJobSite(it, site("s1", "North Tower"))
            server.addJobSite(it, site("s2", "Harbour Bridge"))
            server.addJobSite(it, site("s3", "Quarry Depot", "c2", "Other Paving"))
        }
        orders.findViewById<View>(R.id.menuNewOrderButton)!!.performClick()
        val intent = shadowOf(orders).nextStartedActivity
        assertEquals(CreateOrderActivity::class.java.name, intent.component!!.className)

        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, intent).setup().get()
        // The form starts on the logistics step; a site is chosen from its job site row.
        texts(form) { "Create order" in it }
        form.findViewById<View>(R.id.chooseJobSiteContainer)!!.performClick()
        val shown = texts(form) { "North Tower" in it }
        // One header for the company, then its sites by name.
        val header = shown.indexOf("Acme Builders")
        assertTrue(shown.toString(), header >= 0)
        assertEquals(listOf("Harbour Bridge", "North Tower"), shown.subList(header + 1, header + 3))
        // Another company's site is not offered.
        assertTrue(shown.toString(), "Quarry Depot" !in shown && "Other Paving" !in shown)
    }

    @Test
    fun aTappedJobSiteBecomesTheOrdersSiteWithItsAddressAndContinueRefusesWhatTheStepMisses() {
        val orders = SignedIn.currentOrders(server) {
            server.addJobSite(it, Gson().fromJson("""{"id": "s4", "name": "Pier Works", "company_id": "c1",
                "company": {"id": "c1", "name": "Acme Builders"}, "require_accounting_reference": true,
                "address": {"line1": "1 Pier Road", "city": "Dover", "zipcode": "CT17"}}""", JsonObject::class.java))
            server.addJobSite(it, site("s5", "Quay Side"))
        }
        orders.findViewById<View>(R.id.menuNewOrderButton)!!.performClick()
        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        texts(form) { "Create order" in it }
        // Nothing chosen: continue names the job site.
        form.findViewById<View>(R.id.continueButton)!!.performClick()
        val refused = texts(form) { "Job site not selected" in it }
        assertTrue(refused.toString(), "Job site not selected" in refused)

        form.findViewById<View>(R.id.chooseJobSiteContainer)!!.performClick()
        texts(form) { "Pier Works" in it }
        val list = form.findViewById<RecyclerView>(R.id.configs)!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.jobSiteName)?.text == "Pier Works" }.performClick()
        // The site's details come from the server (GET v1/jobsites/{id}); back on the step, the site, its address and a day.
        val step = texts(form) { "1 Pier Road, CT17 Dover" in it }
        assertTrue(step.toString(), "Pier Works" in step && "1 Pier Road, CT17 Dover" in step)
        assertTrue(form.findViewById<TextView>(R.id.deliveryDate)!!.text.isNotEmpty())
        // This site asks a purchase order: continue refuses the step without one.
        form.findViewById<View>(R.id.continueButton)!!.performClick()
        val noOrder = texts(form) { "No purchase order" in it }
        assertTrue(noOrder.toString(), "No purchase order" in noOrder)
    }

    @Test
    fun anOrderMadeThroughTheStepsIsPlacedWithItsSiteDayAndItemAndListed() {
        var phone = ""
        val orders = SignedIn.currentOrders(server) {
            phone = it
            server.addJobSite(it, Gson().fromJson("""{"id": "s6", "name": "Wharf Yard", "company_id": "c1",
                "company": {"id": "c1", "name": "Acme Builders"}, "address": {"line1": "2 Dock Lane", "city": "Hull", "zipcode": "HU1"}}""",
                JsonObject::class.java))
            server.setRegion(it, Gson().fromJson("""{"system_id": "sys1", "default_product_item_uom": "CUBIC_METER",
                "default_water_added_uom": "LITER", "default_distance_uom": "KM", "default_unknown_mix_id": "mix-unknown"}""",
                JsonObject::class.java))
        }
        orders.findViewById<View>(R.id.menuNewOrderButton)!!.performClick()
        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        texts(form) { "Create order" in it }
        form.findViewById<View>(R.id.chooseJobSiteContainer)!!.performClick()
        texts(form) { "Wharf Yard" in it }
        val list = form.findViewById<RecyclerView>(R.id.configs)!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.jobSiteName)?.text == "Wharf Yard" }.performClick()
        val step = texts(form) { "2 Dock Lane, HU1 Hull" in it }
        assertTrue(step.toString(), "2 Dock Lane, HU1 Hull" in step)
        // Continue opens the calendar on the site's orderable days (from today); the day after today is picked.
        form.findViewById<View>(R.id.continueButton)!!.performClick()
        val day = LocalDate.now().plusDays(1)
        texts(form) { days(form).count { it.isEnabled } > 1 }
        days(form).filter { it.isEnabled }[1].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The summary shows the order; its item is a mix not in the catalogue, in the quantity typed.
        val summary = texts(form) { "Place order" in it }
        assertTrue(summary.toString(), "Wharf Yard" in summary && "2 Dock Lane, HU1 Hull" in summary)
        form.findViewById<EditText>(R.id.summaryQuantity)!!.setText("8")
        form.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        var placedIntent: android.content.Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            placedIntent = shadowOf(form).nextStartedActivity
            if (placedIntent != null) break
            Thread.sleep(30)
        }
        val placed = server.orders(phone).single()
        assertEquals("s6", placed.get("jobsite_id").asString)
        assertEquals(day.atTime(7, 0).toString(), placed.get("local_start_datetime").asString.take(16))
        val item = placed.getAsJsonArray("order_items")[0].asJsonObject
        assertEquals("mix-unknown" to "8", item.get("item_id").asString to item.get("quantity").asString)
        // Placed, the current orders open on top (the earlier screen cleared) and list the new order.
        assertEquals(CurrentOrdersActivity::class.java.name, placedIntent!!.component!!.className)
        val current = Robolectric.buildActivity(CurrentOrdersActivity::class.java, placedIntent).setup().get()
        val listed = texts(current) { shown -> shown.any { "2 Dock Lane" in it } }
        assertTrue(listed.toString(), listed.any { "2 Dock Lane" in it })
    }

    private fun days(activity: Activity): List<CalendarDayTextView> = views(activity.window.decorView)
        .filterIsInstance<CalendarDayTextView>().filter { it.isShown && it.text.isNotEmpty() }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
