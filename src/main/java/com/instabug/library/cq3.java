/*
 * Declares one method that takes a MotionEvent and returns a boolean.
 */
package com.instabug.library;

import android.view.MotionEvent;

/** A child view that takes touches only when its scrolling parent hands them over. */
public interface cq3 {
    boolean a(MotionEvent motionEvent);
}
