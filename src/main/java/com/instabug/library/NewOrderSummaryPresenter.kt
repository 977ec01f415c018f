package com.instabug.library

import android.content.Intent
import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import com.google.android.material.snackbar.Snackbar
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The order form's summary (written in the plainest form while CreateOrderSummaryPresenter waits in unbuilt/): it
 * shows the form's order (job site, delivery address, day, purchase order) and its one item, a mix not in the
 * catalogue (the region's unknown mix, in the region's product unit) with the quantity typed; place sends the order
 * (as CreateOrderSummaryPresenter's buildOrderSummaryState: the site, the delivery time, the purchase order, the
 * address and its map point, the items) through [OrderRepository.createOrder] and, placed, opens the current orders
 * on top (as placeOrderSuccess does).
 */
class NewOrderSummaryPresenter(
    private val view: CreateOrderSummaryFragment,
    private val form: m50,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
) {
    fun show() {
        val address = form.t4().value
        val location = address?.location
        view.showOrder(
            form.g5().value?.name.orEmpty(),
            listOfNotNull(location?.line1, location?.zipcode?.let { "$it ${location.city}".trim() } ?: location?.city)
                .filter { it.isNotBlank() }.joinToString(", ").ifEmpty { address?.title.orEmpty() },
            form.G().value?.let { LocalDate.parse(it).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)) }.orEmpty(),
            form.q().value.orEmpty(),
        )
    }

    fun placeOrder(quantity: String) {
        val region = userRepository.getUserMetadata()
        val zone = ZoneId.systemDefault()
        // The day at the form's delivery time (no time step is built: 07:00).
        val start = LocalDate.parse(form.G().value).atTime(7, 0)
        val address = form.t4().value
        val mix = region?.defaultUnknownMixId
        val order = OrderApiObject(
            jobsite_id = form.g5().value?.id,
            start_datetime = start.atZone(zone).toOffsetDateTime().toString(),
            local_start_datetime = start.toString(),
            local_time_zone = zone.id,
            status = OrderState.REQUESTED.value,
            order_items = listOf(OrderItemApiObject(local_start_datetime = start.toString(), quantity = quantity, item_id = mix,
                item = ItemApiObject(mix, null, region?.defaultProductItemUom?.name))),
            accounting_reference = form.q().value?.takeIf { it.isNotBlank() },
            address = address?.location?.toApiObject(),
            location = if (address?.latitude != null && address.longitude != null)
                LocationApiObject(address.latitude.toString(), address.longitude.toString()) else null,
        )
        orderRepository.createOrder(order).observe(view.viewLifecycleOwner) { result ->
            if (result is ResourceSuccess) {
                view.startActivity(Intent(view.activity, CurrentOrdersActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                view.activity?.finish()
            } else if (result != null) {
                Snackbar.make(view.requireView(), result.errorOrNull()?.message.orEmpty(), Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
