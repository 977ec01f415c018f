/*
 * Holds mutable animation state for one view: the paused animators, a paused flag, start and end
 * values, the last recorded height and the current transition paired with its ObjectAnimator. All
 * fields are public and unsynchronized, so callers read and write them directly. The constructor
 * fills some fields from defaults chosen by a bit mask, and equals, hashCode and toString cover
 * all seven fields.
 */
package com.instabug.library;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChipAnimatorProperties {
    public View viewToAnimate;
    public List<? extends Animator> pausedAnimators;
    public boolean isPaused;
    public int startValue;
    public int endValue;
    public int lastHeight;
    public CellPair<Integer, ObjectAnimator> currentTransitionAndAnimator;

    // Set bits of defaultsMask select the default values; the transition pair is always
    // taken from the argument.
    public ChipAnimatorProperties(View viewToAnimate, List pausedAnimators, boolean isPaused, int startValue,
            int endValue, int lastHeight, CellPair currentTransitionAndAnimator, int defaultsMask) {
        List animators;
        // Each bit is tested on its own. With defaultsMask 0x0A, bit 2 swaps pausedAnimators for
        // Kotlin's shared EmptyList and bit 8 sets startValue to 0, while isPaused, endValue and
        // lastHeight keep their arguments.
        if ((defaultsMask & 2) != 0) {
            animators = EmptyList.INSTANCE;
        } else {
            animators = pausedAnimators;
        }
        boolean paused = (defaultsMask & 4) != 0 ? false : isPaused;
        int start = (defaultsMask & 8) != 0 ? 0 : startValue;
        int end = (defaultsMask & 0x10) != 0 ? 0 : endValue;
        int last = (defaultsMask & 0x20) != 0 ? 0 : lastHeight;
        // viewToAnimate has no mask bit and is always stored as passed.
        this.viewToAnimate = viewToAnimate;
        this.pausedAnimators = animators;
        this.isPaused = paused;
        this.startValue = start;
        this.endValue = end;
        this.lastHeight = last;
        // Taken from the argument, so equality on a fresh instance reflects the pair passed in.
        this.currentTransitionAndAnimator = currentTransitionAndAnimator;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be a
        // ChipAnimatorProperties whose reference fields match under null-safe equality and whose
        // primitive fields match exactly, checked in declaration order.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipAnimatorProperties)) {
            return false;
        }
        ChipAnimatorProperties that = (ChipAnimatorProperties) other;
        if (!Intrinsics.areEqual(viewToAnimate, that.viewToAnimate)) {
            return false;
        }
        if (!Intrinsics.areEqual(pausedAnimators, that.pausedAnimators)) {
            return false;
        }
        if (isPaused != that.isPaused) {
            return false;
        }
        if (startValue != that.startValue) {
            return false;
        }
        if (endValue != that.endValue) {
            return false;
        }
        if (lastHeight != that.lastHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(currentTransitionAndAnimator, that.currentTransitionAndAnimator)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 between fields, in the same order as equals, so instances that are
        // equal get the same hash. viewToAnimate must be non-null here because its hashCode is
        // called directly, while pausedAnimators and the transition pair contribute 0 when null.
        int result = viewToAnimate.hashCode() * 31;
        result = (result + java.util.Objects.hashCode(pausedAnimators)) * 31;
        result = (result + (isPaused ? 1 : 0)) * 31 + startValue;
        result = result * 31 + endValue;
        result = result * 31 + lastHeight;
        result = result * 31;
        CellPair<Integer, ObjectAnimator> transition = currentTransitionAndAnimator;
        return result + (transition == null ? 0 : transition.hashCode());
    }

    @Override
    public String toString() {
        // Prints the view object itself under the viewToAnimateHeight label, then every other
        // field in declaration order.
        return new StringBuilder("ChipAnimatorProperties(viewToAnimateHeight=").append(viewToAnimate)
                .append(", pausedAnimators=").append(pausedAnimators)
                .append(", isPaused=").append(isPaused).append(", startValue=").append(startValue)
                .append(", endValue=").append(endValue)
                .append(", lastHeight=").append(lastHeight)
                .append(", currentTransitionAndAnimator=").append(currentTransitionAndAnimator).append(')')
                .toString();
    }
}
