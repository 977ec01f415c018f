/*
 * Orientation listener that checks the display rotation, stores it in shared tracker state, and on
 * a change schedules a rotation update for the registered callback.
 */
package com.instabug.library;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

public class ScreenRotationListener extends OrientationEventListener {
    public final OrientationTracker state;

    public ScreenRotationListener(OrientationTracker state, Context context, int rate) {
        super(context, rate);
        this.state = state;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        WindowManager windowManager = state.windowManager;
        RotationCallback screenOrientationChange = state.listener;
        // Does nothing until the tracker holds both a window manager and a listener.
        if (windowManager == null || screenOrientationChange == null)
            return;

        // Get the current rotation
        int newRotation = windowManager.getDefaultDisplay().getRotation();
        // Decisions rest on display rotation, not on the degree value. A move from rotation 0 to 1
        // stores 1 and posts once, and later events at rotation 1 post nothing.
        if (newRotation != state.orientation) {
            state.orientation = newRotation;
            // Let the camera preview handle the rotation after a short delay
            com.journeyapps.barcodescanner.a.c callback = (com.journeyapps.barcodescanner.a.c) screenOrientationChange;
            callback.this$0.s.postDelayed(new RotationUpdateTask(callback), 250L);
        }
    }
}
