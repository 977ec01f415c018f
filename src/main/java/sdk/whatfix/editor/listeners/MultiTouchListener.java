package sdk.whatfix.editor.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import sdk.whatfix.common.model.ModeSwitchType;
import sdk.whatfix.player.enduser.services.MobileElementAccessJSInterfaceV2;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.main.PlayerUtils;
import sdk.whatfix.player.utils.ApplicationUtils;

/**
 * This class is responsible to listen to "Multi Touch" events
 * on the registered views and start the editor.
 */
public class MultiTouchListener {
    private static final String TAG = MultiTouchListener.class.getSimpleName();

    /**
     * store the unique ids of views that already have a multi touch listener.
     * */
    private static List<String> registeredMultiTouchListeners = new ArrayList<>();
    private MultiTouchListener() {}

    /**
     * Pass view element to add touch Listener.
     *
     * @param v
     *      pass view element to listen for event.
     */
    public static void addMultiTouchListener(final View v) {
        final String versionUniqueId = Integer.toString(MobileElementAccessJSInterfaceV2.getUniqueId(v));
        // The set holds the string form of getUniqueId for each view already given this listener,
        // so the same view is not registered twice. The list is static and is emptied only by
        // removeAllListeners.
        if (!registeredMultiTouchListeners.contains(versionUniqueId)) {
            registeredMultiTouchListeners.add(versionUniqueId);
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, MotionEvent e) {
                    try {
                        // The editor starts only in production mode, with exactly three pointers
                        // down, on a move or pointer-up action. Every event that passes these
                        // checks calls startEditor again.
                        if (PlayerUtils.MODE_TYPE == ModeSwitchType.PRODUCTION && e.getPointerCount() == 3 && gestureEvents(e)) {
                            WhatfixLogger.d(TAG, "Start Multitouch Editor Mode");
                            PlayerUtils.startEditor(true);
                        }
                    } catch (Throwable thr) {
                        WhatfixLogger.printStackTrace(TAG, "addMultiTouchListener", thr);
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch
                    // handling still runs.
                    return false;
                }

                private boolean gestureEvents(final MotionEvent event) {
                    switch(event.getAction()) {
                        case MotionEvent.ACTION_POINTER_UP:
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            return true;

                        default:
                            return false;
                    }
                }
            });
        }
    }

    /**
     * Multi touch listeners have to be attached to each and every widget.
     */
    public static void attachMultiTouch(ViewGroup parentView) {
        if (parentView == null)
            return;
        int childCount = parentView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parentView.getChildAt(i);
            // Whatfix widgets are skipped along with their whole subtree.
            if (ApplicationUtils.isViewWhatfixWidget(child)) {
                continue;
            }
            // Child groups are walked before the group itself gets a listener, so listeners are
            // attached bottom-up.
            if (child instanceof ViewGroup) {
                attachMultiTouch((ViewGroup) child);
            }
            addMultiTouchListener(child);
        }
    }

    /**
     * Attach Multi Touch Event to all the children of the root view after a short delay.
     */
    public static void attachMultiTouchEvent(){
        Handler mHandler = new Handler(Looper.getMainLooper());
        // The attach runs on the main looper after 500 ms, and any failure inside it is logged,
        // not thrown.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    attachMultiTouch(ApplicationUtils.getRootView());
                } catch (Throwable thr) {
                    WhatfixLogger.printStackTrace(TAG, "attachMultiTouchEvent", thr);
                }
            }
        }, 500);
    }

    public static void removeAllListeners() {
        // Only the id list is cleared; listeners already set stay on their views. Views registered
        // again later get a new listener that replaces the old one.
        registeredMultiTouchListeners.clear();
    }
}
