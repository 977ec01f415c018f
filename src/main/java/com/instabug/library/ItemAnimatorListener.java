/*
 * Inherits onAnimationUpdate from ValueAnimator, so one object gets both the per-frame updates and
 * the start, fade-out and dismiss calls.
 */
package com.instabug.library;

import android.animation.ValueAnimator;

/** Follows a list's item animations: shown when they start, redrawn on each frame, faded out or dismissed after. */
public interface ItemAnimatorListener extends ValueAnimator.AnimatorUpdateListener {
    void onStart();

    void fadeOut();

    void dismiss();
}
