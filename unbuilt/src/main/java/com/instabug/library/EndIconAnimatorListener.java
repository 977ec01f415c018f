/*
 * Makes the end icon visible by calling setEndIconVisible(true) on the delegate's a field when the
 * animation starts.
 */
package com.instabug.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public final com.google.android.material.textfield.a delegate;

    public EndIconAnimatorListener(com.google.android.material.textfield.a delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationStart(Animator anim) {
        delegate.a.setEndIconVisible(true);
    }
}
