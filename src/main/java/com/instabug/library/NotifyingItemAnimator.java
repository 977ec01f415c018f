/*
 * Extends DefaultItemAnimator. Each batch of pending animations also starts a 0-to-1 ValueAnimator
 * that feeds the listener, and the listener's fadeOut follows the moment no item animation is left
 * running.
 */
package com.instabug.library;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/** Runs the default item animations and tells the listener each frame while they run, and when they are done. */
public final class NotifyingItemAnimator extends DefaultItemAnimator {
    private final ItemAnimatorListener listener;

    public NotifyingItemAnimator(ItemAnimatorListener listener) {
        this.listener = listener;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        // Lasts as long as the longer of the add and move durations. For example, 120 ms adds and
        // 250 ms moves give 250 ms of frames. Remove and change durations are not counted.
        ValueAnimator frames = ValueAnimator.ofFloat(0F, 1F).setDuration(Math.max(getAddDuration(), getMoveDuration()));
        frames.addUpdateListener(listener);
        frames.start();
    }

    @Override
    public void onAnimationFinished(RecyclerView.ViewHolder viewHolder) {
        super.onAnimationFinished(viewHolder);
        // Called once per finished holder; fadeOut fires only after the last running animation
        // ends.
        if (!isRunning()) {
            listener.fadeOut();
        }
    }
}
