/*
 * Hides the end icon through the held object when an animation finishes; Android also calls
 * onAnimationEnd after a cancel, so a cancelled animation hides the icon too.
 */
package com.instabug.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconAnimationListener extends AnimatorListenerAdapter {
    public final com.google.android.material.textfield.a holder;

    public EndIconAnimationListener(com.google.android.material.textfield.a holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {

        this.holder.a.setEndIconVisible(false);
    }
}
