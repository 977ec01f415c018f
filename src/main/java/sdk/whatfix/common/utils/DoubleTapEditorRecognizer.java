/*
 * Detects KEY_CODE_1 followed by KEY_CODE_2 within DOUBLE_TAP_DELAY milliseconds. The first key
 * arms mDoRefresh and schedules a Handler callback to disarm it, and the second key returns true
 * only while armed.
 */
package sdk.whatfix.common.utils;

import android.os.Handler;

import sdk.whatfix.player.logger.WhatfixLogger;

/**
 * This class recognizes a two-key sequence pressed within a short delay
 */
public class DoubleTapEditorRecognizer {
    private static final String TAG = DoubleTapEditorRecognizer.class.getSimpleName();

    private static final long DOUBLE_TAP_DELAY = 200L;
    /**
     * Static, so setKeyCode changes the sequence for every instance.
     */
    private static int KEY_CODE_1 = 41;
    private static int KEY_CODE_2 = 76;
    private boolean mDoRefresh = false;

    public static void setKeyCode(int keyCode1, int keyCode2) {
        KEY_CODE_1 = keyCode1;
        KEY_CODE_2 = keyCode2;
        WhatfixLogger.l(TAG, "setKeyCode: " + KEY_CODE_1 + "   " + KEY_CODE_2);
    }

    public boolean didDoubleTapKeyCode(int keyCode) {
        if (mDoRefresh && keyCode == KEY_CODE_2) {
            mDoRefresh = false;
            return true;
        } else if (!mDoRefresh && keyCode == KEY_CODE_1) {
            mDoRefresh = true;
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDoRefresh = false;
                }
            }, DOUBLE_TAP_DELAY);
            return false;
        }
        // Any other key, or KEY_CODE_1 while armed, leaves the state unchanged.
        return false;
    }
}
