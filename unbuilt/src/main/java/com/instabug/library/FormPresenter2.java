/*
 * Holds the collaborators of a form screen for one order: the view, view model, status policy,
 * item helper, string resolver and order id, plus a loaded flag that starts false.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class FormPresenter2 {

    public final FormView view;
    public final StatusPolicy interactor;
    public final OrderItemHelper router;
    public final StringResolver strings;
    public final String orderId;
    public final OrderDetailsViewModel viewModel;
    public boolean loaded;

    public FormPresenter2(FormView formView, OrderDetailsViewModel orderDetailsViewModel, StatusPolicy interactor, OrderItemHelper router, StringResolver strings, String orderId) {
        // Only view and strings are null-checked, so the other arguments may arrive null.
        Intrinsics.checkNotNullParameter(formView, "view");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.view = formView;
        this.viewModel = orderDetailsViewModel;
        this.interactor = interactor;
        this.router = router;
        this.strings = strings;
        this.orderId = orderId;
    }
}
