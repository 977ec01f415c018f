/*
 * These classes mirror the orders endpoint's JSON. OrdersResponse holds nullable lists of orders,
 * products and payloads. Each OrderApiObject holds its lines, and each line holds its additives.
 * Lines and additives name their product by item_id, and their mutable item property can hold the
 * matching ItemApiObject after construction. Quantities and rates arrive as strings (a line's
 * quantity defaults to "0"), and time_window is a Long defaulting to 0. Order and
 * EditOrderItemArgs hold these as BigDecimal and Duration. Since every parameter has a default,
 * each class also gets a no-argument constructor.
 */
package com.instabug.library

/** An order as the REST API sends it (v1/orders); field names are the wire names. */
class OrderApiObject(
    val id: String = "",
    val jobsite_id: String? = null,
    val order_reference: String? = null,
    val start_datetime: String? = null,
    val local_start_datetime: String? = null,
    val local_time_zone: String? = null,
    val time_window: Long = 0,
    val status: String? = null,
    val order_items: List<OrderItemApiObject> = emptyList(),
    val accounting_reference: String? = null,
    val additional_information: String? = null,
    val delivery_instructions: String? = null,
    val system_id: String? = null,
    val address: AddressApiObject? = null,
    val location: LocationApiObject? = null,
    val progress_percent: Int? = null,
    val print_batch_weights: Boolean = false,
    val ordered_by_user_id: String? = null,
    val order_by_name: String? = null,
    val custom_fields: List<CustomFieldApiObject>? = null,
    val is_paperless: Boolean = false,
    val risk_assessment_questions: List<ItemData>? = null,
)

/** One line of an order: a mix with its quantity, pour and progress. */
class OrderItemApiObject(
    val id: String? = null,
    val description: String? = null,
    val local_start_datetime: String? = null,
    val quantity: String = "0",
    val is_exact_quantity: Boolean = false,
    val external_id: String? = null,
    val item_id: String? = null,
    var item: ItemApiObject? = null,
    val order_item_additions: List<OrderItemAdditionApiObject> = emptyList(),
    val rate_type: String? = null,
    val qty_per_hour: String? = null,
    val actual_qty_per_hour: String? = null,
    val spacing_in_minutes: Int? = null,
    val actual_spacing_in_minutes: Int? = null,
    val pour_method: String? = null,
    val extended_pour_element: String? = null,
    val slump: String? = null,
    val current_ticketed_quantity: String? = null,
    val current_batched_quantity: String? = null,
    val batched_quantity: String? = null,
    val poured_quantity: String? = null,
    val progress_percent: Int? = null,
    val hold_qty: String? = null,
    val plant_id: String? = null,
)

/** An additive added to an order line. */
class OrderItemAdditionApiObject(
    val id: String? = null,
    val quantity: String = "0",
    val item_id: String? = null,
    var item: ItemApiObject? = null,
)

/** A product (mix or additive) as the API sends it. */
class ItemApiObject(
    val id: String? = null,
    val name: String? = null,
    val unit_of_measure: String? = null,
    /** CONCRETE_MIX or ADDITIVE (the product types the mix and additive choosers keep), its status (ACTIVE), its text. */
    val type: String? = null,
    val status: String? = null,
    val description: String? = null,
)

/** The job site's coordinates as sent, "0.0" meaning unknown. */
class LocationApiObject(val lat: String? = null, val lon: String? = null)

/**
 * One custom field as the API sends it: a name with an optional value. The order's custom_fields
 * list may itself be null, while Order keeps its custom fields as a non-null map.
 */
class CustomFieldApiObject(val name: String = "", val value: String? = null)

/** The answer to v1/orders: the orders, the products they use and their payloads. */
class OrdersResponse(
    val orders: List<OrderApiObject>? = null,
    val items: List<ItemApiObject>? = null,
    val payloads: List<PayloadApiObject>? = null,
)
