package com.instabug.library

/** An order as the server holds it after an update, and how the update ended. */
data class UpdatedOrder(val order: Order, val status: OrderUpdateStatus)
