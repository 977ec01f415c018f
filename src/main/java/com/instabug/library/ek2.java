/*
 * Each invocation builds a new ShowOrderOptionsFunction for the held activity, runs it at once and
 * returns Unit; nothing is kept between calls.
 */
package com.instabug.library;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The order details' options icon (stand-alone regions): opens the order options sheet. */
public final class ek2 implements Function0<Unit> {
    private final OrderDetailsActivity activity;

    public ek2(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        new ShowOrderOptionsFunction(activity).invoke();
        return Unit.INSTANCE;
    }
}
