/*
 * Inflates or binds the order details overview layout and keeps its root LinearLayout, TabLayout
 * and ViewPager as fields. The constructor is private, so instances come only from inflate or
 * bind, and bind checks that both required children exist.
 */
package com.eltara.k.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eltara.k.customer.standalone.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of fragment_order_details_overview (OrderOverviewFragment). */
public final class FragmentOrderDetailsOverviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private FragmentOrderDetailsOverviewBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderDetailsOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives root the parent's layout params without attaching it;
        // attachment happens only through the addView below. Parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_order_details_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderDetailsOverviewBinding bind(View root) {
        TabLayout tabLayout = ViewBindings.findChildViewById(root, R.id.tabLayout);
        ViewPager viewPager = ViewBindings.findChildViewById(root, R.id.viewPager);
        if (tabLayout == null || viewPager == null) {
            // When both views are missing, tabLayout is checked first, so only its name appears in
            // the message.
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(tabLayout == null ? R.id.tabLayout : R.id.viewPager));
        }
        // The cast throws if the layout's root is not a LinearLayout.
        return new FragmentOrderDetailsOverviewBinding((LinearLayout) root, tabLayout, viewPager);
    }
}
