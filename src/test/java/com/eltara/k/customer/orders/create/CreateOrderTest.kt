/*
 * Robolectric tests drive the new-order form (CreateOrderActivity) from the current orders screen
 * through job site, address, day, custom fields, item and summary steps, then check what the
 * ApiStandInServer received. One server is started for the whole class, and each test signs in
 * through SignedIn.currentOrders, seeding that server with sites, a region or places for the
 * user's phone. Each step is reached by clicking views, then waiting on the texts helper until the
 * expected text appears. Orders placed for the shared user stay on the server, so tests that place
 * one remove it again; otherwise a later single() lookup would see two orders. One test instead
 * reaches into the app's Dagger component to check SiteRepository caching directly.
 */
package com.eltara.k.customer.orders.create

import android.app.Activity
import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.app.CustomerApplication
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.calendar.items.CalendarDayTextView
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import com.eltara.k.customer.standalone.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.instabug.library.DaggerAppComponent
import com.instabug.library.SiteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import java.time.Duration
import stubs.server.ApiStandInServer
import javax.inject.Provider

/** The order form from the current orders' new-order button. */
@RunWith(RobolectricTestRunner::class)
class CreateOrderTest {
    /**
     * Class-level state: the server lives as long as the test class, so data added by one test is
     * still there for the next.
     */
    companion object {
        /**
         * Set once in startServer; every test and helper reads it, and stopServer must not run
         * before the last test.
         */
        lateinit var server: ApiStandInServer

        /**
         * Runs once before any test, so the base URL property exists before the first activity is
         * built.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            // Publishes the server's base URL under the system property api.base.url.
            System.setProperty("api.base.url", server.baseUrl())
        }

        /**
         * Runs once after all tests and shuts down the single server.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()

        /**
         * Builds a minimal job site JSON whose company id appears twice: as company_id and inside
         * the nested company object. With the defaults, a site belongs to c1, "Acme Builders"; for
         * example, site("s3", "Quarry Depot", "c2", "Other Paving") puts it under another company.
         */
        private fun site(id: String, name: String, company: String = "c1", companyName: String = "Acme Builders") = Gson().fromJson(
            """{"id": "$id", "name": "$name", "company_id": "$company", "company": {"id": "$company", "name": "$companyName"}}""",
            JsonObject::class.java
        )
    }

    @Test
    fun theNewOrderButtonOpensTheFormWhoseJobSiteRowListsTheSitesOfTheUsersCompany() {
        // The block receives the signed-in user's phone, which keys the sites on the server; the
        // call returns the current orders activity.
        val orders = SignedIn.currentOrders(server) {
            server.addJobSite(it, site("s1", "North Tower"))
            server.addJobSite(it, site("s2", "Harbour Bridge"))
            // This site's company differs from the other two, so the list must leave it out.
            server.addJobSite(it, site("s3", "Quarry Depot", "c2", "Other Paving"))
        }
        orders.findViewById<View>(R.id.menuNewOrderButton)!!.performClick()
        // Robolectric records the started intent instead of launching it, so the test builds the
        // form from this intent itself.
        val intent = shadowOf(orders).nextStartedActivity
        assertEquals(CreateOrderActivity::class.java.name, intent.component!!.className)

        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, intent).setup().get()
        // The form starts on the logistics step; a site is chosen from its job site row.
        texts(form) { "Create order" in it }
        form.findViewById<View>(R.id.chooseJobSiteContainer)!!.performClick()
        // The result is used as a list of the form's shown strings, in screen order.
        val shown = texts(form) { "North Tower" in it }
        // One header for the company, then its sites by name.
        val header = shown.indexOf("Acme Builders")
        // The list's contents go in the failure message, so a failed lookup shows what was on
        // screen.
        assertTrue(shown.toString(), header >= 0)
        // Sites were added as North Tower, then Harbour Bridge, but must appear as Harbour Bridge,
        // then North Tower, right after the header: sorted by name.
        assertEquals(listOf("Harbour Bridge", "North Tower"), shown.subList(header + 1, header + 3))
        // Another company's site is not offered.
        assertTrue(shown.toString(), "Quarry Depot" !in shown && "Other Paving" !in shown)
    }

    @Test
    fun aTappedJobSiteBecomesTheOrdersSiteWithItsAddressAndContinueRefusesWhatTheStepMisses() {
        val orders = SignedIn.currentOrders(server) {
            // The only site in this class with require_accounting_reference true, which is what
            // later makes continue refuse the step.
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
        // Clicking continue before any site is picked must produce this refusal text.
        val refused = texts(form) { "Job site not selected" in it }
        assertTrue(refused.toString(), "Job site not selected" in refused)

        form.findViewById<View>(R.id.chooseJobSiteContainer)!!.performClick()
        texts(form) { "Pier Works" in it }
        // Picks the row whose jobSiteName reads exactly "Pier Works"; first() throws if no such
        // row is shown.
        rows(form, R.id.configs).first { it.findViewById<TextView>(R.id.jobSiteName)?.text == "Pier Works" }.performClick()
        // The site's details come from the server (GET v1/jobsites/{id}); back on the step, the site, its address and a day.
        val step = texts(form) { "1 Pier Road, CT17 Dover" in it }
        assertTrue(step.toString(), "Pier Works" in step && "1 Pier Road, CT17 Dover" in step)
        // Choosing the site also fills a delivery date, so the step is only missing the purchase
        // order when continue is pressed next.
        assertTrue(form.findViewById<TextView>(R.id.deliveryDate)!!.text.isNotEmpty())
        // This site asks a purchase order: continue refuses the step without one.
        form.findViewById<View>(R.id.continueButton)!!.performClick()
        // The site is picked and a day is set, so this refusal can only come from the site's
        // require_accounting_reference flag.
        val noOrder = texts(form) { "No purchase order" in it }
        assertTrue(noOrder.toString(), "No purchase order" in noOrder)
    }

    @Test
    fun aForcedRefreshOfACachedJobSiteAsksTheServerAgain() {
        var phone = ""
        // Keeps the phone so the same user's site can be replaced later in the test.
        SignedIn.currentOrders(server) { phone = it; server.addJobSite(it, site("s9", "Old Mill", "c2", "Other Paving")) }
        // A fresh component from the application; the repository is read out of it rather than
        // from the form.
        val component = (RuntimeEnvironment.getApplication() as CustomerApplication).createComponent()
        // The component keeps its SiteRepository provider in a private field named
        // siteRepositoryProvider, so reflection makes it readable here.
        val field = DaggerAppComponent::class.java.getDeclaredField("siteRepositoryProvider").apply { isAccessible = true }
        val sites = (field.get(component) as Provider<*>).get() as SiteRepository
        // The site's last result (SiteRepository.getSite collected off the main thread, whose queue is run meanwhile).
        fun nameOf(forceRefresh: Boolean) = CoroutineScope(Dispatchers.IO).async { sites.getSite("s9", forceRefresh).toList().last() }.let {
            // The flow is collected on the IO dispatcher while this thread keeps moving the paused
            // main looper on by 30 ms per turn. Any work the repository posts to the main thread
            // can then run, and the deferred can finish.
            while (!it.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30)); Thread.sleep(10) }
            // Already completed here, so runBlocking returns at once; dataOrNull gives null for a
            // result without data, and the name is then null.
            runBlocking { it.await() }.dataOrNull()?.name
        }
        // First read: nothing cached yet, so the server's "Old Mill" comes back.
        assertEquals("Old Mill", nameOf(false))
        // Same id s9 with a new name replaces what the server holds for this user.
        server.addJobSite(phone, site("s9", "New Mill", "c2", "Other Paving"))
        // Without forceRefresh the earlier "Old Mill" is still returned, although the server now
        // says "New Mill".
        assertEquals("Old Mill", nameOf(false))
        // forceRefresh goes back to the server and sees the new name.
        assertEquals("New Mill", nameOf(true))
    }

    @Test
    fun anOrderMadeThroughEveryStepReachesTheStandInWithEachValueAndIsListed() {
        var phone = ""
        val orders = SignedIn.currentOrders(server) {
            phone = it
            // The site has one mandatory and one optional custom field, and two ACTIVE products: a
            // CUBIC_METER concrete mix m1 and an additive a1.
            server.addJobSite(it, Gson().fromJson("""{"id": "s6", "name": "Wharf Yard", "company_id": "c1",
                "company": {"id": "c1", "name": "Acme Builders"},
                "address": {"line1": "2 Dock Lane", "city": "Hull", "zipcode": "HU1", "country": "GB"},
                "custom_order_fields": [{"label": "Pour area", "is_mandatory": true}, {"label": "Gate code", "is_mandatory": false}],
                "associated_products": [
                  {"id": "m1", "name": "C30/37", "type": "CONCRETE_MIX", "status": "ACTIVE", "unit_of_measure": "CUBIC_METER"},
                  {"id": "a1", "name": "Retarder", "type": "ADDITIVE", "status": "ACTIVE"}]}""", JsonObject::class.java))
            // Region defaults for this user, including cubic metres as the default item unit.
            server.setRegion(it, Gson().fromJson("""{"system_id": "sys1", "default_product_item_uom": "CUBIC_METER",
                "default_water_added_uom": "LITER", "default_distance_uom": "KM", "default_unknown_mix_id": "mix-unknown"}""",
                JsonObject::class.java))
            // A searchable place; its address components are what the summary and the placed
            // order's address are built from.
            server.addPlace(Gson().fromJson("""{"place_id": "p1", "name": "12 Canal Street", "lat": 53.47, "lng": -2.23,
                "address_components": [{"long_name": "12", "short_name": "12", "types": ["street_number"]},
                {"long_name": "Canal Street", "short_name": "Canal Street", "types": ["route"]},
                {"long_name": "Manchester", "short_name": "Manchester", "types": ["locality"]},
                {"long_name": "M1", "short_name": "M1", "types": ["postal_code"]},
                {"long_name": "GB", "short_name": "GB", "types": ["country"]}]}""", JsonObject::class.java))
        }
        orders.findViewById<View>(R.id.menuNewOrderButton)!!.performClick()
        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        texts(form) { "Create order" in it }
        // The job site.
        form.findViewById<View>(R.id.chooseJobSiteContainer)!!.performClick()
        texts(form) { "Wharf Yard" in it }
        rows(form, R.id.configs).first { it.findViewById<TextView>(R.id.jobSiteName)?.text == "Wharf Yard" }.performClick()
        texts(form) { "2 Dock Lane, HU1 Hull" in it }
        // The delivery address, found by a search and confirmed on the map.
        form.findViewById<View>(R.id.chooseAddressContainer)!!.performClick()
        texts(form) { "Order address" in it }
        // Typing into the search view's text field starts the address search.
        form.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!.setText("Canal")
        texts(form) { "12 Canal Street" in it }
        rows(form, R.id.searchList).first { it.findViewById<TextView>(R.id.addressTitle)?.text == "12 Canal Street" }.performClick()
        // Waits until the pin's title reads the chosen place before confirming it.
        texts(form) { form.findViewById<TextView>(R.id.pinTitle)?.text == "12 Canal Street" }
        form.findViewById<View>(R.id.confirm)!!.performClick()
        // The street number follows the route, and the postal code precedes the city: "Canal
        // Street" + "12", "M1" + "Manchester" give "Canal Street 12, M1 Manchester".
        val step = texts(form) { "Canal Street 12, M1 Manchester" in it }
        assertTrue(step.toString(), "Wharf Yard" in step && "Canal Street 12, M1 Manchester" in step)
        // Continue opens the calendar on the site's orderable days (from today); the day after today is picked.
        form.findViewById<View>(R.id.continueButton)!!.performClick()
        // The day this test expects to place the order on: tomorrow.
        val day = LocalDate.now().plusDays(1)
        // Waits until at least two days are enabled, so index 1 exists.
        texts(form) { days(form).count { it.isEnabled } > 1 }
        // The second enabled day; the check below expects it to be tomorrow, which holds when both
        // today and tomorrow are orderable.
        days(form).filter { it.isEnabled }[1].performClick()
        // The site's custom order fields: the mandatory one is typed, the optional one left empty.
        texts(form) { "Gate code   Optional" in it }
        // field matches the label text exactly, so "Pour area" finds the mandatory field.
        field(form, "Pour area").setText("Level 2 slab")
        // Lets the main looper run whatever the text change posted before continue reads the
        // field.
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.orderCustomFieldsContinue)!!.performClick()
        // The item step: its quantity, and its mix and an additive from the site's products.
        texts(form) { "Select mix type" in it }
        // Quantity 8, which must come back unchanged on the summary and in the order item.
        form.findViewById<EditText>(R.id.inputCY)!!.setText("8")
        form.findViewById<View>(R.id.chooseMixContainer)!!.performClick()
        texts(form) { "C30/37" in it }
        // The mix list reuses searchList; rows are matched by their productName text.
        rows(form, R.id.searchList).first { product(it) == "C30/37" }.performClick()
        texts(form) { "C30/37" in it && form.findViewById<View>(R.id.additives) != null }
        form.findViewById<View>(R.id.additives)!!.performClick()
        texts(form) { "Retarder" in it }
        rows(form, R.id.searchList).first { product(it) == "Retarder" }.performClick()
        // Leaves the additive list and returns to the item step.
        form.onBackPressed()
        // isShown is null-safe here because the button may not be in the hierarchy yet.
        texts(form) { form.findViewById<View>(R.id.nextOrAddButton)?.isShown == true }
        form.findViewById<View>(R.id.nextOrAddButton)!!.performClick()
        // Waits for the summary with the additive line, proof that the additive was kept on the
        // item.
        val summary = texts(form) { "Place order" in it && "Additive: Retarder" in it }
        assertTrue(summary.toString(), listOf("Wharf Yard", "Canal Street 12, M1 Manchester", "Pour area: Level 2 slab", "C30/37", "Additive: Retarder").all { it in summary })
        assertEquals("8", form.findViewById<EditText>(R.id.summaryQuantity)!!.text.toString())
        // Placing the order should start CurrentOrdersActivity.
        form.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        var placedIntent: android.content.Intent? = null
        // Up to 300 turns of 30 ms on the main looper plus 30 ms of sleep each, roughly 9 s of
        // simulated time and 9 s of real time, until an activity start is recorded.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            placedIntent = shadowOf(form).nextStartedActivity
            if (placedIntent != null) break
            Thread.sleep(30)
        }
        // single() needs exactly one order for this user, which is why other tests remove the
        // orders they place.
        val placed = server.orders(phone).single()
        assertEquals("s6", placed.get("jobsite_id").asString)
        // LocalDateTime at 07:00 prints as date, "T", then "07:00", 16 characters, so only the
        // first 16 characters of the sent value are compared.
        assertEquals(day.atTime(7, 0).toString(), placed.get("local_start_datetime").asString.take(16))
        val address = placed.getAsJsonObject("address")
        assertEquals(listOf("Canal Street 12", "Manchester", "M1", "GB"),
            listOf("line1", "city", "zipcode", "country").map { address.get(it).asString })
        // The latitude comes from the place picked on the map.
        assertEquals("53.47", placed.getAsJsonObject("location").get("lat").asString)
        val item = placed.getAsJsonArray("order_items")[0].asJsonObject
        // The mix's id and the typed quantity, compared together as one pair.
        assertEquals("m1" to "8", item.get("item_id").asString to item.get("quantity").asString)
        assertEquals(listOf("a1"), item.getAsJsonArray("order_item_additions").map { it.asJsonObject.get("item_id").asString })
        // Only the filled mandatory field is sent: the empty optional "Gate code" is absent.
        assertEquals(listOf("Pour area" to "Level 2 slab"), placed.getAsJsonArray("custom_fields").map { it.asJsonObject.let { f -> f.get("name").asString to f.get("value").asString } })
        // Placed, the current orders open on top (the earlier screen cleared) and list the new order.
        assertEquals(CurrentOrdersActivity::class.java.name, placedIntent!!.component!!.className)
        // Built from the recorded intent so the listing can be checked on the new screen.
        val current = Robolectric.buildActivity(CurrentOrdersActivity::class.java, placedIntent).setup().get()
        val listed = texts(current) { shown -> shown.any { "Canal Street 12" in it } }
        assertTrue(listed.toString(), listed.any { "Canal Street 12" in it })
    }

    @Test
    fun aMandatoryCustomFieldLeftEmptyIsRefusedWithItsNameAndTheSummaryOpensTheFieldsAgainToEditThem() {
        // A site with one mandatory field and no optional one.
        val form = formOnSecondDay(Gson().fromJson("""{"id": "s7", "name": "River Mill", "company_id": "c1", "company": {"id": "c1", "name": "Acme Builders"},
            "address": {"line1": "3 Mill Lane", "city": "Leeds", "zipcode": "LS1"}, "custom_order_fields": [{"label": "Pour area", "is_mandatory": true}]}""",
            JsonObject::class.java), "River Mill", "3 Mill Lane, LS1 Leeds").second
        texts(form) { "Pour area" in it }
        form.findViewById<View>(R.id.orderCustomFieldsContinue)!!.performClick()
        // Waits until some toast has been shown.
        texts(form) { ShadowToast.getTextOfLatestToast() != null }
        // The refusal names the empty field.
        assertEquals("Mandatory field: Pour area", ShadowToast.getTextOfLatestToast())
        // Still the fields step: typed, next goes on (through the item step) to the summary.
        field(form, "Pour area").setText("Deck")
        // Lets the main looper run what the text change posted before continue reads the field.
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<View>(R.id.orderCustomFieldsContinue)!!.performClick()
        // No mix is chosen before next; the summary must still open.
        texts(form) { form.findViewById<View>(R.id.nextOrAddButton)?.isShown == true }
        form.findViewById<View>(R.id.nextOrAddButton)!!.performClick()
        texts(form) { "Pour area: Deck" in it }
        // The summary's fields row opens the step to edit them; save brings the change back to the summary.
        form.findViewById<View>(R.id.editJobsiteFields)!!.performClick()
        texts(form) { "Edit jobsite fields" in it }
        field(form, "Pour area").setText("Wall")
        shadowOf(Looper.getMainLooper()).idle()
        // Saves the edited fields and returns to the summary.
        form.findViewById<View>(R.id.createOrderSaveChanges)!!.performClick()
        val summary = texts(form) { "Pour area: Wall" in it }
        assertTrue(summary.toString(), "Pour area: Wall" in summary && "Place order" in summary)
    }

    /** The custom order fields step's input under the label [label]. */
    private fun field(form: Activity, label: String): EditText =
        rows(form, R.id.customOrderFields).first { it.findViewById<TextView>(R.id.orderCustomFieldLabelAndOptional)?.text.toString() == label }
            .findViewById(R.id.orderCustomFieldInput)!!

    /**
     * Null when the row has no productName view.
     */
    private fun product(row: View) = row.findViewById<TextView>(R.id.productName)?.text?.toString()

    // The delivery time (the summary's time row and TimePickerFragment).
    @Test
    fun aTimeChosenOnThePickerInFiveMinuteStepsIsTheNewOrdersTime() {
        // Windmill Road is s8, which later lets this test's order be told apart from others.
        val (phone, form) = windmillRoadSummary()
        // The time row opens the picker at the new order's 07:00; the minute wheel holds 5-minute steps (index 6: 30).
        form.findViewById<View>(R.id.summaryTime)!!.performClick()
        texts(form) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog().findViewById<TimePicker>(R.id.timePicker)!!
        // The picker opens at the 07:00 the new order starts with.
        assertEquals(7 to 0, picker.hour to picker.minute)
        // The minute wheel inside the platform TimePicker, looked up by its android id.
        val minutes = picker.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("minute", "id", "android"))!!
        // 12 values, 0 to 11, each 5 minutes apart: index 6 shows 6 × 5 = 30.
        assertEquals(11 to "30", minutes.maxValue to minutes.displayedValues[6])
        picker.hour = 9
        // The minute is set by wheel index: 6 stands for 30, so the order time becomes 9:30.
        picker.minute = 6
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continueButton)!!.performClick()
        val summary = texts(form) { shown -> shown.any { "9:30" in it } }
        assertTrue(summary.toString(), summary.any { "9:30" in it })
        form.findViewById<EditText>(R.id.summaryQuantity)!!.setText("5")
        form.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        // The condition checks the server's orders, not the screen, so this only waits for the
        // order to arrive.
        texts(form) { server.orders(phone).any { it.get("jobsite_id")?.asString == "s8" } }
        val placed = server.orders(phone).single { it.get("jobsite_id")?.asString == "s8" }
        // The order leaves the stand-in again: the class's every-step test takes the user's one order.
        server.orders(phone).remove(placed)
        val start = LocalDate.now().plusDays(1).atTime(9, 30).toString()
        assertEquals(start, placed.get("local_start_datetime").asString.take(16))
        // The item carries the same start as the order.
        assertEquals(start, placed.getAsJsonArray("order_items")[0].asJsonObject.get("local_start_datetime").asString.take(16))
    }

    @Test
    fun aRecreatedFormKeepsTheSiteChosenOnItsFirstStep() {
        val form = formOnSecondDay(Gson().fromJson("""{"id": "s11", "name": "Oak Yard", "company_id": "c1", "company": {"id": "c1", "name": "Acme Builders"},
            "address": {"line1": "5 Oak Lane", "city": "Bath"}}""", JsonObject::class.java), "Oak Yard", "5 Oak Lane, Bath").second
        // Waits for the summary before re-creating.
        texts(form) { "Place order" in it }
        // A configuration change (a rotation) re-creates the form on its summary.
        val summary = texts(formController.recreate().get()) { "Oak Yard" in it }
        assertTrue(summary.toString(), "Oak Yard" in summary && "5 Oak Lane, Bath" in summary)
    }

    /** The order form as [formOnSecondDay] last built it. */
    private lateinit var formController: org.robolectric.android.controller.ActivityController<CreateOrderActivity>

    /** Signed in (the class's one user) with the site Windmill Road: a new order's summary for it on its second orderable day. */
    private fun windmillRoadSummary(): Pair<String, Activity> =
        formOnSecondDay(windmillRoad(), "Windmill Road", "3 Windmill Road, Ely").also { (_, form) -> texts(form) { "Place order" in it } }

    /** Signed in (the class's one user) with [site] ([name], its [address] as shown): the new order's second orderable day picked. */
    private fun formOnSecondDay(site: JsonObject, name: String, address: String): Pair<String, Activity> {
        // Filled by the sign-in block; returned with the form so callers can look up the user's
        // orders.
        var phone = ""
        val orders = SignedIn.currentOrders(server) {
            phone = it
            server.addJobSite(it, site)
        }
        orders.findViewById<View>(R.id.menuNewOrderButton)!!.performClick()
        // Keeps the controller in formController for tests that re-create the form.
        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, shadowOf(orders).nextStartedActivity).also { formController = it }.setup().get()
        texts(form) { "Create order" in it }
        form.findViewById<View>(R.id.chooseJobSiteContainer)!!.performClick()
        // Waits until the site list shows the name before looking for its row.
        texts(form) { name in it }
        rows(form, R.id.configs).first { it.findViewById<TextView>(R.id.jobSiteName)?.text == name }.performClick()
        // Waits until the step shows the site's address, the sign that its details have loaded.
        texts(form) { address in it }
        form.findViewById<View>(R.id.continueButton)!!.performClick()
        // Requires more than two enabled days before picking index 1.
        texts(form) { days(form).count { it.isEnabled } > 2 }
        // Index 1: the second enabled day, which the later checks expect to be tomorrow.
        days(form).filter { it.isEnabled }[1].performClick()
        // The phone and the form, as a pair for destructuring.
        return phone to form
    }

    // The summary's rows (day: the calendar; the address refused while editing: OrderDetailsTest's edit test).
    @Test
    fun theSummarysDayRowOpensTheCalendarWhoseDayPickedComesBackToTheSummaryAndIsPlaced() {
        // The summary of Windmill Road on its second orderable day.
        val (phone, form) = windmillRoadSummary()
        // The day row: the calendar again; the day after that comes back to the summary, which places it.
        form.findViewById<View>(R.id.summaryDate)!!.performClick()
        // The summary's date view has to be gone, and the calendar has to show more than two
        // enabled days, before index 2 is read.
        texts(form) { form.findViewById<View>(R.id.summaryDate) == null && days(form).count { it.isEnabled } > 2 }
        // Index 2: the third enabled day, expected below to be the day after tomorrow.
        days(form).filter { it.isEnabled }[2].performClick()
        val day = LocalDate.now().plusDays(2)
        // The day as the summary shows it, in the full localized date style.
        val shown = day.format(org.threeten.bp.format.DateTimeFormatter.ofLocalizedDate(org.threeten.bp.format.FormatStyle.FULL))
        val summary = texts(form) { shown in it && "Place order" in it }
        assertTrue(summary.toString(), shown in summary && "3 Windmill Road, Ely" in summary)
        // A quantity so the order can be placed.
        form.findViewById<EditText>(R.id.summaryQuantity)!!.setText("6")
        form.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        texts(form) { server.orders(phone).any { it.get("jobsite_id")?.asString == "s8" } }
        val placed = server.orders(phone).single { it.get("jobsite_id")?.asString == "s8" }
        // Removed so the every-step test's single() still finds only its own order for this user.
        server.orders(phone).remove(placed)
        // A changed day keeps the default 07:00 start time.
        assertEquals(day.atTime(7, 0).toString(), placed.get("local_start_datetime").asString.take(16))
    }

    /**
     * Without a zipcode the address reads "3 Windmill Road, Ely": only the city follows the comma,
     * unlike "1 Pier Road, CT17 Dover".
     */
    private fun windmillRoad() = Gson().fromJson("""{"id": "s8", "name": "Windmill Road", "company_id": "c1",
        "company": {"id": "c1", "name": "Acme Builders"}, "address": {"line1": "3 Windmill Road", "city": "Ely"}}""", JsonObject::class.java)
}
