/*
 * Builds the spotlight item's view binding by inflating view_holder_spotlight, optionally
 * attaching it to the parent, and looking up its page counter and pager by id. Exposed as a
 * three-argument function through the shared INSTANCE. The call fails with a NullPointerException
 * naming the first required view it cannot find.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.eltara.k.customer.standalone.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class SpotlightInflater extends TaggedRequest implements Function3 {

    public static final SpotlightInflater INSTANCE = new SpotlightInflater();

    public SpotlightInflater() {
        super(3, SpotlightViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderSpotlightBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToRoot = (Boolean) p2;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The layout is always inflated detached; it is added to the parent below only when
        // attachToRoot is true.
        View rootView = inflater.inflate(R.layout.view_holder_spotlight, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        // viewId tracks which lookup is running, so the error names the view that was missing:
        // pageCounter if the counter is absent, spotlightViewPager if only the pager is absent.
        int viewId = R.id.pageCounter;
        TextView pageCounter = (TextView) ViewBindings.findChildViewById(rootView, R.id.pageCounter);
        if (pageCounter != null) {
            viewId = R.id.spotlightViewPager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.spotlightViewPager);
            if (pager != null) {
                // The root view is cast to ConstraintLayout, so a different root type throws
                // ClassCastException here.
                return new SpotlightViewBinding((ConstraintLayout) rootView, pageCounter, pager);
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
