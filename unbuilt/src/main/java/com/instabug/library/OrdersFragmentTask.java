/*
 * Runnable that tells an OrdersFragment's view, through its presenter, to stop showing the loading
 * state. The variant selects a switch branch, but both branches do the same, so any value behaves
 * alike.
 */
package com.instabug.library;

import com.eltara.k.customer.orders.ui.OrdersFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OrdersFragmentTask implements Runnable {
    public final int variant;
    public final OrdersFragment fragment;

    public OrdersFragmentTask(OrdersFragment ordersFragment, int variant) {
        this.variant = variant;
        this.fragment = ordersFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0: {
                OrdersFragment ordersFragment = this.fragment;
                int defaultOffset = OrdersFragment.DEFAULT_OFFSET;
                // Throws before any presenter access if the fragment reference is null.
                Intrinsics.checkNotNullParameter(ordersFragment, "this$0");
                // The presenter must be an OrdersPresenterImpl, or the cast throws
                // ClassCastException.
                OrdersPresenterImpl presenter = (OrdersPresenterImpl) ordersFragment.getOrdersPresenter();
                // Hiding the loading state runs on whichever thread calls run().
                presenter.view.showLoading(false);
                return;
            }
            default: {
                OrdersFragment ordersFragment = this.fragment;
                int defaultOffset = OrdersFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(ordersFragment, "this$0");
                OrdersPresenterImpl presenter = (OrdersPresenterImpl) ordersFragment.getOrdersPresenter();
                presenter.view.showLoading(false);
                return;
            }
        }
    }
}
