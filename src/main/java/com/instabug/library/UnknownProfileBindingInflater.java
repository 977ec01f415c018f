/*
 * Inflates the view_holder_unknown_foreman layout into an UnknownForemanBinding through one shared
 * function object, the one UnknownProfileItem.Delegate hands out. invoke takes an inflater, a
 * parent and an attach flag. It inflates without attaching, adds the view to the parent if asked,
 * then looks up six required children in a fixed order. A variable tracks the id of the child
 * being sought, so the first missing one is named in a NullPointerException.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class UnknownProfileBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final UnknownProfileBindingInflater INSTANCE = new UnknownProfileBindingInflater();

    public UnknownProfileBindingInflater() {
        // The arity of 3, the owner class, the name and the signature describe this reference;
        // invoke below does not read them.
        super(3, UnknownForemanBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderUnknownForemanBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        boolean attachToParent = (Boolean) o2;
        Intrinsics.checkNotNullParameter(layoutInflater, "");
        // Inflating with attach false and then adding by hand keeps viewInflate as the layout
        // root; a true flag with a null parent fails at addView.
        View viewInflate = layoutInflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_unknown_foreman, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // i is set before every lookup, so on failure it holds the id of the first child that is
        // absent.
        int i = com.eltara.k.customer.standalone.R.id.badge;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, com.eltara.k.customer.standalone.R.id.badge);
        if (textView != null) {
            i = com.eltara.k.customer.standalone.R.id.digitalBadge;
            View digitalBadgeView = ViewBindings.findChildViewById(viewInflate, com.eltara.k.customer.standalone.R.id.digitalBadge);
            if (digitalBadgeView != null) {
                i = R.id.divider;
                View dividerView = ViewBindings.findChildViewById(viewInflate, R.id.divider);
                if (dividerView != null) {
                    i = com.eltara.k.customer.standalone.R.id.listItemIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, com.eltara.k.customer.standalone.R.id.listItemIcon);
                    if (imageView != null) {
                        i = com.eltara.k.customer.standalone.R.id.listItemSubText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, com.eltara.k.customer.standalone.R.id.listItemSubText);
                        if (textView2 != null) {
                            i = com.eltara.k.customer.standalone.R.id.listItemText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, com.eltara.k.customer.standalone.R.id.listItemText);
                            if (textView3 != null) {
                                // The layout root must be a ConstraintLayout, otherwise this cast
                                // throws.
                                return new UnknownForemanBinding((ConstraintLayout) viewInflate, textView, digitalBadgeView, dividerView, imageView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Example: if badge is found but digitalBadge is absent, i is left as digitalBadge, and
        // the message ends with that resource name.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
