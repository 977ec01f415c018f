/*
 * Keeps a FloatingActionButtonImpl's stored rotation in step with its view's actual rotation by
 * checking just before each draw.
 */
package com.instabug.library;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {

    public final FloatingActionButtonImpl fab;

    public FabRotationListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        final FloatingActionButtonImpl fab = this.fab;
        final float rotation = fab.view.getRotation();
        // updateFromViewRotation runs only when the rotation changed, so an unchanged frame costs
        // one float comparison.
        if (fab.rotation != rotation) {
            fab.rotation = rotation;
            fab.updateFromViewRotation();
        }
        // Returning true lets the draw go ahead.
        return true;
    }
}
