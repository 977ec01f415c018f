/*
 * Feeds each new order details state to exactly one receiver. The constructor used decides which
 * one: the OrderDetailsActivity constructor leaves the presenter null, and the io2 constructor
 * leaves the activity null.
 */
package com.instabug.library;

import androidx.lifecycle.Observer;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;

/**
 * Observes an order's details state: the order details toolbar follows it (OrderDetailsActivity),
 * and the order options sheet shows the options the order's status allows (io2).
 */
public final class fw implements Observer<DataResource<OrderDetailsState>> {
    private final OrderDetailsActivity activity;
    private final io2 presenter;

    public fw(OrderDetailsActivity activity) {
        this.activity = activity;
        this.presenter = null;
    }

    public fw(io2 presenter) {
        this.activity = null;
        this.presenter = presenter;
    }

    @Override
    public void onChanged(DataResource<OrderDetailsState> resource) {
        // A null resource, or a resource with no data yet (for example while loading), is dropped
        // without touching the screen.
        OrderDetailsState state = resource == null ? null : resource.getData();
        if (state == null) {
            return;
        }
        // The branch follows from the constructor, so the presenter is reached only when this
        // observer was built with the io2 constructor.
        if (activity != null) {
            activity.updateToolbar(state);
        } else {
            presenter.showOptions(state.order);
        }
    }
}
