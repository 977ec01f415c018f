/*
 * Declares an empty interface with no members, usable only as a type.
 */
package com.instabug.library;

import androidx.lifecycle.Lifecycle;
import com.eltara.k.customer.orders.ui.OrdersFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class lq2 extends Lambda implements Function0 {
    public final OrdersFragment r;

    public lq2(final OrdersFragment fragment) {
        // The arity of 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.r = fragment;
    }

    @Override
    public Object invoke() {
        jb2 openScreen;
        rq2 presenter = (rq2) r.getOrdersPresenter();
        openScreen = presenter.r.L1();
        // A null result counts as no automatic filter, so no snackbar is shown.
        final boolean filterAutoSelected = openScreen != null && openScreen.d;

        // Only tell the user about the automatic filter while the screen is in the foreground
        if (filterAutoSelected &&
                ((OrdersFragment) presenter.q).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                ((OrdersFragment) presenter.q).showSnackbar(presenter.u.a(com.eltara.k.customer.standalone.R.string.kMCapp_snackbarText_filterAutomaticallySelected), -1);
        }

        // Runs whether or not the snackbar was shown.
        presenter.r.M4();
        qk1.a.a(presenter.x, "Order placed", null, 2, null);
        return Unit.INSTANCE;
    }
}
