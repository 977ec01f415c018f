/*
 * A posted step that animates the expandable part from its current height to its measured height,
 * storing the animator in the shared ref so a cleanup can cancel it.
 */
package com.instabug.library;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.eltara.k.customer.databinding.ViewHolderOrderBinding;

import kotlin.jvm.internal.Ref;

/** Grows a shrunk order row back to its full height; the running animator is kept in the ref. */
public final class ExpandAnimation implements Runnable {
    private final Ref.ObjectRef<ValueAnimator> animator;
    private final ViewHolderOrderBinding binding;

    public ExpandAnimation(Ref.ObjectRef<ValueAnimator> animator, ViewHolderOrderBinding binding) {
        this.animator = animator;
        this.binding = binding;
    }

    @Override
    public void run() {
        LinearLayout expandable = binding.expandable;
        expandable.setVisibility(0);
        // The end height comes from JobsiteChipMapper's measurement of the expanded content, and
        // the start is whatever height the part has now.
        ValueAnimator anim = ValueAnimator.ofInt(expandable.getHeight(), JobsiteChipMapper.measureHeightWithDefaultWidth(expandable, 0, 1));
        anim.addUpdateListener(a -> ViewHeights.setHeight(expandable, (Integer) a.getAnimatedValue()));
        animator.element = anim;
        anim.start();
    }
}
