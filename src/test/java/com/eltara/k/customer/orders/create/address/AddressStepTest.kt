/*
 * Drives the order form's address step end to end under Robolectric, against a local test server
 * shared by the whole class. Each test signs in through SignedIn, whose lambda receives the
 * signed-in number and seeds the server for it. The test then opens the form from the current
 * orders screen, picks a job site and opens the address row. The texts helper waits for each
 * expected text before the next click, because the server answers in real time. The second test
 * places two orders in a row and reads both back from the server to check their address.
 */
package com.eltara.k.customer.orders.create.address

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.calendar.items.CalendarDayTextView
import com.eltara.k.customer.orders.create.CreateOrderActivity
import com.eltara.k.customer.orders.create.days
import com.eltara.k.customer.orders.create.rows
import com.eltara.k.customer.orders.create.texts
import com.eltara.k.customer.orders.create.views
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
import stubs.server.ApiStandInServer
import java.time.Duration

/** The order form's delivery address step, from the logistics step's address row. */
@RunWith(RobolectricTestRunner::class)
class AddressStepTest {
    companion object {
        /**
         * Shared by every test in the class, so the places added in startServer stay for each
         * test; job sites are added per test under that test's own number.
         */
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            // Set before any activity is built, so the app's API calls reach this server.
            System.setProperty("api.base.url", server.baseUrl())
            fun place(id: String, name: String, country: String) = Gson().fromJson("""{"place_id": "$id", "name": "$name",
                "lat": 1, "lng": 2, "address_components": [{"long_name": "$country", "short_name": "$country", "types": ["country"]}]}""",
                JsonObject::class.java)
            // p1 is in GB, the job site's country below, and p2 is in FR, which the first test
            // expects to be left out.
            server.addPlace(place("p1", "12 Canal Street", "GB"))
            server.addPlace(place("p2", "Canal Quay", "FR"))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun aQueryTypedInTheSearchListsOnlyThePlacesFoundInTheSitesCountry() {
        val orders = SignedIn.currentOrders(server) {
            server.addJobSite(it, Gson().fromJson("""{"id": "s7", "name": "Mill Works", "company_id": "c1",
                "company": {"id": "c1", "name": "Acme Builders"}, "address": {"line1": "3 Old Road", "city": "Leeds", "zipcode": "LS1",
                "country": "GB"}}""", JsonObject::class.java))
        }
        // The click starts the form through an intent that the shadow records; setup takes the
        // built activity through create, start and resume.
        orders.findViewById<View>(R.id.menuNewOrderButton)!!.performClick()
        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        texts(form) { "Create order" in it }
        form.findViewById<View>(R.id.chooseJobSiteContainer)!!.performClick()
        texts(form) { "Mill Works" in it }
        // Picks the configs row whose jobSiteName matches the site; this is the same lookup as
        // rows(form, R.id.configs) in the next test.
        form.findViewById<RecyclerView>(R.id.configs)!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
            .first { it.findViewById<TextView>(R.id.jobSiteName)?.text == "Mill Works" }.performClick()
        // The logistics step shows the site's address as line1, then zipcode and city.
        texts(form) { "3 Old Road, LS1 Leeds" in it }

        // The address row opens the step; a query typed in the search lists the places found in the site's country
        // (the French one is not offered). The combined path to a placed order is CreateOrderTest's.
        form.findViewById<View>(R.id.chooseAddressContainer)!!.performClick()
        texts(form) { "Order address" in it }
        // The step's search is an appcompat SearchView, and the query goes into its inner
        // EditText.
        form.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!.setText("Canal")
        val found = texts(form) { "12 Canal Street" in it }
        // The collected texts are the assertion message, so a failure shows what the screen held.
        assertTrue(found.toString(), "Canal Quay" !in found)
    }

    // Recent addresses: a placed order's delivery address is kept (HistoryDatabase's localAddress) and the next order's
    // address step offers it.
    @Test
    fun aPlacedOrdersAddressIsOfferedFirstOnTheSitesNextOrderAndChoosingItGivesTheOrderThatAddress() {
        // Captured at sign-in so the placed orders can be read back from the server at the end.
        var phone = ""
        var orders = SignedIn.currentOrders(server) {
            phone = it
            server.addJobSite(it, Gson().fromJson("""{"id": "s8", "name": "Dock Yard", "company_id": "c1",
                "company": {"id": "c1", "name": "Acme Builders"}, "address": {"line1": "4 Dock Road", "city": "Hull", "country": "GB"}}""",
                JsonObject::class.java))
            server.setRegion(it, Gson().fromJson("""{"system_id": "sys1", "default_product_item_uom": "CUBIC_METER",
                "default_unknown_mix_id": "mix-unknown"}""", JsonObject::class.java))
            // p5 carries a street number, route, locality and country at 53.7, -0.3; the form
            // later shows it as "Harbour Row 5, Hull".
            server.addPlace(Gson().fromJson("""{"place_id": "p5", "name": "5 Harbour Row", "lat": 53.7, "lng": -0.3,
                "address_components": [{"long_name": "5", "short_name": "5", "types": ["street_number"]},
                {"long_name": "Harbour Row", "short_name": "Harbour Row", "types": ["route"]},
                {"long_name": "Hull", "short_name": "Hull", "types": ["locality"]}, {"long_name": "GB", "short_name": "GB", "types": ["country"]}]}""",
                JsonObject::class.java))
        }
        // Two rounds. Each places one order and then rebuilds the current orders screen from the
        // intent that placing started, so the next round's menu click acts on a live activity.
        for (order in 1..2) {
            orders.findViewById<View>(R.id.menuNewOrderButton)!!.performClick()
            val form = Robolectric.buildActivity(CreateOrderActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
            texts(form) { "Create order" in it }
            form.findViewById<View>(R.id.chooseJobSiteContainer)!!.performClick()
            texts(form) { "Dock Yard" in it }
            rows(form, R.id.configs).first { it.findViewById<TextView>(R.id.jobSiteName)?.text == "Dock Yard" }.performClick()
            // The first order starts from the site's address; the next one from the address the first was placed with.
            val step = texts(form) { (if (order == 1) "4 Dock Road, Hull" else "Harbour Row 5, Hull") in it }
            // texts does not fail on timeout, so this assertion is what turns a missing start
            // address into a failure.
            assertTrue(step.toString(), (if (order == 1) "4 Dock Road, Hull" else "Harbour Row 5, Hull") in step)
            form.findViewById<View>(R.id.chooseAddressContainer)!!.performClick()
            texts(form) { "Order address" in it }
            form.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!.setText("Harbour")
            // The wait accepts the row text with the number either after or before the route.
            texts(form) { "Harbour Row 5" in it || "5 Harbour Row" in it }
            // The next order's search lists the kept address first (its place not again), and it is the one chosen.
            val found = rows(form, R.id.searchList)
            // In the second round, the single row shows that the kept address and the search's
            // place with the same id are not listed twice.
            if (order == 2) assertEquals(listOf("Harbour Row 5"), found.map { it.findViewById<TextView>(R.id.addressTitle)!!.text.toString() })
            found.first().performClick()
            // Waits until pinTitle is shown before confirm is clicked.
            texts(form) { form.findViewById<TextView>(R.id.pinTitle)?.isShown == true }
            form.findViewById<View>(R.id.confirm)!!.performClick()
            texts(form) { "Harbour Row 5, Hull" in it }
            form.findViewById<View>(R.id.continueButton)!!.performClick()
            // Waits until more than one calendar day can be picked, then takes the first enabled
            // one for the order.
            texts(form) { days(form).count { it.isEnabled } > 1 }
            days(form).first { it.isEnabled }.performClick()
            texts(form) { "Place order" in it }
            // A quantity of 3 is entered in the summary before the order is placed.
            form.findViewById<EditText>(R.id.summaryQuantity)!!.setText("3")
            form.findViewById<View>(R.id.placeOrderButton)!!.performClick()
            var placed: android.content.Intent? = null
            // Up to 300 rounds of 30 ms looper time and a 30 ms sleep, until placing the order has
            // started an activity; that intent builds the next current orders screen.
            for (i in 0 until 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
                placed = shadowOf(form).nextStartedActivity
                if (placed != null) break
                Thread.sleep(30)
            }
            orders = Robolectric.buildActivity(CurrentOrdersActivity::class.java, placed).setup().get()
        }
        // Both stored orders must carry the chosen line1 and p5's latitude 53.7, both read as
        // strings from the JSON the server kept.
        assertEquals(listOf("Harbour Row 5" to "53.7", "Harbour Row 5" to "53.7"), server.orders(phone)
            .map { it.getAsJsonObject("address").get("line1").asString to it.getAsJsonObject("location").get("lat").asString })
    }
}
