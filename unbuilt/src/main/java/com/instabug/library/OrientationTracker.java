/*
 * Field holder for an orientation callback, an OrientationEventListener, an orientation value and
 * a WindowManager.
 */
package com.instabug.library;

import android.view.OrientationEventListener;
import android.view.WindowManager;

public class OrientationTracker {
    public OrientationCallback listener;
    public OrientationEventListener orientationListener;
    public int orientation;
    public WindowManager windowManager;
}
