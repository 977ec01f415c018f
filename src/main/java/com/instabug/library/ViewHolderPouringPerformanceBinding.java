/*
 * Carries the delivery-rate row's views, found by the caller and stored once in final fields: a
 * title, the value, and a trend shown as both an icon and text.
 */
package com.instabug.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.view_holder_pouring_performance, looked up by PouringPerformanceInflater. */
public final class ViewHolderPouringPerformanceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView deliveryRateTitle;
    public final ImageView deliveryRateTrendIcon;
    public final TextView deliveryRateTrendText;
    public final TextView deliveryRateValue;

    public ViewHolderPouringPerformanceBinding(ConstraintLayout rootView, TextView deliveryRateTitle, ImageView deliveryRateTrendIcon, TextView deliveryRateTrendText, TextView deliveryRateValue) {
        this.rootView = rootView;
        this.deliveryRateTitle = deliveryRateTitle;
        this.deliveryRateTrendIcon = deliveryRateTrendIcon;
        this.deliveryRateTrendText = deliveryRateTrendText;
        this.deliveryRateValue = deliveryRateValue;
    }

    /**
     * Returns the root as ConstraintLayout, its own type, rather than as a plain View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
