/*
 * Runs a stored callback when an animation ends. Of the four Animator.AnimatorListener callbacks,
 * only onAnimationEnd invokes the Function0. Cancel, repeat and start only check that the animator
 * argument is non-null.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;
import android.animation.Animator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Calls [callback] when animation ends.
 */
public final class AnimatorEndListener implements Animator.AnimatorListener {
	public final Function0 callback;

	public AnimatorEndListener(Function0 callback) {
		this.callback = callback;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
        // Cancel does nothing beyond the null check, so the callback is reached only through
        // onAnimationEnd.
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
	public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        this.callback.invoke();
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

	@Override
	public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }
}
