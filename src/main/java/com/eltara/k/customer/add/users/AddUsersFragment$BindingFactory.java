/*
 * Converts an inflated fragment_add_users root into a FragmentAddUsersBinding holding the root,
 * the ViewPager2 addUserViewPager and the TabLayout usersTabs. AddUsersFragment passes the shared
 * INSTANCE to its binding delegate, and the FunctionReferenceImpl constructor records a
 * one-argument reference to the binding's static bind method.
 */
package com.eltara.k.customer.add.users;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.customer.databinding.FragmentAddUsersBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.eltara.k.customer.standalone.R;
import androidx.viewbinding.ViewBindings;

/**
 * Builds a FragmentAddUsersBinding from the root of fragment_add_users. The root must be a ConstraintLayout.
 */
public final class AddUsersFragment$BindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final AddUsersFragment$BindingFactory INSTANCE = new AddUsersFragment$BindingFactory();

    public AddUsersFragment$BindingFactory() {
        super(1, FragmentAddUsersBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentAddUsersBinding;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // i is updated before each lookup, so if addUserViewPager is present but usersTabs is
        // absent the exception names usersTabs; a child of the wrong type fails at its cast with a
        // ClassCastException instead.
        int i = R.id.addUserViewPager;
        ViewPager2 addUserViewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.addUserViewPager);
        if (addUserViewPager != null) {
            i = R.id.usersTabs;
            TabLayout usersTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.usersTabs);
            if (usersTabs != null) {
                return new FragmentAddUsersBinding((ConstraintLayout) view, addUserViewPager, usersTabs);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
