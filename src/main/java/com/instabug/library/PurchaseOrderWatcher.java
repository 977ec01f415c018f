/*
 * Forwards each edit of a text field to the fragment's presenter. Only afterTextChanged acts: it
 * turns the Editable into a String and passes it through the presenter's view model, so only the
 * text left after each edit is seen.
 */
package com.instabug.library;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseOrderWatcher implements TextWatcher {

    public final CreateOrderLogisticsFragment fragment;

    public PurchaseOrderWatcher(CreateOrderLogisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        LogisticsPresenter presenter = fragment.getPresenter();
        // String.valueOf turns a null Editable into the text "null" rather than throwing, so the
        // non-null check below passes.
        String purchaseOrder = String.valueOf(editable);

        // The cast requires the presenter to be a LogisticsViewModel; any other presenter type
        // throws ClassCastException here.
        LogisticsViewModel viewModel = (LogisticsViewModel)presenter;
        Intrinsics.checkNotNullParameter(purchaseOrder, "purchaseOrder");

        viewModel.b().H4(purchaseOrder);
    }
}
