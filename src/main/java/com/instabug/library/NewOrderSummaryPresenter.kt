/*
 * Turns the order form's values into the summary screen and back into one OrderApiObject. show()
 * seeds the form once from the source order's first line, then pushes texts to the view. The edit
 * rows navigate or open the picker and write back into the form. placeOrder builds the request
 * from the form, falling back to that line and the user metadata. Editing sends an update and
 * returns RESULT_OK to the caller; otherwise it observes createOrder and, once placed, records
 * history and opens the current orders.
 */
package com.instabug.library

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import com.eltara.k.common.app.ui.dialogs.TimePickerFragment
import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import com.eltara.k.customer.standalone.R
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The order form's summary (written in the plainest form while CreateOrderSummaryPresenter waits in unbuilt/): it
 * shows the form's order (job site, delivery address, day, purchase order) and its one item, a mix not in the
 * catalogue (the region's unknown mix, in the region's product unit) with the quantity typed; place sends the order
 * (as CreateOrderSummaryPresenter's buildOrderSummaryState: the site, the delivery time, the purchase order, the
 * address and its map point, the items) through [OrderRepository.createOrder] and, placed, opens the current orders
 * on top (as placeOrderSuccess does). Editing ([edited]: the order the details' options handed on), the summary shows
 * the order's item quantity, and save sends the order with the changes under its id through
 * [OrderRepository.pushOrderUpdate] (as placeNewOrder does) and goes back to the details with its outcome; its button
 * reads "update order" (as CreateOrderSummaryPresenter labels it). Duplicating ([copied]: the order the details'
 * duplicate hands on), the summary starts from that order's item and time, and place sends it as a new order.
 */
class NewOrderSummaryPresenter(
    private val view: CreateOrderSummaryFragment,
    private val form: m50,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val edited: Order?,
    private val copied: Order? = null,
    /** HistoryDatabase's localAddress: a placed order's delivery address is kept there as its site's last used. */
    private val history: cv1? = null,
    /** HistoryDatabase's recent elements to pour: a placed order's line's element is kept there as recent. */
    private val recentElements: PendingItemDao? = null,
) {
    /** The order whose item and time the summary starts from: the edited one, or the duplicated one (placed as new). */
    private val from = edited ?: copied

    /**
     * showItem() seeds the form first. placeOrder reads form.mix and form.additives, so an edited
     * line's additives are sent only if show() has run once.
     */
    fun show() {
        showItem()
        val address = form.t4().value
        val location = address?.location
        // Address text is line1 plus "zip city" (or city alone without a zip), with blanks dropped
        // and a comma between. With neither part it falls back to the address title, so L, Z and C
        // give "L, Z C". form.G()'s value is parsed as an ISO date and shown in the full localized
        // style, or empty when null.
        view.showOrder(
            form.g5().value?.name.orEmpty(),
            listOfNotNull(location?.line1, location?.zipcode?.let { "$it ${location.city}".trim() } ?: location?.city)
                .filter { it.isNotBlank() }.joinToString(", ").ifEmpty { address?.title.orEmpty() },
            form.G().value?.let { LocalDate.parse(it).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)) }.orEmpty(),
            form.q().value.orEmpty(),
        )
        // The item step's quantity, else the order's line's.
        (form.s2().value ?: from?.items?.firstOrNull()?.quantity?.value)?.let { view.showQuantity(it.toPlainString()) }
        // Only editing relabels the button; new and duplicated orders keep the view's default
        // label.
        if (edited != null) view.showPlaceButton(R.string.kMCapp_updateOrderSummary_button_updateOrder)
        // The custom order fields as CreateOrderSummaryPresenter lists them: one with a value or a mandatory one, "label: value" ("-": none).
        val fields = form.g5().value?.customOrderFields.orEmpty()
        // Values are looked up by label in form.customFields. With no fields defined the view gets
        // null rather than an empty string. An empty optional field is omitted, while an empty
        // mandatory field "Crane" reads "Crane: -".
        view.showCustomFields(fields.values.mapNotNull { field ->
            form.customFields.value?.get(field.label)?.value.let { if (it != null || field.isMandatory) "${field.label}: ${it ?: "-"}" else null }
        }.joinToString("\n").takeIf { fields.isNotEmpty() })
        showTime()
    }

    /** The form's delivery time: the one chosen on the picker, else the order's own (editing, duplicating), else 07:00. */
    private fun time(): LocalTime = form.time.value
        ?: from?.startDatetimeLocal?.let { LocalDateTime.parse(it).toLocalTime() } ?: LocalTime.of(7, 0)

    /**
     * Uses the device locale's short style, so 07:00 may read "7:00 AM".
     */
    private fun showTime() = view.showTime(time().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)))

    /** The time row (as CreateOrderSummaryPresenter's EditTime): the time picker, at the form's time, sets the form's time. */
    fun editTime() {
        val timePicker = TimePickerFragment()
        timePicker.setTimeProvider(TimePickerDataProvider(time()))
        // Writing form.time makes the picked time win over the order's own time in every later
        // time() call.
        timePicker.timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            form.time.value = LocalTime.of(hour, minute)
            showTime()
        }
        timePicker.show(view.childFragmentManager, TimePickerFragment::class.java.name)
    }

    /** The custom order fields' row: the fields step to edit them (an order being edited keeps its fields, as the summary's EditCustomFields). */
    fun editCustomFields() {
        // When editing, this row does nothing at all, with no message, unlike the logistics and
        // address rows.
        if (edited == null) androidx.navigation.fragment.NavHostFragment.findNavController(view)
            .navigate(R.id.action_createOrderSummaryFragment_to_editJobsiteFields, android.os.Bundle().apply { putBoolean("IS_EDIT_ORDER_CUSTOM_FIELDS", true) })
    }

    // The order's rows as CreateOrderSummaryPresenter's SummaryAction branches: the job site and purchase order
    // (EditLogistics) the logistics step, the day (EditCalendar) the calendar, the address (EditAddress) the address
    // step; an order being edited keeps its logistics and address (showEditNotAllowed).
    fun editLogistics() = if (edited != null) view.showEditNotAllowed() else androidx.navigation.fragment.NavHostFragment.findNavController(view)
        .navigate(R.id.action_createOrderSummaryFragment_to_editLogistics, androidx.core.os.bundleOf("IS_EDIT_LOGISTICS" to true))

    fun editCalendar() = androidx.navigation.fragment.NavHostFragment.findNavController(view).navigate(R.id.action_createOrderSummaryFragment_to_editSummaryCalendarFragment)

    fun editAddress() = if (edited != null) view.showEditNotAllowed() else androidx.navigation.fragment.NavHostFragment.findNavController(view)
        .navigate(R.id.action_createOrderSummaryFragment_to_editSummaryAddressChooserFragment,
            androidx.core.os.bundleOf("IS_EDIT_LOGISTICS" to true, "SHOULD_SHOW_SNACKBAR_FOR_UPDATE" to true))

    fun placeOrder(quantity: String) {
        // A null metadata leaves the unknown-mix and default-unit fallbacks null.
        val region = userRepository.getUserMetadata()
        // The device zone supplies both the offset in start_datetime and local_time_zone. A 07:00
        // start in a +02:00 zone sends an offset time ending T07:00+02:00, while
        // local_start_datetime ends T07:00. Parsing form.G()'s value throws on null or non-ISO
        // text before any request.
        val zone = ZoneId.systemDefault()
        // The day at the form's delivery time.
        val start = LocalDate.parse(form.G().value).atTime(time())
        val address = form.t4().value
        // This is the source order's first line only; a new order has none.
        val item = from?.items?.firstOrNull()
        val chosen = form.mix.value
        // The id falls back from the chosen mix to the line's mix to the default unknown mix. If
        // all are null, item_id is null.
        val mix = chosen?.id ?: item?.itemDetails?.id ?: region?.defaultUnknownMixId
        // A new or duplicated order sends an empty id, and the line and addition ids go out only
        // when editing, so a duplicate creates fresh ones. An edit keeps its status; others start
        // REQUESTED. The unit is the line's own while the mix is unchanged or none is chosen, else
        // the chosen mix's v, else the default unit. A blank purchase order sends null, and
        // location needs both coordinates.
        val order = OrderApiObject(
            id = edited?.id.orEmpty(),
            jobsite_id = form.g5().value?.id ?: edited?.jobsiteId,
            start_datetime = start.atZone(zone).toOffsetDateTime().toString(),
            local_start_datetime = start.toString(),
            local_time_zone = zone.id,
            status = (edited?.status ?: OrderState.REQUESTED).value,
            order_items = listOf(OrderItemApiObject(id = item?.id?.takeIf { edited != null }, description = item?.description, local_start_datetime = start.toString(), quantity = quantity, item_id = mix,
                // The line's elements to pour (the item step's, else the edited or duplicated line's).
                extended_pour_element = form.S4().value?.id ?: item?.extendedPourMethod,
                item = ItemApiObject(mix, chosen?.name ?: item?.itemDetails?.name, ((if (chosen == null || chosen == item?.itemDetails) item?.quantity?.unit else null) ?: chosen?.v ?: region?.defaultProductItemUom)?.name),
                order_item_additions = form.additives.value.orEmpty().map { additive ->
                    // An addition the edited line holds keeps its id and quantity.
                    val held = item?.additions?.firstOrNull { it.itemId == additive.id }
                    // An additive the line doesn't hold is sent with quantity "0". Duplicating
                    // keeps held quantities but not their ids.
                    OrderItemAdditionApiObject(held?.itemAdditionId?.takeIf { edited != null }, held?.quantity ?: "0", additive.id, ItemApiObject(additive.id, additive.name, additive.v?.name))
                })),
            accounting_reference = form.q().value?.takeIf { it.isNotBlank() },
            address = address?.location?.toApiObject(),
            location = if (address?.latitude != null && address.longitude != null)
                LocationApiObject(address.latitude.toString(), address.longitude.toString()) else null,
            // The custom order fields entered (or the edited/duplicated order's), each under its label; empty ones are left out.
            custom_fields = (form.customFields.value ?: from?.customFields)?.values?.filter { it.value != null }?.map { CustomFieldApiObject(it.label, it.value) },
        )
        // Editing runs pushOrderUpdate in the fragment's lifecycleScope and returns early; only
        // new orders go through createOrder.
        if (edited != null) {
            view.lifecycleScope.launch {
                val result = orderRepository.pushOrderUpdate(order)
                // The details show the update's outcome (a response without a status is ORDER_UPDATED, as updateOrder reads it).
                if (result is ResourceSuccess) view.activity?.run {
                    setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_KEY_ORDER_RESULT", ResourceSuccess(OrderUpdateStatus.ORDER_UPDATED)))
                    finish()
                }
                else Snackbar.make(view.requireView(), result.errorOrNull()?.message.orEmpty(), Snackbar.LENGTH_LONG).show()
            }
            return
        }
        // Observed with viewLifecycleOwner, so updates stop with the view; null values are
        // ignored.
        orderRepository.createOrder(order).observe(view.viewLifecycleOwner) { result ->
            if (result is ResourceSuccess) {
                // Placed: the delivery address is kept as used (CreateOrderSummaryModel's saveRecentLocalAddress).
                if (address != null && history != null) CoroutineHelper().scope().launch { history.upsert(address.copy(date = java.util.Date())) }
                // and the line's element as recent (CreateOrderSummaryModel's saveRecentElementsToPour).
                form.S4().value?.id?.let { if (recentElements != null) CoroutineHelper().scope().launch { recentElements.insertItem(PendingItem(it, System.currentTimeMillis())) } }
                // CLEAR_TOP closes any activities above an existing CurrentOrdersActivity in the
                // task.
                view.startActivity(Intent(view.activity, CurrentOrdersActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                view.activity?.finish()
            } else if (result != null) {
                Snackbar.make(view.requireView(), result.errorOrNull()?.message.orEmpty(), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    fun typedQuantity(quantity: String) {
        // Text that isn't a plain number, such as "" or "1,5", sets the quantity to null rather
        // than keeping the old one; "1.5" stores 1.5.
        form.s2().value = quantity.toBigDecimalOrNull()
    }

    /** The order's line the item step edits. */
    fun line(): EditOrderItemArgs? = form.G0()

    // The item's rows: the chosen mix (none: the unknown mix, "not in catalogue"; one the site no longer holds:
    // "mix type not available", as CreateOrderSummaryPresenter's mixAvailable) and the additives (none: "-").
    private var seeded = false

    /**
     * seeded limits seeding to the first call, and each value is filled only where the form is
     * empty, so later user changes survive showing the summary again.
     */
    private fun showItem() {
        // Editing or duplicating, the form starts from the line's mix and additives.
        from?.items?.firstOrNull()?.takeIf { !seeded }?.let { line ->
            seeded = true
            if (form.mix.value == null) form.mix.value = line.itemDetails
            // Additions without an item are skipped.
            if (form.additives.value.isNullOrEmpty()) form.additives.value = line.additions.mapNotNull { it.item }
        }
        val mix = form.mix.value
        val site = form.g5().value
        // The unavailable note needs a mix other than the default unknown mix, a set site, and no
        // site product with this id and status "ACTIVE". A product with the id but another status
        // still shows the note, and with no site there is never a note.
        val note = when {
            mix == null -> R.string.kMapp_text_placedUnknownMixSecondaryInfo
            mix.id != userRepository.getUserMetadata()?.defaultUnknownMixId && site != null &&
                site.products.none { it.id == mix.id && it.status == "ACTIVE" } -> R.string.kMapp_createNewOrderSummary_errorText_mixTypeNotAvailable
            else -> null
        }
        // Mix name and note are joined by a line break; additives with a null name are left out.
        view.showItem(
            listOfNotNull(mix?.name ?: view.getString(R.string.kMapp_tab_unknownMix), note?.let(view::getString)).joinToString("\n"),
            view.getString(R.string.kMapp_text_additive) + ": " + form.additives.value.orEmpty().mapNotNull { it.name }.ifEmpty { listOf("-") }.joinToString(", "),
        )
    }
}
