/*
 * The views come as varargs, so callers may pass none.
 */
package com.instabug.library;

import android.view.View;

/**
 * Told when the user picks an item of a list, with the views that take part in the screen
 * transition.
 */
public interface fh2<T> {
    void E1(T item, View... sharedTransitionViews);
}
