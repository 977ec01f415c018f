/*
 * Builds the order details screen's view binding: invoke inflates the activity_order_details
 * layout from the activity's inflater, checks that four required child views exist, and wraps them
 * with the root in an ActivityOrderDetailsBinding. OrderDetailsActivity uses it as the initializer
 * of a Lazy, so this runs once, on the first access to the binding.
 */
package com.eltara.k.customer.orders.details.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.customer.databinding.ActivityOrderDetailsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.customer.standalone.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityBindingInflater extends Lambda implements Function0 {
    public final FragmentActivity activity;

    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // With a null parent and attachToRoot false, the inflated root comes back unattached; the
        // activity later passes it to setContentView.
        View view = layoutInflater.inflate(R.layout.activity_order_details, null, false);
        // i always holds the id being checked, so a null lookup falls through with i still naming
        // that view: if only the toolbar is absent, i is R.id.toolbar and the exception names it.
        int i = R.id.actionIcon;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view,  i);
        if (imageButton != null) {
            i = R.id.fragmentContainer;
            FragmentContainerView fragmentContainerView
                    = (FragmentContainerView) ViewBindings.findChildViewById(view,  i);
            if (fragmentContainerView != null) {
                i = R.id.orderNumber;
                TextView textView = (TextView) ViewBindings.findChildViewById(view,  i);
                if (textView != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view,  i);
                    if (toolbar != null) {
                        // The layout's root must be a LinearLayoutCompat or this cast throws.
                        return new ActivityOrderDetailsBinding((LinearLayoutCompat) view,
                                imageButton,
                                fragmentContainerView,
                                textView,
                                toolbar);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ActivityBindingInflater(FragmentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
