/*
 * Holds only the root view, public and final, set once by the constructor.
 */
package com.instabug.library;

import android.view.View;

/** A bound layout's root view, which {@link VisibilityRunnable} checks is attached. */
public class BoundLayout {
    public final View root;

    public BoundLayout(View root) {
        this.root = root;
    }
}
