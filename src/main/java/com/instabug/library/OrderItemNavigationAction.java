/*
 * No-argument callback that navigates from the order-item screen to the elements-to-pour screen.
 * It chooses between two navigation actions from the presenter's k flag and passes that same flag
 * and the order item from G0 as Bundle arguments.
 */
package com.instabug.library;

import androidx.navigation.NavController;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderItemNavigationAction extends Lambda implements Function0 {
    public final CreateOrderItemFragment fragment;

    @Override
    public Object invoke() {
        i70 orderItemPresenter = (i70) this.fragment.getPresenter();
        NavController controller = ((CreateOrderItemFragment) orderItemPresenter.a).t0();
        boolean editing = orderItemPresenter.k;
        // When k is true the editOrderItem action is used, otherwise the createNewOrder action.
        int actionId = editing
                ? com.eltara.k.customer.standalone.R.id.action_editOrderItemFragment_to_editOrderItemElementsToPourFragment
                : com.eltara.k.customer.standalone.R.id.action_createNewOrderOrderItemFragment_to_createNewOrderElementsToPourFragment;
        CellPair[] pairs = new CellPair[2];
        Boolean editingValue = editing;
        pairs[0] = new CellPair<>("editOrderItem", editingValue);
        EditOrderItemArgs orderItem = orderItemPresenter.a().G0();
        pairs[1] = new CellPair<>("ORDER_ITEM", orderItem);
        // The Bundle holds two entries: "editOrderItem" with the flag and "ORDER_ITEM" with the
        // item.
        controller.navigate(actionId, BundleUtils2.bundleOf(pairs));
        return Unit.INSTANCE;
    }

    public OrderItemNavigationAction(CreateOrderItemFragment createOrderItemFragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = createOrderItemFragment;
    }
}
