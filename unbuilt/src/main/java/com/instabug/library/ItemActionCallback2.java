package com.instabug.library;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.Unit;

/**
 * Forwards to the fragment presenter's onAction and returns Unit, so it can be passed where a
 * Kotlin function value is expected.
 */
public final class ItemActionCallback2 extends LambdaBase implements Supplier {

    public final CreateOrderItemFragment fragment;

    public ItemActionCallback2(CreateOrderItemFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ((ItemActions) fragment.getPresenter()).onAction();
        return Unit.INSTANCE;
    }
}
