package com.instabug.library

import com.eltara.customer.app.ui.layouts.ProgressColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Duration

class OrderStatusColorsTest {
    private fun order(status: String) = Order("o1", null, null, null, null, null, Duration.ZERO, OrderState.fromValue(status),
        emptyList(), null, null, null, null, null, null, null, false, null, null, emptyMap(), false, emptyList())

    @Test
    fun ordersOnHoldShowRedAndProcessedRequestsGrey() {
        assertEquals(ProgressColor.RED, OrderStatusColors.toColor(order("on_hold")))
        assertEquals(ProgressColor.GRAY, OrderStatusColors.toColor(order("request_processed")))
    }
}
