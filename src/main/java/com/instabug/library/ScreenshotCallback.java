/*
 * A single callback method, so implementations must accept a null Uri.
 */
package com.instabug.library;

import android.net.Uri;

/** Receives the screenshot taken when the reporting screen is invoked, or null when none could be taken. */
public interface ScreenshotCallback {
    void handleScreenshot(Uri screenshotUri);
}
