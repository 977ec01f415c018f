/*
 * Builds the details screen state from an order. The status text and icon come from the order's
 * list row, and each order item becomes one tab showing its mix name and its requested, batched
 * and poured quantities. The plants and payloads pass through unchanged, and the order number
 * falls back to the id when the order has no reference.
 */
package com.instabug.library

import android.content.Context
import com.eltara.k.customer.standalone.R
import java.math.BigDecimal

/**
 * Maps an order and what belongs to it to the details screen's [OrderDetailsState]: the order
 * number, its status, and per item the mix, the requested, batched and poured quantities and the
 * progress. (The fuller mapper of the recovered code, jl2, waits in unbuilt/.)
 */
class OrderDetailsMapper(private val context: Context) {

    fun createOrderDetails(
        model: OrderDetailsViewModel,
        plants: List<Jobsite>,
        order: Order,
        payloads: List<PayloadModel>?,
        notifications: List<OrderNotification>,
        error: Throwable? = null,
    ): OrderDetailsState {
        // The row built for the order is cast to OrderListItem to reuse its status string resource
        // and icon. A row of any other type throws ClassCastException.
        val state = rq2.Orders.item(order) as OrderListItem
        // The unit suffix is m³ for cubic meters and yd³ for cubic yards. Any other unit uses its
        // enum name in lower case, and no unit adds nothing. So 8 in CUBIC_METER shows as "8 m³".
        val items = order.items.map { item ->
            val unit = item.quantity.unit?.let { " " + if (it == UnitOfMeasure.CUBIC_METER) "m³" else if (it == UnitOfMeasure.CUBIC_YARD) "yd³" else it.name.lowercase() } ?: ""
            OrderItemDetail(
                item,
                item.description ?: context.getString(R.string.kMapp_tab_unknownMix),
                listOf(
                    context.getString(R.string.kMCapp_orderDetail_text_requested) to quantity(item.quantity.value, unit),
                    context.getString(R.string.common_text_totalBatched) to quantity(item.batchedQty, unit),
                    context.getString(R.string.common_text_totalPoured) to quantity(item.pouredQty, unit),
                ),
            )
        }
        return OrderDetailsState(order, order.reference ?: order.id, context.getString(state.orderState),
            state.orderStateIcon, items, plants, payloads)
    }

    /**
     * stripTrailingZeros then toPlainString turn 10.500 into 10.5 and 10.00 into 10, never
     * scientific notation. A null quantity shows the blank placeholder string.
     */
    private fun quantity(value: BigDecimal?, unit: String) =
        value?.let { it.stripTrailingZeros().toPlainString() + unit } ?: context.getString(R.string.common_leftBlank)
}
