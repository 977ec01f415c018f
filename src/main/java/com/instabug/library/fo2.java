/*
 * Builds the order options sheet's duplicate option as a no-argument action. When invoked, it
 * takes the sheet's host activity as co2, closes the sheet, then calls C1 on that activity.
 */
package com.instabug.library;

import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The order options sheet's duplicate option: closes the sheet and asks the order details screen to duplicate the order. */
public final class fo2 implements Function0<Unit> {
    private final OrderOptionsBottomSheetDialogFragment fragment;

    public fo2(OrderOptionsBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // requireActivity throws if the sheet is not attached. The cast throws unless the host
        // activity implements co2.
        co2 options = (co2) fragment.requireActivity();
        fragment.dismiss();
        options.C1();
        return Unit.INSTANCE;
    }
}
