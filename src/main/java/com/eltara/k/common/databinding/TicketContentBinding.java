/*
 * Holds a ticket content view and its three payload item lists, stored as given by the
 * constructor.
 */
package com.eltara.k.common.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the ticket content (the three payload item lists of a paper ticket). */
public final class TicketContentBinding implements ViewBinding {
    /**
     * Unlike the other bindings here, the root is a plain View, so getRoot returns View.
     */
    public final View rootView;
    /**
     * The three lists are told apart only by their number suffix.
     */
    public final RecyclerView payloadItems1;
    public final RecyclerView payloadItems2;
    public final RecyclerView payloadItems3;

    public TicketContentBinding(View rootView, RecyclerView payloadItems1, RecyclerView payloadItems2, RecyclerView payloadItems3) {
        this.rootView = rootView;
        this.payloadItems1 = payloadItems1;
        this.payloadItems2 = payloadItems2;
        this.payloadItems3 = payloadItems3;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
