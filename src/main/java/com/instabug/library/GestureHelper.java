/*
 * Wraps an Android GestureDetector, built from the given context and listener, in a
 * DefaultGestureDetector exposed only through the empty GestureTarget interface.
 */
package com.instabug.library;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;

public final class GestureHelper {

    public final GestureTarget gestureHandler;

    public interface GestureTarget {}

    public static class DefaultGestureDetector implements GestureTarget {
        public final GestureDetector detector;

        public DefaultGestureDetector(
            Context context,
            GestureDetector.OnGestureListener gestureListener, Handler handler) {
            detector = new GestureDetector(context, gestureListener, handler);
        }
    }

    public GestureHelper(
        Context context,
        GestureDetector.OnGestureListener gestureDetector) {
        // With a null handler the detector posts its delayed events, such as long-press, on the
        // constructing thread's looper.
        gestureHandler = new DefaultGestureDetector(context, gestureDetector, null);
    }
}
