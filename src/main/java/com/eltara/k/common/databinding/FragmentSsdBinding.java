/*
 * Holds the ssd fragment's views: the batchData list, the horizontal scroll view, the empty text
 * and the loading indicator. The constructor stores each one without lookup or checks.
 */
package com.eltara.k.common.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.common.payload.ssd.HorizontalScrollViewWithListener;
import com.eltara.k.common.payload.ssd.SpecialRecyclerView;

/** View binding of layout/fragment_ssd.xml (the views its fragment uses). */
public final class FragmentSsdBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SpecialRecyclerView batchData;
    public final TextView emptyText;
    public final HorizontalScrollViewWithListener horizontalScrollView;
    public final BackgroundLoadingIndicator loadingIndicator;

    /**
     * The fields are typed to the custom classes SpecialRecyclerView and
     * HorizontalScrollViewWithListener, so whatever builds this binding must pass instances of
     * those classes.
     */
    public FragmentSsdBinding(ConstraintLayout rootView, SpecialRecyclerView batchData, TextView emptyText, HorizontalScrollViewWithListener horizontalScrollView, BackgroundLoadingIndicator loadingIndicator) {
        this.rootView = rootView;
        this.batchData = batchData;
        this.emptyText = emptyText;
        this.horizontalScrollView = horizontalScrollView;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The root is typed as ConstraintLayout.
        return rootView;
    }
}
