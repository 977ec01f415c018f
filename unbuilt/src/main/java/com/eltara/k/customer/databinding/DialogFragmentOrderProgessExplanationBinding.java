/*
 * Holds direct references to the views of one dialog layout as public final fields, so code
 * reaches them without lookups. The views form three groups, for ticketed, batched and delivered
 * quantities, and each group has an OrderProgress, an explanation text and a zero-quantity text.
 * Beside them sit a header, the ordered quantity and a close button. The constructor only stores
 * what it is handed, and getRoot returns the outer layout.
 */
package com.eltara.k.customer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.eltara.customer.app.ui.layouts.OrderProgress;
import com.google.android.material.button.MaterialButton;

/** View binding of dialog_fragment_order_progess_explanation (bound by ViewBindingFactory). */
public final class DialogFragmentOrderProgessExplanationBinding implements ViewBinding {
    /**
     * This is the view getRoot hands out, so it is what a host shows; it is a separate field from
     * backgroundLayout.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout backgroundLayout;
    public final TextView batchedExplanation;
    public final OrderProgress batchedProgress;
    public final MaterialButton closeButton;
    public final TextView deliveredExplanation;
    public final OrderProgress deliveredProgress;
    public final TextView header;
    public final TextView orderedQuantity;
    public final TextView ticketedExplanation;
    public final OrderProgress ticketedProgress;
    public final TextView zeroBatchedQuantity;
    public final TextView zeroDeliveredQuantity;
    public final TextView zeroTicketedQuantity;

    /**
     * The arguments follow rootView, then the fields in alphabetical order. Many of them are
     * TextView, so swapping two still compiles but wires the wrong view. No argument is checked
     * for null.
     */
    public DialogFragmentOrderProgessExplanationBinding(ConstraintLayout rootView, ConstraintLayout backgroundLayout, TextView batchedExplanation,
               OrderProgress batchedProgress, MaterialButton closeButton, TextView deliveredExplanation,
               OrderProgress deliveredProgress, TextView header, TextView orderedQuantity,
               TextView ticketedExplanation, OrderProgress ticketedProgress, TextView zeroBatchedQuantity,
               TextView zeroDeliveredQuantity, TextView zeroTicketedQuantity) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.batchedExplanation = batchedExplanation;
        this.batchedProgress = batchedProgress;
        this.closeButton = closeButton;
        this.deliveredExplanation = deliveredExplanation;
        this.deliveredProgress = deliveredProgress;
        this.header = header;
        this.orderedQuantity = orderedQuantity;
        this.ticketedExplanation = ticketedExplanation;
        this.ticketedProgress = ticketedProgress;
        this.zeroBatchedQuantity = zeroBatchedQuantity;
        this.zeroDeliveredQuantity = zeroDeliveredQuantity;
        this.zeroTicketedQuantity = zeroTicketedQuantity;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
