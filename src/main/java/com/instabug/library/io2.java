/*
 * Presenter that adjusts the order options sheet for one order. showOptions looks up the
 * reschedule and cancel views on the sheet and shows or hides both by the order's status.
 */
package com.instabug.library;

import android.view.View;

import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;
import com.eltara.k.customer.standalone.R;

/**
 * The order options sheet's presenter: the sheet ([a]) shows the options the order's status
 * allows, read from the order details view model ([b]).
 */
public final class io2 implements do2 {
    public final eo2 a;
    public final OrderDetailsViewModel b;

    public io2(eo2 view, OrderDetailsViewModel viewModel) {
        this.a = view;
        this.b = viewModel;
    }

    /** A cancelled or completed order can be duplicated only; an open one can also be rescheduled or cancelled. */
    public void showOptions(Order order) {
        // Example: a CANCELLED or COMPLETED order hides both views; any other status shows both.
        boolean open = order.status != OrderState.CANCELLED && order.status != OrderState.COMPLETED;
        // The view handed in is cast to the sheet fragment, so it must be an
        // OrderOptionsBottomSheetDialogFragment or this throws ClassCastException.
        OrderOptionsBottomSheetDialogFragment sheet = (OrderOptionsBottomSheetDialogFragment) a;
        View reschedule = sheet._$_findCachedViewById(R.id.rescheduleOrder);
        View cancel = sheet._$_findCachedViewById(R.id.cancelOrder);
        // The cached lookup gives null when the view is not found, and that view is then left as
        // it is.
        if (reschedule != null) {
            reschedule.setVisibility(open ? View.VISIBLE : View.GONE);
        }
        if (cancel != null) {
            cancel.setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }
}
