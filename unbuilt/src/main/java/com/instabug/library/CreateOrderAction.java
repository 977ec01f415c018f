/*
 * Zero-argument callback that records user activity and then acts only if the session holds order
 * write permission. With permission, it logs an analytics event and posts a CreateOrderRunnable on
 * the fragment's view 300 ms later.
 */
package com.instabug.library;

import android.view.View;

import com.eltara.k.customer.orders.ui.OrdersFragment;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersFragment;
import kotlin.jvm.functions.Function0;

public final class CreateOrderAction extends ArityLambda implements Function0 {
    public final OrdersFragment fragment;

    @Override
    public Object invoke() {
        OrdersPresenter presenter = fragment.getOrdersPresenter();
        // The event name is orders_create_order for a CurrentOrdersFragment and
        // archive_create_order for any other OrdersFragment.
        boolean isCurrentOrders = fragment instanceof CurrentOrdersFragment;
        // The presenter must be a CustomerSession whose view is an OrdersFragment, or these casts
        // throw ClassCastException.
        CustomerSession customerSession = (CustomerSession) presenter;
        // Activity is reported before the permission check, so denied attempts count as well.
        customerSession.activityTracker.onUserAction();
        if (!customerSession.hasOrderWritePermission()) {
            Logger.debug("UI", "User tried to create order without order_write permission");
        } else {
            Logger.verbose("UI", "New order pressed");
            Analytics.logEvent(customerSession.analyticsContext, isCurrentOrders ? "orders_create_order" : "archive_create_order", null, null, null, null, 30);
            OrdersFragment ordersView = (OrdersFragment) customerSession.view;
            View view = ordersView.getView();
            // If the fragment currently has no view, nothing is posted.
            if (view != null) {
                view.postDelayed(new CreateOrderRunnable(ordersView), 300L);
            }
        }
        return VoidResult.INSTANCE;
    }

    public CreateOrderAction(OrdersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
