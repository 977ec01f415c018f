/*
 * Inflates the ticket delivery-location row and binds its map view, address text and navigation
 * button into a binding object. invoke casts its three untyped arguments, inflates without
 * attaching, and adds the view to the parent only when asked. It then looks up each child in a
 * fixed order, setting id before each lookup so that a failure reports the first child that is
 * missing. The constructor gives the superclass the arity, the binding class, and the name and
 * signature of inflate.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.order.map.TouchInterceptingMapView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class TicketDeliveryLocationBindingInflater extends TaggedRequest implements Function3 {
    /**
     * Single shared instance, used as the function reference for inflating this row.
     */
    public static final TicketDeliveryLocationBindingInflater INSTANCE = new TicketDeliveryLocationBindingInflater();

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // A null inflater fails here before any inflation; a null attach flag would already have
        // thrown when unboxed on the line above.
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        // Passing viewGroup with false lets the parent supply layout params without attaching;
        // attachToParent true with a null viewGroup throws on the addView call.
        View inflate = layoutInflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_ticket_item_delivery_location, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }

        // Tracks the id of the view being looked up, for the error message.
        int id = com.eltara.k.customer.standalone.R.id.addressMap;
        TouchInterceptingMapView touchInterceptingMapView = (TouchInterceptingMapView) ViewFinder.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.addressMap);
        if (touchInterceptingMapView != null) {

            id = com.eltara.k.customer.standalone.R.id.addressText;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.addressText);
            if (textView != null) {

                id = com.eltara.k.customer.standalone.R.id.navigationButton;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.navigationButton);
                if (materialButton != null) {

                    // This line is reached only when all three children were found; the root is
                    // cast to ConstraintLayout, so any other root type throws ClassCastException.
                    return new ViewHolderTicketItemDeliveryLocationBinding((ConstraintLayout) inflate, touchInterceptingMapView, textView, materialButton);
                }
            }
        }
        // Example: if addressMap is found but addressText is not, id still holds addressText and
        // the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public TicketDeliveryLocationBindingInflater() {
        // 3 matches the three invoke parameters; the descriptor records inflate(LayoutInflater,
        // ViewGroup, boolean) returning the binding.
        super(3, ViewHolderTicketItemDeliveryLocationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemDeliveryLocationBinding;", 0);
    }
}
