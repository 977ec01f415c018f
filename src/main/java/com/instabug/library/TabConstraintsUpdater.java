/*
 * A ConstraintSet edit that places the tab indicator by horizontal bias. The bias comes from the
 * pager position, its scroll offset and the dot count, which is read from the activity's binding
 * at call time. It returns Unit so that it can be passed wherever a Kotlin function is expected.
 */
package com.instabug.library;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;
import com.eltara.k.customer.standalone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Moves the spotlight details screen's page indicator along its dots as the pager scrolls: at
 * page p with offset f it stands at (p + f) of the way between the first and the last dot.
 */
public final class TabConstraintsUpdater implements Function1<ConstraintSet, Unit> {
    public final ConstraintLayout tabLayout;
    public final int position;
    public final float positionOffset;
    public final SpotLightDetailsActivity activity;

    public TabConstraintsUpdater(ConstraintLayout tabLayout, int position, float positionOffset, SpotLightDetailsActivity activity) {
        this.tabLayout = tabLayout;
        this.position = position;
        this.positionOffset = positionOffset;
        this.activity = activity;
    }

    @Override
    public Unit invoke(ConstraintSet constraints) {
        // One child of the dots layout is the indicator, the others are dots.
        int dots = activity.getBinding().dots.getChildCount() - 1;
        // The position is divided by the last dot's index and capped at 1. With 3 dots, page 1 at
        // offset 0.5 gives 1.5 / 2 = 0.75, and page 2 gives 1. With fewer than two dots the bias
        // stays at 0.
        float bias = dots > 1 ? Math.min(1f, (position + positionOffset) / (dots - 1)) : 0f;
        constraints.setHorizontalBias(R.id.tabIndicator, bias);
        return Unit.INSTANCE;
    }
}
