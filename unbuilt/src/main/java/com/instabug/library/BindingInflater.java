/*
 * Inflates the order-detail date row layout and builds its view binding. It acts as a
 * three-argument function object, taking an inflater, a parent and an attach flag, held in one
 * shared INSTANCE. invoke inflates without attaching, attaches by hand when asked, then looks up
 * the dateHeader and paperless children and throws if either is missing.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class BindingInflater extends TaggedRequest implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Passes the arity 3, the binding class, and the name and JVM signature of its inflate
        // method to TaggedRequest.
        super(3, ViewHolderOrderDetailDateItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrderDetailDateItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflates with attachToRoot false so the inflated root itself is returned, then adds it
        // to viewGroup only when attachToParent is true, so a parent is required in that case.
        View view = layoutInflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_order_detail_date_item, viewGroup,
                false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Tracks the id of the view being looked up, for the error message.
        int missingId = com.eltara.k.customer.standalone.R.id.dateHeader;
        TextView dateHeader = (TextView) ViewLookup.findChildViewById(view, com.eltara.k.customer.standalone.R.id.dateHeader);
        // Children are checked in order, so missingId names the first absent one: if dateHeader
        // exists but paperless does not, the message names paperless.
        if (dateHeader != null) {
            missingId = com.eltara.k.customer.standalone.R.id.paperless;
            ImageView paperless = (ImageView) ViewLookup.findChildViewById(view, com.eltara.k.customer.standalone.R.id.paperless);
            if (paperless != null) {
                // The root is cast to ConstraintLayout, so the layout's root must be one.
                return new ViewHolderOrderDetailDateItemBinding((ConstraintLayout) view, dateHeader, paperless);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
