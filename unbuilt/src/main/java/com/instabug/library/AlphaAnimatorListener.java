/*
 * On every animation frame, copies the animator's current value into the end icon's alpha; the
 * animator must produce Float values, or the cast fails.
 */
package com.instabug.library;

import android.animation.ValueAnimator;

public class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final com.google.android.material.textfield.ClearTextEndIconDelegate inputLayout;

    public AlphaAnimatorListener(com.google.android.material.textfield.ClearTextEndIconDelegate inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float x = (float) animation.getAnimatedValue();
        inputLayout.endIconView.setAlpha(x);
    }
}
