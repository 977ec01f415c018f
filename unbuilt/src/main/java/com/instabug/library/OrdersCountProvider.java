/*
 * Zero-argument function that reports how many items the fragment's loading adapter holds, reading
 * the adapter again on each invoke.
 */
package com.instabug.library;

import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.orders.ui.OrdersFragment;
import kotlin.jvm.functions.Function0;

public final class OrdersCountProvider extends BaseLambda implements Function0 {
    public final OrdersFragment fragment;

    public OrdersCountProvider(OrdersFragment ordersFragment) {
        super(0);
        this.fragment = ordersFragment;
    }

    @Override
    public Object invoke() {
        CommonBindingListAdapter commonBindingListAdapter = this.fragment.loadingAdapter;
        // A null adapter gives 0 instead of throwing. The count is boxed because Function0's
        // invoke returns Object.
        return Integer.valueOf(commonBindingListAdapter == null ? 0 : commonBindingListAdapter.getItemCount());
    }
}
