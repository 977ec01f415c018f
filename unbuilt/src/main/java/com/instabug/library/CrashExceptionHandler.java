/*
 * Handles an uncaught exception by submitting an UncaughtExceptionCallable to the controller's
 * background worker and blocking until it finishes. The controller's monitor is held throughout,
 * so concurrent uncaught exceptions are handled one at a time.
 */
package com.instabug.library;

import android.util.Log;

public class CrashExceptionHandler implements UncaughtCrashHandler.CrashListener {

    public final CrashController handler;

    public CrashExceptionHandler(CrashController handler) {
        this.handler = handler;
    }

    @Override
    public void onUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable throwable) {
        CrashController controller = this.handler;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.backgroundWorker.submitTask(
                    new UncaughtExceptionCallable(controller, currentTimeMillis, throwable, thread, settingsProvider));
            try {
                // Any failure while waiting is logged rather than rethrown, so this handler
                // returns normally.
                TaskUtils.await(task);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

}
