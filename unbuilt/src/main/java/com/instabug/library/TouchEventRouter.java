package com.instabug.library;

import android.view.MotionEvent;

import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

public class TouchEventRouter {

    /**
     * Route MotionEvent to InvocationManager then to Delegate
     * to check if there is an invocation from gesture
     * and then track the event
     * <p>
     * Do nothing when sdk is {@link Instabug#isEnabled()} disabled
     */
    public static void dispatchTouchEvent(MotionEvent motionEvent) {
        if (!Instabug.isEnabled()) {
            return;
        }
        InvocationManager invocationManager = InvocationManager.getInstance();

        InstabugInvocationEvent[] currentInstabugInvocationEvents = invocationManager.getCurrentInstabugInvocationEvents();
        boolean needsGestures = false;
        // A null array of invocation events counts as none configured.
        if (currentInstabugInvocationEvents != null) {

            for (InstabugInvocationEvent event : currentInstabugInvocationEvents) {
                // Only a two-finger left swipe needs raw touches for invocation; other events
                // don't route here.
                if (event == InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT) {
                    needsGestures = true;
                    break;
                }
            }
        }
        if (needsGestures) {
            InvocationManager.getInstance().handle(motionEvent);
        }

        // A null event is still passed to the invocation manager above, but tracking skips it.
        if (motionEvent != null) {
            InstabugInternalTrackingDelegate.getInstance().trackTouchEvent(motionEvent);
        }
    }
}
