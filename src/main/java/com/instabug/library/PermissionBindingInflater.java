/*
 * Inflates the permission row layout and binds its three required child views into a
 * ViewHolderUserConfigPermissionBinding. It is exposed as a singleton Function3 that takes an
 * inflater, a parent and an attach flag. The child lookups run in a fixed order, and the first
 * missing child stops the chain. That child's resource name then goes into a NullPointerException.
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
import kotlin.jvm.internal.Intrinsics;

public final class PermissionBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PermissionBindingInflater INSTANCE = new PermissionBindingInflater();

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater inflater = (LayoutInflater) o;
        ViewGroup group = (ViewGroup) o1;
        // Unboxing the flag throws a NullPointerException if it is null.
        boolean attachToParent = (Boolean) o2;
        Intrinsics.checkNotNullParameter(inflater, "");
        // Inflated without attaching, so the view is added to the group at most once, in the
        // branch below, and only when the flag is set.
        View view = inflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_user_config_permission, group,
                false);
        if (attachToParent) {
            group.addView(view);
        }
        // Tracks the id of the child being looked up, for the error message below
        int missingId = com.instabug.library.R.id.divider;
        View divider = ViewBindings.findChildViewById(view, com.instabug.library.R.id.divider);
        if (divider != null) {
            // Each lookup first moves missingId to its own id, so whichever lookup fails leaves
            // that id behind; for example, a missing listItemIcon yields a message naming
            // listItemIcon.
            missingId = com.eltara.k.customer.standalone.R.id.listItemIcon;
            ImageView listItemIcon = (ImageView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.listItemIcon);
            if (listItemIcon != null) {
                missingId = com.eltara.k.customer.standalone.R.id.permission;
                TextView permission = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.permission);
                if (permission != null) {
                    // The root is cast to ConstraintLayout, so the layout's root view must be one.
                    return new ViewHolderUserConfigPermissionBinding((ConstraintLayout) view, divider, listItemIcon, permission);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PermissionBindingInflater() {
        // Describes this object to Kotlin as a three-argument reference to the binding class's
        // inflate method with the given JVM signature.
        super(3, ViewHolderUserConfigPermissionBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderUserConfigPermissionBinding;",
                0);
    }
}
