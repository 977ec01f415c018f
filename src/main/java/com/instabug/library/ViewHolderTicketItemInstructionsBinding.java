/*
 * Holds the instructions row's root and its single value text, both set once by the constructor.
 * getRoot returns the root typed as ConstraintLayout.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.view_holder_ticket_item_instructions, looked up by TicketListInstructions. */
public final class ViewHolderTicketItemInstructionsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView ticketDeliveryInstructionsValue;

    public ViewHolderTicketItemInstructionsBinding(ConstraintLayout rootView, TextView ticketDeliveryInstructionsValue) {
        this.rootView = rootView;
        this.ticketDeliveryInstructionsValue = ticketDeliveryInstructionsValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
