/*
 * Returns the fragment's state after checking that both the fragment and value are non-null.
 * paramName only names the parameter in the failure message.
 */
package com.instabug.library;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CreateOrderItemHelper {

    public static ItemFragmentState getItemFragmentState(CreateOrderItemFragment fragment, String value, String paramName) {
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(value, paramName);
        return fragment.getState();
    }
}
