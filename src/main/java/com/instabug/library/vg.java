/*
 * A back-stack listener built for exactly one of three screens, and the constructor used decides
 * which reaction runs. The report screen refreshes which fragment views show. The order form's
 * presenter is told that the destination changed. The order details screen redraws its toolbar
 * from the last loaded details.
 */
package com.instabug.library;

import androidx.fragment.app.FragmentManager;

import com.eltara.k.customer.orders.create.CreateOrderActivity;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.report.ReportActivity;

/**
 * Keeps a screen in step with its back stack: the report screen's fragment-dependent view, the order form's
 * up button, or the order details toolbar.
 */
public final class vg implements FragmentManager.OnBackStackChangedListener {
    private final ReportActivity activity;
    private final CreateOrderActivity createOrderActivity;
    private final OrderDetailsActivity orderDetailsActivity;

    public vg(ReportActivity activity) {
        this.activity = activity;
        this.createOrderActivity = null;
        this.orderDetailsActivity = null;
    }

    public vg(CreateOrderActivity activity) {
        this.activity = null;
        this.createOrderActivity = activity;
        this.orderDetailsActivity = null;
    }

    public vg(OrderDetailsActivity activity) {
        this.activity = null;
        this.createOrderActivity = null;
        this.orderDetailsActivity = activity;
    }

    @Override
    public void onBackStackChanged() {
        // Each constructor sets exactly one field, so the first non-null field picks the reaction.
        if (activity != null) {
            activity.updateFragmentVisibility();
            return;
        }
        if (createOrderActivity != null) {
            createOrderActivity.presenter.onDestinationChanged();
            return;
        }
        // Reads the value already held instead of waiting for a new one; while nothing, or nothing
        // with data, has loaded, the toolbar is left as it is.
        DataResource<OrderDetailsState> details = orderDetailsActivity.getOrderDetailsViewModel().getDetailsLiveData().getValue();
        if (details != null && details.getData() != null) {
            orderDetailsActivity.updateToolbar(details.getData());
        }
    }
}
