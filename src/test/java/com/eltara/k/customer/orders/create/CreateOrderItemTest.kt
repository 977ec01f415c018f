/*
 * Drives the order form's item choosers with Robolectric, against a test server started once for
 * the class. summary seeds a signed-in user with two sites and a region, opens a new-order form
 * and walks the logistics step to the summary through toSummary. catalogStrengths does the same
 * for a site offering the general mix catalog, then opens that catalog's strength filter. The
 * cases use the summary's mix, additives, item and elements rows and check both the screens and
 * the orders the server receives. The last two cases test SimpleListAdapter's empty-state row on
 * its own, with a small Row adapter and no form.
 */
package com.eltara.k.customer.orders.create

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.calendar.items.CalendarDayTextView
import com.eltara.k.customer.standalone.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.instabug.library.BaseViewHolder
import com.instabug.library.ItemActionCallback
import com.instabug.library.ListItem
import com.instabug.library.SimpleListAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.server.ApiStandInServer

/** The order form's item: the mix and additive choosers' rules (an order placed with both: CreateOrderTest). */
@RunWith(RobolectricTestRunner::class)
class CreateOrderItemTest {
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
     * Set in summary's sign-in block, so that the cases can look up this user's orders at the
     * server.
     */
    private var phone = ""

    /** Signed in with a site whose products are two mixes (one inactive) and two additives; the form on its summary. */
    private fun summary(): Activity {
        val orders = SignedIn.currentOrders(server) {
            phone = it
            // Site s7 holds mix m1 (active), mix m2 (inactive) and the additives a1 and a2. Only
            // the active products of each kind are expected in the choosers.
            server.addJobSite(it, Gson().fromJson("""{"id": "s7", "name": "Mill Lane", "company_id": "c1",
                "company": {"id": "c1", "name": "Acme Builders"}, "address": {"line1": "3 Mill Lane", "city": "York", "zipcode": "YO1"},
                "associated_products": [
                  {"id": "m1", "name": "C30/37", "description": "Structural", "type": "CONCRETE_MIX", "status": "ACTIVE", "unit_of_measure": "CUBIC_METER"},
                  {"id": "m2", "name": "C8/10", "description": "Blinding", "type": "CONCRETE_MIX", "status": "INACTIVE"},
                  {"id": "a1", "name": "Retarder", "description": "Slows setting", "type": "ADDITIVE", "status": "ACTIVE"},
                  {"id": "a2", "name": "Accelerator", "description": "Cold weather", "type": "ADDITIVE", "status": "ACTIVE"}]}""",
                JsonObject::class.java))
            // Dock Road lists no products, so a mix chosen at Mill Lane is not one it holds.
            server.addJobSite(it, Gson().fromJson("""{"id": "s8", "name": "Dock Road", "company_id": "c1",
                "company": {"id": "c1", "name": "Acme Builders"}, "address": {"line1": "4 Dock Road", "city": "Leeds", "zipcode": "LS1"}}""",
                JsonObject::class.java))
            // The three pour elements are listed by label, with the default footing last, as the
            // elements case expects.
            server.setRegion(it, Gson().fromJson("""{"system_id": "sys1", "default_product_item_uom": "CUBIC_METER",
                "default_water_added_uom": "LITER", "default_distance_uom": "KM", "default_unknown_mix_id": "mix-unknown",
                "pour_elements": [{"key": "walls", "name": "Walls"}, {"key": "slab", "name": "Slab"}, {"key": "footing", "name": "Footing"}],
                "default_pour_element": "footing"}""",
                JsonObject::class.java))
        }
        orders.findViewById<View>(R.id.menuNewOrderButton)!!.performClick()
        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        texts(form) { "Create order" in it }
        toSummary(form, "Mill Lane", "3 Mill Lane, YO1 York")
        return form
    }

    /** From the logistics step: the site chosen, continue, a day picked, on to the summary. */
    private fun toSummary(form: Activity, site: String, address: String) {
        form.findViewById<View>(R.id.chooseJobSiteContainer)!!.performClick()
        texts(form) { site in it }
        // Picked by its jobSiteName, because the configs list shows each of the user's sites.
        rows(form, R.id.configs).first { it.findViewById<TextView>(R.id.jobSiteName)?.text == site }.performClick()
        texts(form) { address in it }
        form.findViewById<View>(R.id.continueButton)!!.performClick()
        // Waits for more than one enabled day, since the second one is the one picked.
        texts(form) { days(form).count { it.isEnabled } > 1 }
        days(form).filter { it.isEnabled }[1].performClick()
        // Moves the looper's clock 200 ms ahead, so that delayed work posted by the pick runs
        // before the summary is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        texts(form) { "Place order" in it }
    }

    @Test
    fun theChoosersOfferOnlyTheSitesActiveProductsOfTheirKindAndAnAdditiveTappedAgainIsTakenOff() {
        val form = summary()
        // No mix chosen yet: the unknown mix, not in the catalogue.
        assertEquals("Unknown mix\nMix not in catalogue", form.findViewById<TextView>(R.id.summaryMix)!!.text.toString())
        form.findViewById<View>(R.id.summaryMix)!!.performClick()
        texts(form) { "C30/37" in it }
        // Only the active CONCRETE_MIX, then the unknown mix entry. The inactive C8/10 and the
        // additives stay out.
        assertEquals(listOf("C30/37", "Unknown mix"), rows(form, R.id.searchList).map(::name))
        form.onBackPressed()
        texts(form) { "Place order" in it }

        form.findViewById<View>(R.id.summaryAdditives)!!.performClick()
        texts(form) { "Retarder" in it }
        // Both active additives, in the order the site lists them.
        assertEquals(listOf("Retarder", "Accelerator"), rows(form, R.id.searchList).map(::name))
        // The search action's query narrows the list by name; back folds the search and the list is whole again.
        shadowOf(form).clickMenuItem(R.id.action_search)
        // The upper-case query ACC still keeps Accelerator, so matching ignores case.
        views(form.window.decorView).filterIsInstance<androidx.appcompat.widget.SearchView>().first().setQuery("ACC", false)
        texts(form) { rows(form, R.id.searchList).map(::name) == listOf("Accelerator") }
        assertEquals(listOf("Accelerator"), rows(form, R.id.searchList).map(::name))
        // The first back folds the search rather than leaving the chooser, and all of the rows
        // return.
        form.onBackPressed()
        texts(form) { rows(form, R.id.searchList).size == 2 }
        rows(form, R.id.searchList).first { name(it) == "Accelerator" }.performClick()
        texts(form) { checked(form) == listOf("Accelerator") }
        // A second tap on the checked additive takes it off again, so no row is left checked.
        rows(form, R.id.searchList).first { name(it) == "Accelerator" }.performClick()
        texts(form) { checked(form).isEmpty() }
        assertEquals(emptyList<String>(), checked(form))
        form.onBackPressed()
        // With no additive chosen, the summary shows a dash.
        val shown = texts(form) { "Additive: -" in it }
        assertTrue(shown.toString(), "Additive: -" in shown)
    }

    @Test
    fun aMixTheNewlyChosenSiteDoesNotHoldIsFlaggedNotAvailable() {
        val form = summary()
        form.findViewById<View>(R.id.summaryMix)!!.performClick()
        texts(form) { "C30/37" in it }
        rows(form, R.id.searchList).first { name(it) == "C30/37" }.performClick()
        texts(form) { "Place order" in it && "C30/37" in it }
        // Back to the logistics step (summary, calendar), where another site is chosen.
        form.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        form.onBackPressed()
        texts(form) { "3 Mill Lane, YO1 York" in it }
        toSummary(form, "Dock Road", "4 Dock Road, LS1 Leeds")
        // The mix chosen at Mill Lane stays on the line, and the second line flags that Dock Road
        // does not hold it.
        assertEquals("C30/37\nMix type not available", form.findViewById<TextView>(R.id.summaryMix)!!.text.toString())
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.productName)?.text?.toString()

    /**
     * A row counts as chosen while its productChecked mark is visible.
     */
    private fun checked(form: Activity) =
        rows(form, R.id.searchList).filter { it.findViewById<View>(R.id.productChecked)?.visibility == View.VISIBLE }.map(::name)

    // The item step (CreateOrderItemFragment), from the summary's item row.

    @Test
    fun theItemStepFromTheSummaryTakesTheQuantityAndMixThatThePlacedOrderCarries() {
        val form = summary()
        form.findViewById<View>(R.id.summaryItem)!!.performClick()
        texts(form) { "Select mix type" in it }
        // Typed before the chooser is opened, to check that going to the chooser and back keeps
        // it.
        form.findViewById<EditText>(R.id.inputCY)!!.setText("7.5")
        form.findViewById<View>(R.id.chooseMixContainer)!!.performClick()
        texts(form) { "C30/37" in it }
        rows(form, R.id.searchList).first { name(it) == "C30/37" }.performClick()
        // Back on the step with the mix, the quantity kept; save goes back to the summary, which places them.
        val step = texts(form) { "C30/37" in it && "Save" in it }
        assertTrue(step.toString(), "7.5" in step)
        form.findViewById<View>(R.id.saveOrderItemButton)!!.performClick()
        texts(form) { "Place order" in it }
        assertEquals("7.5", form.findViewById<EditText>(R.id.summaryQuantity)!!.text.toString())
        form.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        texts(form) { server.orders(phone).isNotEmpty() }
        val item = server.orders(phone).single().getAsJsonArray("order_items")[0].asJsonObject
        // The placed line carries m1, the id of C30/37, together with the typed 7.5.
        assertEquals("m1" to "7.5", item.get("item_id").asString to item.get("quantity").asString)
    }

    @Test
    fun aQuantityOfMoreThanFourWholeOrTwoDecimalDigitsIsRefused() {
        val form = summary()
        form.findViewById<View>(R.id.summaryItem)!!.performClick()
        texts(form) { "Select mix type" in it }
        val quantity = form.findViewById<EditText>(R.id.inputCY)!!
        // Each value goes through the field's input filter. 9999.25 fits four whole and two
        // decimal digits, while 12345 has five whole digits and 1.234 has three decimal ones; both
        // are refused and leave the field empty.
        assertEquals(listOf("9999.25", "", ""), listOf("9999.25", "12345", "1.234").map { quantity.setText(it); quantity.text.toString() })
    }

    @Test
    fun theSummaryAndTheItemStepShowTheirOwnTitlesAndTheStepsTimeButtonTheFormsTime() {
        val form = summary()
        // The toolbar's title: its first text (the step's menu actions follow).
        val toolbar = { views(form.findViewById(R.id.toolbarDetails)!!).filterIsInstance<TextView>().first().text.toString() }
        assertEquals("Summary", toolbar())
        form.findViewById<View>(R.id.summaryItem)!!.performClick()
        texts(form) { "Select mix type" in it }
        // With no time chosen yet, the time button shows 07:00 as 7:00 AM.
        assertEquals("Edit order item" to "7:00 AM", toolbar() to form.findViewById<TextView>(R.id.timeButton)!!.text.toString())
    }

    // The mix filter (mixfilter): a site offering the general mix catalog, whose filter narrows the chooser's list.
    @Test
    fun aFilterValueChosenInTheMixCatalogListsOnlyTheCatalogsMixesHoldingIt() {
        val form = catalogStrengths()
        views(form.findViewById(R.id.filterValues)!!).filterIsInstance<TextView>().first { it.text == "C30/37" }.performClick()
        // Of the three catalog mixes, g2 and g3 have strength C30/37, hence two results.
        texts(form) { "Show results (2)" in it }
        form.findViewById<View>(R.id.showResults)!!.performClick()
        // Only the mixes holding the chosen value, in the catalog's order.
        texts(form) { rows(form, R.id.searchList).map(::name) == listOf("Mix g2", "Mix g3") }
        assertEquals(listOf("Mix g2", "Mix g3"), rows(form, R.id.searchList).map(::name))
        rows(form, R.id.searchList).first { name(it) == "Mix g3" }.performClick()
        // The chosen catalog mix is the order line's (the summary flags it as one the site does not hold).
        texts(form) { "Place order" in it }
        // startsWith, because the row's second line flags the catalog mix as one the site does not
        // hold.
        assertTrue(form.findViewById<TextView>(R.id.summaryMix)!!.text.startsWith("Mix g3"))
    }

    @Test
    fun theFilterValueAlreadyChosenTappedAgainIsTakenOff() {
        val form = catalogStrengths()
        views(form.findViewById(R.id.filterValues)!!).filterIsInstance<TextView>().first { it.text == "C30/37" }.performClick()
        texts(form) { "Show results (2)" in it }
        strengths(form)
        // Tapping the chosen value again clears it: the count goes back to all three mixes, and
        // C30/37 is no longer shown as chosen.
        views(form.findViewById(R.id.filterValues)!!).filterIsInstance<TextView>().first { it.text == "C30/37" }.performClick()
        val shown = texts(form) { "Show results (3)" in it }
        assertTrue(shown.toString(), "Show results (3)" in shown && "C30/37" !in shown)
    }

    /** Signed in with a site offering the general mix catalog (three mixes, two strengths): its strength values listed. */
    private fun catalogStrengths(): Activity {
        val orders = SignedIn.currentOrders(server) {
            // The site lists no products of its own; enable_general_mix_catalog adds the General
            // mix catalog entry to the mix chooser.
            server.addJobSite(it, Gson().fromJson("""{"id": "s9", "name": "Quarry Road", "company_id": "c1", "enable_general_mix_catalog": true,
                "company": {"id": "c1", "name": "Acme Builders"}, "address": {"line1": "5 Quarry Road", "city": "Hull", "zipcode": "HU1"}}""",
                JsonObject::class.java))
        }
        // Three catalog mixes, two of them with strength C30/37, so picking that value leaves two.
        for ((id, strength) in listOf("g1" to "C25/30", "g2" to "C30/37", "g3" to "C30/37")) {
            server.addCatalogMix(Gson().fromJson("""{"id": "$id", "name": "Mix $id", "type": "CONCRETE_MIX", "status": "ACTIVE",
                "filters": {"strength": "$strength", "consistency": "S3"}}""", JsonObject::class.java))
        }
        orders.findViewById<View>(R.id.menuNewOrderButton)!!.performClick()
        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        texts(form) { "Create order" in it }
        toSummary(form, "Quarry Road", "5 Quarry Road, HU1 Hull")
        form.findViewById<View>(R.id.summaryMix)!!.performClick()
        texts(form) { "General mix catalog" in it }
        // Tapping the catalog entry opens the filter's attributes rather than choosing a mix.
        rows(form, R.id.searchList).first { name(it) == "General mix catalog" }.performClick()
        strengths(form)
        return form
    }

    /** On the filter overview: the strength attribute tapped, its values listed. */
    private fun strengths(form: Activity) {
        texts(form) { "Strength class" in it }
        // The attribute row is picked by the label shown in its category view.
        rows(form, R.id.categories).first { it.findViewById<TextView>(R.id.category)!!.text == "Strength class" }.performClick()
        texts(form) { "C30/37" in it }
    }

    // The item step's elements to pour (elements): ElementsToPourFragment on ElementsToPourModel.
    @Test
    fun theElementsRowListsTheRegionsElementsAndTheOnePlacedIsListedFirstAsRecentNextTime() {
        val form = summary()
        // The region's elements by label, its active (default) one last, which shows whatever the query.
        assertEquals(listOf("Slab", "Walls", "Footing"), elements(form))
        form.findViewById<EditText>(R.id.elementsSearch)!!.setText("WA")
        texts(form) { shown(form).map { it.text } == listOf("Walls", "Footing") }
        assertEquals(listOf("Walls", "Footing"), shown(form).map { it.text.toString() })
        shown(form).first { it.text == "Walls" }.performClick()
        val step = texts(form) { "Walls" in it && "Save" in it }
        assertTrue(step.toString(), "Walls" in step)
        form.findViewById<View>(R.id.saveOrderItemButton)!!.performClick()
        texts(form) { "Place order" in it }
        form.findViewById<EditText>(R.id.summaryQuantity)!!.setText("6")
        form.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        // Placed: the form closes (on to the current orders).
        texts(form) { form.isFinishing }
        // The placed item sends the element's key, walls, not its label.
        assertEquals("walls", server.orders(phone).last().getAsJsonArray("order_items")[0].asJsonObject.get("extended_pour_element").asString)
        // The next order's list: the placed element first, as recent.
        val next = Robolectric.buildActivity(CreateOrderActivity::class.java, form.intent).setup().get()
        texts(next) { "Create order" in it }
        toSummary(next, "Mill Lane", "3 Mill Lane, YO1 York")
        // Walls is listed twice: once as the recent element, and once in the full list.
        assertEquals(listOf("Walls", "Slab", "Walls", "Footing"), elements(next))
    }

    /** From the summary: the item step's elements row opened, the labels it lists. */
    private fun elements(form: Activity): List<String> {
        form.findViewById<View>(R.id.summaryItem)!!.performClick()
        texts(form) { "Select elements to pour" in it }
        form.findViewById<View>(R.id.elementsPouringSelector)!!.performClick()
        // More than two labels means the list has been filled.
        texts(form) { shown(form).size > 2 }
        return shown(form).map { it.text.toString() }
    }

    /**
     * Every TextView under the elements list, read in tree order.
     */
    private fun shown(form: Activity) = views(form.findViewById(R.id.elementsList)!!).filterIsInstance<TextView>()

    // The choosers' list adapter (SimpleListAdapter) with its empty state on: one placeholder row while the list is empty.
    private data class Row(val text: String) : ListItem {
        // Two rows count as the same item when their texts are equal.
        override fun matches(other: ListItem) = other is Row && other.text == text
    }

    private class Rows : SimpleListAdapter<Row, BaseViewHolder<Row>>(emptyList(), ItemActionCallback<Row> {}) {
        // Switches the empty-state row on, so an empty list still shows one row.
        override val isEmptyStateEnabled get() = true

        // Each row is a bare TextView showing the row's text.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : BaseViewHolder<Row>(TextView(parent.context)) {
            override fun bind(item: Row, callback: ItemActionCallback<Row>) {
                (itemView as TextView).text = item.text
            }
        }
    }

    @Test
    fun anEmptyListsPlaceholderRowIsNoHeader() {
        // Position 0 of the empty list is the placeholder row, which isHeader must not report as a
        // header.
        assertFalse(Rows().isHeader(0))
    }

    @Test
    fun aListLeavingItsPlaceholderRowShowsItsRows() {
        val rows = Rows()
        // The list has no window, so shown measures and lays it out by hand before reading its
        // children.
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context); adapter = rows }
        val shown = {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 1000)
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        }
        // The empty list shows one row with no text.
        assertEquals(listOf(""), shown())
        rows.updateList(listOf(Row("C30/37"), Row("C8/10")))
        // The updated list reaches the view only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The placeholder row is gone, and the two rows appear in the order they were given.
        assertEquals(listOf("C30/37", "C8/10"), shown())
    }
}
