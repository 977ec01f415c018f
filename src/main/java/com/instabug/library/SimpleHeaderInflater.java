/*
 * Inflates the simple header list row and wraps it in its view binding. It acts as a
 * three-argument function taking an inflater, a parent and an attach flag, so it can go wherever a
 * binding inflater is expected. SimpleHeaderItem's factory returns the shared INSTANCE. Child
 * views are looked up in a fixed order, and the first one that is missing aborts with an exception
 * naming its id.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function3;

public final class SimpleHeaderInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
    public static final SimpleHeaderInflater INSTANCE = new SimpleHeaderInflater();

    public SimpleHeaderInflater() {
        super(3, ViewHolderSimpleHeaderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderSimpleHeaderBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater p1 = (LayoutInflater) o;
        ViewGroup p2 = (ViewGroup) o1;
        boolean z = (Boolean) o2;
        // Inflates with attachToRoot false, so the parent's layout params apply without attaching.
        // The view is attached only when the flag asks for it.
        View inflate = p1.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_simple_header, p2, false);
        if (z) {
            p2.addView(inflate);
        }
        // i always holds the id checked next, so after a failed lookup it names the missing view.
        int i = com.eltara.k.customer.standalone.R.id.bottomDivider;
        View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.bottomDivider);
        if (bottomDivider != null) {
            i = com.eltara.k.customer.standalone.R.id.header;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.header);
            if (textView != null) {
                i = com.eltara.k.customer.standalone.R.id.topDivider;
                View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.topDivider);
                if (topDivider != null) {
                    return new ViewHolderSimpleHeaderBinding((ConstraintLayout) inflate, bottomDivider, textView, topDivider);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
