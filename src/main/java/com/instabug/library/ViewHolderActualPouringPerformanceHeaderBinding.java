/*
 * Holds the header row's views, already found by the caller. The constructor stores each one, and
 * nothing here inflates or looks up views. The fields are final, so a binding always points at the
 * same views.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.view_holder_actual_pouring_performance_header, looked up by PouringPerformanceHeader. */
public final class ViewHolderActualPouringPerformanceHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View bottomDivider;
    public final TextView deliveryRateHeader;
    public final TextView deliveryRatePerformance;
    public final TextView deliveryRateTypeHeader;
    public final View topDivider;

    public ViewHolderActualPouringPerformanceHeaderBinding(ConstraintLayout rootView, View bottomDivider, TextView deliveryRateHeader, TextView deliveryRatePerformance, TextView deliveryRateTypeHeader, View topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.deliveryRateHeader = deliveryRateHeader;
        this.deliveryRatePerformance = deliveryRatePerformance;
        this.deliveryRateTypeHeader = deliveryRateTypeHeader;
        this.topDivider = topDivider;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
     * casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
