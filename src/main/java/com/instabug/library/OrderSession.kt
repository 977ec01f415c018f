/*
 * Shares two fixed status lists. UNCONFIRMED, CONFIRMED, ON_HOLD and REQUEST_PROCESSED appear in
 * neither.
 */
package com.instabug.library

/**
 * Base of the order list data sources: [activeStatuses] are the statuses of the current orders,
 * [closedStatuses] those of the archive.
 */
abstract class OrderSession {
    companion object {
        @JvmField
        val activeStatuses = listOf(OrderState.REQUESTED, OrderState.DELIVERING, OrderState.PAUSED)

        @JvmField
        val closedStatuses = listOf(OrderState.COMPLETED, OrderState.CANCELLED)
    }
}
