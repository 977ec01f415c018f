/*
 * Holds the order details screen's root, toolbar, order number, action icon and fragment
 * container, as passed to the constructor.
 */
package com.eltara.k.customer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_order_details (bound by ActivityBindingInflater). */
public final class ActivityOrderDetailsBinding implements ViewBinding {
    /**
     * The root is a LinearLayoutCompat, but getRoot is declared to return View, so callers need a
     * cast to get the narrower type.
     */
    public final LinearLayoutCompat rootView;
    public final ImageButton actionIcon;
    public final FragmentContainerView fragmentContainer;
    public final TextView orderNumber;
    public final Toolbar toolbar;

    /**
     * Only stores the five views, with no lookup or null check.
     */
    public ActivityOrderDetailsBinding(LinearLayoutCompat rootView, ImageButton actionIcon, FragmentContainerView fragmentContainer,
              TextView orderNumber, Toolbar toolbar) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.fragmentContainer = fragmentContainer;
        this.orderNumber = orderNumber;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
