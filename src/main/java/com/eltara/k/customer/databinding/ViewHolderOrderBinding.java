/*
 * Holds typed references to one order row's views: address, reference, ordering user, status text
 * and icon, badge, new and unread markers, an expandable LinearLayout and an inner card
 * ConstraintLayout. All are public final fields that the constructor sets once, storing its
 * arguments without checks.
 */
package com.eltara.k.customer.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/view_holder_order.xml (the views its list item uses). */
public final class ViewHolderOrderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView address;
    public final TextView badgeNumber;
    /**
     * A ConstraintLayout separate from rootView, so styling or click handling on the card and on
     * the row root go through different fields.
     */
    public final ConstraintLayout cardViewOrderList;
    public final LinearLayout expandable;
    public final TextView newOrder;
    public final TextView orderReference;
    public final TextView orderedBy;
    public final TextView status;
    public final ImageView statusIcon;
    public final TextView unreadIndicator;

    public ViewHolderOrderBinding(ConstraintLayout rootView, TextView address, TextView badgeNumber, ConstraintLayout cardViewOrderList, LinearLayout expandable, TextView newOrder, TextView orderReference, TextView orderedBy, TextView status, ImageView statusIcon, TextView unreadIndicator) {
        this.rootView = rootView;
        this.address = address;
        this.badgeNumber = badgeNumber;
        this.cardViewOrderList = cardViewOrderList;
        this.expandable = expandable;
        this.newOrder = newOrder;
        this.orderReference = orderReference;
        this.orderedBy = orderedBy;
        this.status = status;
        this.statusIcon = statusIcon;
        this.unreadIndicator = unreadIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
