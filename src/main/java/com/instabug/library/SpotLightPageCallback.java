/*
 * Pager callback that keeps a SpotLightDetailsActivity in step with its ViewPager2. While a page
 * scrolls, it rebuilds the tab layout's constraints from the current position and offset. When a
 * new page becomes selected, it passes the index to the activity's presenter as the current page.
 */
package com.instabug.library;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SpotLightPageCallback extends ViewPager2.OnPageChangeCallback {
    public final SpotLightDetailsActivity activity;

    public SpotLightPageCallback(SpotLightDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        SpotLightDetailsActivity activity = this.activity;
        ConstraintLayout constraintLayout = activity.getBinding().tabLayout;
        // checkNotNull fails on a null tabLayout binding, with an empty message, before
        // updateConstraints is reached.
        Intrinsics.checkNotNull(constraintLayout, "");
        // onPageScrolled fires repeatedly during a swipe, so the updater gets the page index plus
        // the fractional offset toward the next page (0 up to 1) each time.
        ExtensionKt.updateConstraints(constraintLayout, new TabConstraintsUpdater(constraintLayout, position, positionOffset, activity));
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.getPresenter().setCurrentPage(position);
    }
}
