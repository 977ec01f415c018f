/*
 * Listens to one holder's add animation. On start it reports the add as starting. On cancel it
 * resets the view's translation X or its alpha. On end it updates the host's sets and reports the
 * add as finished, then checks whether all animations are done.
 */
package com.instabug.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class ly extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator s;
    public final RecyclerView.ViewHolder q;
    public final View r;
    public final jy t;

    public ly(jy host, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator animator) {
        this.t = host;
        this.q = holder;
        this.r = view;
        this.s = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A holder in t.j has its translation X reset and notifies t.a.a; any other holder has its
        // alpha restored to 1.
        if (t.j.contains(q)) {
            if (t.a != null) t.a.a();
            this.r.setTranslationX(0.0F);
        } else {
            this.r.setAlpha(1.0F);
        }

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // t.a.b is called only if the holder was still in t.j, so the removal also keeps it from
        // being notified twice.
        if (t.j.remove(q)) {
            if (t.a != null) t.a.b();
        }
        // A view's ViewPropertyAnimator is reused, so the listener is cleared to keep later
        // animations on this view from calling it.
        this.s.setListener(null);
        t.dispatchAddFinished(q);
        t.i.remove(q);
        // This runs after the holder leaves t.i, so that set no longer holds the holder when the
        // check runs.
        t.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        t.dispatchAddStarting(q);
    }
}
