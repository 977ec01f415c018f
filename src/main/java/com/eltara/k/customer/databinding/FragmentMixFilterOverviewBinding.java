/*
 * Holds typed references to the mix filter overview's views: a categories list, a loading
 * indicator, and a show-results button with its LinearLayout container. All are public final
 * fields set once by the constructor.
 */
package com.eltara.k.customer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;

/** View binding of fragment_mix_filter_overview (bound by Binder2). */
public final class FragmentMixFilterOverviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView categories;
    public final BackgroundLoadingIndicator loadingIndicator;
    public final Button showResults;
    public final LinearLayout showResultsLayout;

    public FragmentMixFilterOverviewBinding(ConstraintLayout rootView, RecyclerView categories, BackgroundLoadingIndicator loadingIndicator,
               Button showResults, LinearLayout showResultsLayout) {
        this.rootView = rootView;
        this.categories = categories;
        this.loadingIndicator = loadingIndicator;
        this.showResults = showResults;
        this.showResultsLayout = showResultsLayout;
    }

    /**
     * Declared to return View rather than ConstraintLayout, so callers that need the layout type
     * read the rootView field instead of casting.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
