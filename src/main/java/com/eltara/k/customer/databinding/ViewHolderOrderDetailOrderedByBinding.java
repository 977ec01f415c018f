/*
 * Holds the order-detail row that shows who ordered: its root ConstraintLayout, a divider View and
 * the orderedBy TextView, all set once by the constructor.
 */
package com.eltara.k.customer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of view_holder_order_detail_ordered_by (inflated by OrderDetailsOrderedByBindingInflater). */
public final class ViewHolderOrderDetailOrderedByBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final TextView orderedBy;

    public ViewHolderOrderDetailOrderedByBinding(ConstraintLayout rootView, View divider, TextView orderedBy) {
        this.rootView = rootView;
        this.divider = divider;
        this.orderedBy = orderedBy;
    }

    /**
     * Returns View rather than ConstraintLayout; use rootView for the narrower type.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
