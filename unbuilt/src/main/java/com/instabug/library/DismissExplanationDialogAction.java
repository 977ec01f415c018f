/*
 * Wraps an explanation dialog fragment as a no-argument Kotlin function that, when invoked, calls
 * G1(false, false) on the fragment's presenter view and returns Unit.
 */
package com.instabug.library;

import androidx.fragment.app.DialogFragment;

import com.eltara.k.customer.orders.details.items.item.progress.OrderProgressExplanationDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissExplanationDialogAction extends Lambda implements Function0 {
    public final OrderProgressExplanationDialogFragment fragment;

    public DismissExplanationDialogAction(OrderProgressExplanationDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ((DialogFragment) this.fragment.getPresenter().view).G1(false, false);
        return Unit.INSTANCE;
    }
}
