/*
 * A click handler bound to one order row. It hands that row's item and the clicked view to the
 * listener given at construction.
 */
package com.instabug.library;

import android.view.View;

/** Tells the list's listener that an order row was clicked. */
public final class OrderClickListener implements View.OnClickListener {
    private final fh2 listener;
    private final OrderListItem item;

    public OrderClickListener(fh2 listener, OrderListItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // A null listener turns the click into a no-op.
        if (listener != null) {
            listener.E1(item, view);
        }
    }
}
