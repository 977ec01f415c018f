/*
 * Acts as a three-argument Kotlin function object that builds a
 * ViewHolderPouringPerformanceBinding from a LayoutInflater, a parent ViewGroup and an attach
 * flag. It inflates the row, adds it to the parent only when asked, then looks up four required
 * children one after another, stopping at the first that is absent. The shared INSTANCE is what
 * PouringPerformanceListItem's companion returns as its inflater.
 */
package com.instabug.library;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PouringPerformanceInflater extends FunctionReferenceImpl implements Function3 {
    public static final PouringPerformanceInflater INSTANCE = new PouringPerformanceInflater();

    // Inflates the pouring performance row and binds its child views.
    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // The arguments arrive untyped through Function3, so wrong types fail here with
        // ClassCastException, and a null flag throws NullPointerException when unboxed.
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = (Boolean) p2;
        // Inflating with attach set to false returns the row root itself rather than the parent,
        // which the binding needs; attaching is then done by hand below.
        View view = inflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_pouring_performance, parent,
                false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id always names the child being looked up, so after a failed lookup it names the missing
        // one: if the title and icon are found but the trend text is not, id is
        // deliveryRateTrendText when control reaches the throw.
        int id = com.eltara.k.customer.standalone.R.id.deliveryRateTitle;
        TextView deliveryRateTitle = (TextView) ViewBindings.findChildViewById(view,
                com.eltara.k.customer.standalone.R.id.deliveryRateTitle);
        if (deliveryRateTitle != null) {
            id = com.eltara.k.customer.standalone.R.id.deliveryRateTrendIcon;
            ImageView deliveryRateTrendIcon = (ImageView) ViewBindings.findChildViewById(view,
                    com.eltara.k.customer.standalone.R.id.deliveryRateTrendIcon);
            if (deliveryRateTrendIcon != null) {
                id = com.eltara.k.customer.standalone.R.id.deliveryRateTrendText;
                TextView deliveryRateTrendText = (TextView) ViewBindings.findChildViewById(view,
                        com.eltara.k.customer.standalone.R.id.deliveryRateTrendText);
                if (deliveryRateTrendText != null) {
                    id = com.eltara.k.customer.standalone.R.id.deliveryRateValue;
                    TextView deliveryRateValue = (TextView) ViewBindings.findChildViewById(view,
                            com.eltara.k.customer.standalone.R.id.deliveryRateValue);
                    if (deliveryRateValue != null) {
                        // The cast requires the layout's root view to be a ConstraintLayout.
                        return new ViewHolderPouringPerformanceBinding((ConstraintLayout) view, deliveryRateTitle,
                                deliveryRateTrendIcon, deliveryRateTrendText, deliveryRateValue);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PouringPerformanceInflater() {
        // Arity 3 matches invoke's three arguments; the owner class, name and JVM signature
        // describe the referenced inflate function.
        super(3, ViewHolderPouringPerformanceBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderPouringPerformanceBinding;",
                0);
    }
}
