/*
 * Wraps a no-argument Kotlin function that calls onAction on the fragment's presenter, cast to
 * ItemActions, and then returns Unit.
 */
package com.instabug.library;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemActionCallback2 extends Lambda implements Function0 {

    public final CreateOrderItemFragment fragment;

    public ItemActionCallback2(CreateOrderItemFragment fragment) {
        // An arity of 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ((ItemActions) fragment.getPresenter()).onAction();
        return Unit.INSTANCE;
    }
}
