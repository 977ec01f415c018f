/*
 * Turns the capture listener's two outcomes into one ScreenshotCallback.handleScreenshot call, so
 * a caller handles success and failure in one place.
 */
package com.instabug.library;

import android.net.Uri;

import com.instabug.library.core.InitialScreenshotHelper;

/**
 * Forwards the initial screenshot, or null when capturing failed, to the callback.
 */
public class InitialScreenshotForwarder implements InitialScreenshotHelper.InitialScreenshotCapturingListener {
    public final ScreenshotCallback callback;

    public InitialScreenshotForwarder(ScreenshotCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScreenshotCapturedSuccessfully(Uri screenshotUri) {
        callback.handleScreenshot(screenshotUri);
    }

    @Override
    public void onScreenshotCapturingFailed(Throwable throwable) {
        // The throwable is neither passed on nor logged here, so the callback cannot tell why
        // capture failed.
        callback.handleScreenshot(null);
    }
}
