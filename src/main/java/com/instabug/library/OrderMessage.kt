package com.instabug.library

/** One chat message of an order, as the app keeps it. */
data class OrderMessage(val id: String?, val orderId: String?) {
    constructor(event: ChatMessageApiObject) : this(event.id, event.order_id)
}
