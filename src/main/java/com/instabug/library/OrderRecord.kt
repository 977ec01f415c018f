package com.instabug.library

/** One cached order update as stored: risk-assessment answers, item start times and the state's name. */
data class OrderRecord(
    val items: List<ItemData>?,
    val updates: List<OrderItemUpdateApiObject>?,
    val stateName: String?,
)
