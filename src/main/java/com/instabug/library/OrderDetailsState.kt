package com.instabug.library

/**
 * What the order details screen shows for one order (OrderDetailsMapper builds it): the order, its
 * number (the toolbar's text), status text and icon, one [OrderItemDetail] per order item (the item
 * tabs), the order's plants and its payloads (null while not loaded).
 */
data class OrderDetailsState(
    @JvmField val order: Order,
    @JvmField val orderNumber: String,
    @JvmField val statusText: String,
    @JvmField val statusIcon: Int,
    @JvmField val detailItems: List<OrderItemDetail>,
    @JvmField val plants: List<Jobsite>,
    @JvmField val payloads: List<PayloadModel>?,
)

/** One order item's tab: its title and its rows (label and value), in display order. */
data class OrderItemDetail(
    @JvmField val item: EditOrderItemArgs,
    @JvmField val title: String,
    @JvmField val rows: List<Pair<String, String>>,
)
