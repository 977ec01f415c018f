/*
 * Holds the views of the spotlight layout, so callers reach the root, the page counter and the
 * pager without looking them up again. getRoot returns the root the binding was built with.
 */
package com.instabug.library;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Views of R.layout.view_holder_spotlight, looked up by SpotlightInflater. */
public final class SpotlightViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView pageCounter;
    public final ViewPager2 spotlightViewPager;

    /**
     * The views are stored as given and never looked up here.
     */
    public SpotlightViewBinding(ConstraintLayout rootView, TextView pageCounter, ViewPager2 spotlightViewPager) {
        this.rootView = rootView;
        this.pageCounter = pageCounter;
        this.spotlightViewPager = spotlightViewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
