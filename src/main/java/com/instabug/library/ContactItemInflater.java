/*
 * Inflates the add-user-contact row layout and binds its child views into an
 * AddUserContactBinding, as a three-argument function object with one shared instance. invoke
 * takes an inflater, a parent and an attach flag. It inflates without attaching, adds the view to
 * the parent only when the flag is true, then looks up each required child in a fixed order. The
 * id of the child being looked up is kept in i, so a missing view produces an exception that names
 * that resource.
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

public final class ContactItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final ContactItemInflater INSTANCE = new ContactItemInflater();

    public ContactItemInflater() {
        // Arity 3 matches invoke's three parameters; the owner class, name and signature describe
        // the inflate method this reference stands for.
        super(3, AddUserContactBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderAddUserContactBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean z = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false and adding the view by hand when z is true gives the
        // same result as attaching, while the layout params still come from viewGroup.
        View inflate = layoutInflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_add_user_contact, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i is updated before every lookup, so the failure path names the first missing child; for
        // example, if action and chevron are found but divider is not, the message names divider.
        int i = com.eltara.k.customer.standalone.R.id.action;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.action);
        if (textView != null) {
            i = com.eltara.k.customer.standalone.R.id.chevron;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.chevron);
            if (imageView != null) {
                i = R.id.divider;
                View findViewById = ViewBindings.findChildViewById(inflate, R.id.divider);
                if (findViewById != null) {
                    i = com.eltara.k.customer.standalone.R.id.name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.name);
                    if (textView2 != null) {
                        i = com.eltara.k.customer.standalone.R.id.phoneNumber;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.phoneNumber);
                        if (textView3 != null) {
                            return new AddUserContactBinding((ConstraintLayout) inflate, textView, imageView, findViewById, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; no binding is returned in that case.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
