/*
 * Builds the order options sheet's edit option as a no-argument action. When invoked, it takes the
 * host activity as co2, dismisses the sheet, then calls g1 on that activity.
 */
package com.instabug.library;

import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The order options sheet's edit (reschedule) option: closes the sheet and asks the order details screen to edit (reschedule) the order. */
public final class go2 implements Function0<Unit> {
    private final OrderOptionsBottomSheetDialogFragment fragment;

    public go2(OrderOptionsBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // Throws if the sheet is detached or if the host activity does not implement co2.
        co2 options = (co2) fragment.requireActivity();
        fragment.dismiss();
        options.g1();
        return Unit.INSTANCE;
    }
}
