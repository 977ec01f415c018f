/*
 * Shares the animation runnable and the animator ref with ExpandAnimation; on detach it stops
 * both, so nothing animates a row that is off screen.
 */
package com.instabug.library;

import android.animation.ValueAnimator;
import android.view.View;

import com.eltara.k.customer.databinding.ViewHolderOrderBinding;

import kotlin.jvm.internal.Ref;

/** Drops a pending or running row expansion when the row leaves the window. */
public final class ExpandCleanupListener implements View.OnAttachStateChangeListener {
    private final ViewHolderOrderBinding binding;
    private final Runnable expandAnimation;
    private final Ref.ObjectRef<ValueAnimator> animator;

    public ExpandCleanupListener(ViewHolderOrderBinding binding, Runnable expandAnimation, Ref.ObjectRef<ValueAnimator> animator) {
        this.binding = binding;
        this.expandAnimation = expandAnimation;
        this.animator = animator;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        binding.rootView.removeCallbacks(expandAnimation);
        // Unregisters itself, so the cleanup runs once per registration.
        binding.rootView.removeOnAttachStateChangeListener(this);
        // The ref stays null until the expansion has started, so only a started animator is
        // cancelled.
        if (animator.element != null) {
            animator.element.cancel();
        }
    }
}
