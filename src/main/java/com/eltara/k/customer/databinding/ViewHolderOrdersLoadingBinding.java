/*
 * Holds typed references to the orders list's loading row: a progress bar in loadingLayout and
 * three TextViews for slow connection, connection error and retry. Each is a public final field
 * that the constructor sets once.
 */
package com.eltara.k.customer.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/view_holder_orders_loading.xml (the views its list item uses). */
public final class ViewHolderOrdersLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView connectionErrorText;
    /**
     * A ConstraintLayout separate from rootView, so it can be shown or hidden while the row itself
     * stays in the list.
     */
    public final ConstraintLayout loadingLayout;
    public final ProgressBar loadingProgress;
    public final TextView retryText;
    public final TextView slowConnectionText;

    public ViewHolderOrdersLoadingBinding(ConstraintLayout rootView, TextView connectionErrorText, ConstraintLayout loadingLayout, ProgressBar loadingProgress, TextView retryText, TextView slowConnectionText) {
        this.rootView = rootView;
        this.connectionErrorText = connectionErrorText;
        this.loadingLayout = loadingLayout;
        this.loadingProgress = loadingProgress;
        this.retryText = retryText;
        this.slowConnectionText = slowConnectionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
