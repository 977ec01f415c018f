/*
 * Invoking it calls C1 on the held OrderDetailsActivity and returns Unit; the activity is fixed at
 * construction.
 */
package com.instabug.library;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The order details' duplicate icon (other regions): duplicates the order. */
public final class fk2 implements Function0<Unit> {
    private final OrderDetailsActivity activity;

    public fk2(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.C1();
        return Unit.INSTANCE;
    }
}
