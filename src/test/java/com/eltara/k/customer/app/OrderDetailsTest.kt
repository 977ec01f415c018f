/*
 * Drives the order details screen end to end with Robolectric, against a test server started once
 * for the class. openTappedOrder seeds one requested order, plus whatever a case adds, for a
 * freshly signed-in user. It finds that order's row on the current orders list by reference and
 * builds the details activity from the intent the tap started. The cases then drive the options
 * sheet (cancel, edit, duplicate), the messages tab and the map entry, and check both the screen
 * and what the server holds. Each started intent is taken from the shadow and built by hand, and
 * settle polls the main looper until the awaited state shows.
 */
package com.eltara.k.customer.app

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.eltara.k.customer.orders.create.CreateOrderActivity
import com.eltara.k.customer.calendar.items.CalendarDayTextView
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import org.threeten.bp.LocalDate
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity
import com.instabug.library.TicketIds
import com.instabug.library.MapMarker
import com.eltara.k.common.order.map.OrderDetailsMapFragment
import com.google.android.gms.maps.model.LatLng
import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import com.eltara.k.customer.standalone.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonArray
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

/** Order details from the start: a tapped order on the current orders screen opens its details (OrderDetailsActivity). */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {
    companion object {
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            // The app reads the server's address from this property, so it must be set before the
            // first activity is built.
            System.setProperty("api.base.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun aTappedOrderShowsItsReferenceStatusAndQuantities() {
        val details = openTappedOrder()
        assertEquals("ORD-2002", details.findViewById<TextView>(R.id.orderNumber)!!.text.toString())
        val texts = texts(details)
        assertTrue(texts.toString(), texts.contains(details.getString(R.string.ordersui_status_requested)))
        // The seeded item gives these three values: quantity 8, batched_quantity 2.5 and
        // poured_quantity 1, each shown after its label.
        assertTrue(texts.toString(), texts.contains("Requested: 8"))
        assertTrue(texts.toString(), texts.contains("Total batched: 2.5"))
        assertTrue(texts.toString(), texts.contains("Total poured: 1"))
        // Tapping the item rows starts the tickets screen, and its TICKET_IDS extra must carry
        // this order's id.
        details.findViewById<View>(R.id.orderItemRows)!!.performClick()
        val tickets = shadowOf(details).nextStartedActivity
        assertEquals(PayloadDetailsActivity::class.java.name, tickets.component!!.className)
        assertEquals(details.orderDetailsViewModel.orderId, tickets.getParcelableExtra<TicketIds>("TICKET_IDS")!!.orderId)
    }

    @Test
    fun cancelThroughTheOrderOptionsShowsTheNewStatus() {
        val details = openTappedOrder()
        details.findViewById<View>(R.id.actionIcon)!!.performClick()
        // The sheet is added through the fragment manager, so it only appears once the looper has
        // run the click's work.
        settle { details.supportFragmentManager.fragments.any { it is OrderOptionsBottomSheetDialogFragment } }
        val sheet = details.supportFragmentManager.fragments.first { it is OrderOptionsBottomSheetDialogFragment }
        // texts lists every shown TextView in tree order, so this also checks that the sheet shows
        // no other text than its three entries.
        assertEquals(listOf("Duplicate order", "Edit order", "Cancel order"), texts(sheet.requireView()))
        sheet.requireView().findViewById<View>(R.id.cancelOrder)!!.performClick()
        settle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once the positive button has confirmed the cancel, the new status is checked both on
        // screen and at the server.
        val cancelled = details.getString(R.string.ordersui_status_cancelled)
        settle { details.findViewById<TextView>(R.id.orderDetailsStatus)!!.text.toString() == cancelled }
        assertEquals(cancelled, details.findViewById<TextView>(R.id.orderDetailsStatus)!!.text.toString())
        val orderId = details.orderDetailsViewModel.orderId
        // The phone's orders at the server include those of earlier cases, so the one checked is
        // picked by this order's id.
        assertEquals("cancelled", server.orders(server.lastTextedNumber()).single { it.get("id").asString == orderId }.get("status").asString)
    }

    @Test
    fun editThroughTheOrderOptionsSendsTheChangedQuantityAndTheDetailsShowIt() {
        // The extra block replaces the seeded reference and adds a start time and an address, so
        // the form's summary has an address and day to show.
        val details = openTappedOrder({
            addProperty("order_reference", "ORD-2003")
            addProperty("local_start_datetime", "2026-12-20T09:30:00")
            add("address", JsonObject().apply { addProperty("line1", "3 Mill Road"); addProperty("city", "Leeds") })
        })
        details.findViewById<View>(R.id.actionIcon)!!.performClick()
        settle { details.supportFragmentManager.fragments.any { it is OrderOptionsBottomSheetDialogFragment } }
        val sheet = details.supportFragmentManager.fragments.first { it is OrderOptionsBottomSheetDialogFragment }
        sheet.requireView().findViewById<View>(R.id.rescheduleOrder)!!.performClick()
        var intent: android.content.Intent? = null
        // nextStartedActivity stays null until the sheet's click has gone through the looper. The
        // intent is kept both to build the form and for receiveResult below.
        settle { shadowOf(details).nextStartedActivity?.also { intent = it } != null }
        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, intent).setup().get()
        // The summary opens on the order's address, day and quantity; save sends the changed quantity.
        val quantity = { form.findViewById<EditText>(R.id.summaryQuantity)?.text?.toString() }
        // The summary fills its fields after loading, so this waits until the quantity shows the
        // order's 8.
        settle { quantity() == "8" }
        assertTrue(texts(form).toString(), texts(form).any { "3 Mill Road" in it } && quantity() == "8")
        // The button's label is the update label, which tells editing apart from placing a new
        // order.
        assertEquals(form.getString(R.string.kMCapp_updateOrderSummary_button_updateOrder), form.findViewById<TextView>(R.id.placeOrderButton)!!.text.toString())
        // The address row: an order being edited keeps its address (CreateOrderSummaryPresenter's EditAddress).
        form.findViewById<View>(R.id.summaryAddress)!!.performClick()
        // Tapping the address row of an order being edited shows the not-allowed message, and the
        // address stays as it was.
        settle { form.getString(R.string.summary_editNotAllowed) in texts(form) }
        assertTrue(texts(form).toString(), form.getString(R.string.summary_editNotAllowed) in texts(form) && texts(form).any { "3 Mill Road" in it })
        form.findViewById<EditText>(R.id.summaryQuantity)!!.setText("12")
        form.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        // Saving finishes the form, and only after that is the server's copy checked.
        settle { form.isFinishing }
        val orderId = details.orderDetailsViewModel.orderId
        val sent = server.orders(server.lastTextedNumber()).single { it.get("id").asString == orderId }
        assertEquals("12", sent.getAsJsonArray("order_items")[0].asJsonObject.get("quantity").asString)
        // Compared on its first 16 characters, to the minute, so a trailing seconds part makes no
        // difference.
        assertEquals("2026-12-20T09:30", sent.get("local_start_datetime").asString.take(16))
        // The details show the new quantity before the form's result is handed back; that result
        // is only for the snackbar below.
        settle { texts(details).contains("Requested: 12") }
        assertTrue(texts(details).toString(), texts(details).contains("Requested: 12"))
        // The form hands the update's outcome back: the details say the order was updated.
        shadowOf(details).receiveResult(intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        val updated = details.getString(R.string.common_snackbarText_orderUpdated)
        settle { updated in texts(details) }
        assertTrue(texts(details).toString(), updated in texts(details))
    }

    @Test
    fun duplicateThroughTheOrderOptionsPlacesACopyOnAPickedDayThatTheCurrentOrdersList() {
        // Filled by withOrder with the signed-in phone, so that the copies are looked up among
        // this user's orders.
        var phone = ""
        val details = openTappedOrder({
            addProperty("order_reference", "ORD-4004")
            addProperty("jobsite_id", "site-4")
            addProperty("local_start_datetime", "2026-12-20T09:30:00")
            add("address", JsonObject().apply { addProperty("line1", "4 Kiln Lane"); addProperty("city", "York") })
        }) { p, _ -> phone = p; server.addJobSite(p, JsonObject().apply { addProperty("id", "site-4"); addProperty("name", "Kiln Yard") }) }
        val form = duplicateOnTheDayAfterToday(details)
        val quantity = { form.findViewById<EditText>(R.id.summaryQuantity)?.text?.toString() }
        settle { quantity() == "8" }
        assertTrue(texts(form).toString(), texts(form).containsAll(listOf("Kiln Yard", "Place order")) && texts(form).any { "4 Kiln Lane" in it })
        form.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        var placed: android.content.Intent? = null
        // Placing a new order starts the next activity. Its intent is kept to build the current
        // orders screen further down.
        settle { shadowOf(form).nextStartedActivity?.also { placed = it } != null }
        // A new order at the stand-in, on the picked day at the order's time, with its site and quantity; the original stays.
        val copies = server.orders(phone).filter { it.get("jobsite_id")?.asString == "site-4" }
        // Only this case uses site-4, so exactly two orders carry it: the one duplicated and its
        // copy.
        assertEquals(2, copies.size)
        val copy = copies.single { it.get("id").asString != details.orderDetailsViewModel.orderId }
        // Tomorrow at 09:30: the day picked in duplicateOnTheDayAfterToday joined to the
        // duplicated order's time. take(16) drops any seconds.
        assertEquals(LocalDate.now().plusDays(1).atTime(9, 30).toString(), copy.get("local_start_datetime").asString.take(16))
        assertEquals("8", copy.getAsJsonArray("order_items")[0].asJsonObject.get("quantity").asString)
        val current = Robolectric.buildActivity(CurrentOrdersActivity::class.java, placed).setup().get()
        val list = current.findViewById<RecyclerView>(R.id.orderListRecyclerView)!!
        // Waits for at least two rows, since earlier cases' orders may be listed as well.
        settle { (list.adapter?.itemCount ?: 0) >= 2 }
        // Each position is scrolled into view first, because RecyclerView only holds view holders
        // for laid-out positions.
        val rows = (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            settle { list.findViewHolderForAdapterPosition(i) != null }
            texts(list.findViewHolderForAdapterPosition(i)!!.itemView)
        }
        // Both the duplicated order and its copy are listed under the address 4 Kiln Lane.
        assertEquals(rows.toString(), 2, rows.count { row -> row.any { "4 Kiln Lane" in it } })
    }

    @Test
    fun aDuplicatesCustomFieldsOpenedFromTheSummaryAndLeftAsTheyAreGoBackWithoutAskingToDiscard() {
        // The order holds a value for the one custom field the site defines, and that value is
        // what the duplicate's form starts from.
        val details = openTappedOrder({ addProperty("order_reference", "ORD-5005"); addProperty("jobsite_id", "site-5")
            add("custom_fields", JsonArray().apply { add(JsonObject().apply { addProperty("name", "Pour area"); addProperty("value", "North slab") }) }) }) { p, _ -> server.addJobSite(p, JsonObject().apply {
            addProperty("id", "site-5"); addProperty("name", "Lime Works")
            add("custom_order_fields", JsonArray().apply { add(JsonObject().apply { addProperty("label", "Pour area") }) })
        }) }
        val form = duplicateOnTheDayAfterToday(details)
        // Waits until the summary shows its button for the site's custom fields.
        settle { form.findViewById<View>(R.id.editJobsiteFields)?.isShown == true }
        form.findViewById<View>(R.id.editJobsiteFields)!!.performClick()
        settle { "Edit jobsite fields" in texts(form) }
        // Nothing typed: back goes straight to the summary.
        form.onBackPressed()
        settle { "Place order" in texts(form) }
        assertTrue(texts(form).toString(), "Place order" in texts(form))
        // The duplicated order's values stay the form's.
        assertEquals("North slab", androidx.lifecycle.ViewModelProvider(form)[com.instabug.library.m50::class.java].customFields.value?.get("Pour area")?.value)
    }

    @Test
    fun theMessagesTabShowsTheOrdersMessagesAndSendsOne() {
        val details = openTappedOrder()
        // Tab 1 is the messages tab, and the seeded chat message from Dispatch is expected there.
        details.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        settle { texts(details).contains("Dispatch: Truck 12 left the plant") }
        assertTrue(texts(details).toString(), texts(details).contains("Dispatch: Truck 12 left the plant"))
        // The leading and trailing spaces check that the text reaches the server trimmed, as "Gate
        // code 4711".
        details.findViewById<TextInputEditText>(R.id.input)!!.setText("  Gate code 4711  ")
        details.findViewById<View>(R.id.sendMessage)!!.performClick()
        val orderId = details.orderDetailsViewModel.orderId
        val order = { server.orders(server.lastTextedNumber()).single { it.get("id").asString == orderId } }
        // Two messages means the seeded one plus the one just sent, so index 1 is the new one.
        settle { order().getAsJsonArray("messages").size() == 2 }
        assertEquals("Gate code 4711", order().getAsJsonArray("messages")[1].asJsonObject.get("message").asString)
        // The user has no given or last name: the row shows the text without a sender.
        settle { texts(details).contains("Gate code 4711") }
        assertTrue(texts(details).toString(), texts(details).contains("Gate code 4711"))
    }

    @Test
    fun theMapEntryHandsTheMapTheOrdersPointItsActiveTruckAndItsJobSite() {
        val details = openTappedOrder({
            addProperty("order_reference", "ORD-3003")
            // Location sent as strings; the map's positions are compared below after a float round
            // trip.
            add("location", JsonObject().apply { addProperty("lat", "52.52"); addProperty("lon", "13.4") })
            addProperty("jobsite_id", "site-1")
        }) { phone, orderId ->
            server.addJobSite(phone, JsonObject().apply {
                addProperty("id", "site-1"); addProperty("name", "Harbour"); addProperty("latitude", "52.5"); addProperty("longitude", "13.35")
            })
            // The stand-in dates a truck's last report now unless given: TRUCK-13 last reported 20 minutes ago.
            val stale = java.time.OffsetDateTime.now().minusMinutes(20).toString()
            // Three trucks on this order's payloads: TRUCK-11 active and fresh, TRUCK-12 inactive,
            // TRUCK-13 active but stale.
            for ((truck, active, reported) in listOf(Triple("TRUCK-11", true, null), Triple("TRUCK-12", false, null), Triple("TRUCK-13", true, stale))) {
                server.addVehicle(JsonObject().apply {
                    addProperty("id", truck); addProperty("name", "Truck $truck"); addProperty("is_active", active)
                    reported?.let { addProperty("last_updated_at", it) }
                    add("location", JsonObject().apply { addProperty("lat", 52.51); addProperty("lon", 13.38) })
                })
                server.addPayload(phone, orderId, JsonObject().apply { addProperty("vehicle_id", truck); addProperty("status", "DELIVERING") })
            }
        }
        details.findViewById<View>(R.id.orderDetailsMap)!!.performClick()
        val map = { details.supportFragmentManager.fragments.filterIsInstance<OrderDetailsMapFragment>().firstOrNull() }
        // Up to 900 tries, about 45 s of sleeping, because the marker list is only complete once
        // the order, a vehicle and the site are all in.
        settle(tries = 900) { map()?.locationsFlow?.value?.size == 3 }
        // While the map is open, the header's orderNumber view shows the map title in place of the
        // reference.
        assertEquals(details.getString(R.string.kMCapp_mapOverview_appBar_title_map), details.findViewById<TextView>(R.id.orderNumber)!!.text.toString())
        val markers = map()!!.locationsFlow.value
        // The markers come in a fixed order: the order's point, then the truck, then the job site.
        assertEquals(listOf(MapMarker.OrderMarker::class, MapMarker.VehicleMarker::class, MapMarker.JobsiteMarker::class), markers.map { it::class })
        // 52.52 and 13.4 are made floats and then widened to double, so the assertion only holds
        // if the marker's position carries float precision.
        assertEquals(LatLng(52.52f.toDouble(), 13.4f.toDouble()), markers[0].position)
        // Only TRUCK-11 appears: TRUCK-12 is inactive and TRUCK-13 last reported 20 minutes ago.
        assertEquals("Truck TRUCK-11", (markers[1] as MapMarker.VehicleMarker).name)
        assertEquals(LatLng(52.5f.toDouble(), 13.35f.toDouble()), markers[2].position)
    }

    /** Duplicates the shown order through its options: the form opens on the calendar with the site's orderable days, and the day after today is picked. */
    private fun duplicateOnTheDayAfterToday(details: OrderDetailsActivity): CreateOrderActivity {
        // The same options sheet as the other cases, but here its duplicate entry starts the form.
        details.findViewById<View>(R.id.actionIcon)!!.performClick()
        settle { details.supportFragmentManager.fragments.any { it is OrderOptionsBottomSheetDialogFragment } }
        details.supportFragmentManager.fragments.first { it is OrderOptionsBottomSheetDialogFragment }.requireView().findViewById<View>(R.id.duplicateOrder)!!.performClick()
        var intent: android.content.Intent? = null
        settle { shadowOf(details).nextStartedActivity?.also { intent = it } != null }
        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, intent).setup().get()
        // Only days that are shown, enabled and have text count, so blank cells and days that
        // cannot be ordered are skipped.
        val days = { views(form.window.decorView).filterIsInstance<CalendarDayTextView>().filter { it.isShown && it.isEnabled && it.text.isNotEmpty() } }
        settle { days().size > 1 }
        // Index 1 is tomorrow only while the first enabled day is today. The copy's start date in
        // the duplicate case checks this.
        days()[1].performClick()
        // Moves the main looper's clock 200 ms ahead, so that delayed work posted by the pick runs
        // before the form is returned.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        return form
    }

    /**
     * Signs in with one open order at the stand-in ([extra] adds to it, [withOrder] adds what belongs to it), taps it on
     * the current orders screen and opens what the tap starts.
     */
    private fun openTappedOrder(extra: JsonObject.() -> Unit = {}, withOrder: (String, String) -> Unit = { _, _ -> }): OrderDetailsActivity {
        var reference = ""
        // Runs during sign-in with the phone number, before the orders screen is built, so the
        // seeded order is in its first list.
        val orders = SignedIn.currentOrders(server) { phone ->
            server.setRegion(phone, JsonObject().apply { addProperty("is_order_editable", true) })
            val added = server.addOrder(phone, JsonObject().apply {
                addProperty("order_reference", "ORD-2002")
                addProperty("status", "REQUESTED")
                add("messages", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("id", "message-1")
                        addProperty("name", "Dispatch")
                        addProperty("message", "Truck 12 left the plant")
                        addProperty("message_type", "chat")
                        addProperty("created_at", "2026-01-05T08:00:00Z")
                    })
                })
                add("order_items", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("id", "item-1")
                        addProperty("description", "C25/30")
                        addProperty("quantity", "8")
                        addProperty("batched_quantity", "2.5")
                        addProperty("poured_quantity", "1")
                    })
                })
                // Applied last, so a case's properties override the seeded reference and the other
                // defaults.
                extra()
            })
            // The reference is read back from the order the server stored, and that is the text
            // searched for in the list rows.
            reference = added["order_reference"].asString
            withOrder(phone, added["id"].asString)
        }
        val list = orders.findViewById<RecyclerView>(R.id.orderListRecyclerView)!!
        // The stand-in keeps the orders of earlier cases for the same user: the row of this case's order is tapped.
        val row = { i: Int -> list.findViewHolderForAdapterPosition(i)?.itemView }
        settle { (list.adapter?.itemCount ?: 0) > 0 }
        // first throws if no row holds the reference, so a missing order fails here rather than
        // later.
        val position = (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i)
            settle { row(i) != null }
            texts(row(i)!!).any { reference in it }
        }
        row(position)!!.findViewById<View>(R.id.cardViewOrderList)!!.performClick()
        // Other activities may have been started before it, so the queue is drained until the
        // details activity's intent comes up.
        val intent = generateSequence { shadowOf(orders).nextStartedActivity }
            .first { it.component?.className == OrderDetailsActivity::class.java.name }
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        DeviceNetwork.connect(details)
        // The details count as loaded once a line starting with "Requested:" shows.
        settle { texts(details).any { it.startsWith("Requested:") } }
        return details
    }

    /**
     * Polls up to tries times, by default 300 or about 15 s: it idles the main looper, checks
     * done, then sleeps 50 ms so background work can finish. On a timeout it returns without
     * failing, and the assertion after it reports the fault.
     */
    private fun settle(tries: Int = 300, done: () -> Boolean) {
        for (i in 0 until tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Depth first, each parent before its children, so the list keeps the tree's order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(root: View): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            // Only shown TextViews count, so gone views and those in hidden parents add no text.
            if (view is TextView && view.isShown) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }
}
