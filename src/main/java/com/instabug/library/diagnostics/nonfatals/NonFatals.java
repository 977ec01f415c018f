/*
 * Writes the error to the SDK log under the NonFatals tag, then queues a text record with
 * NonFatalsManager.
 */
package com.instabug.library.diagnostics.nonfatals;

import android.util.Log;

import com.instabug.library.NonFatalsManager;
import com.instabug.library.util.InstabugSDKLogger;

/** Reports an error the SDK recovered from: logged and kept until the non-fatals are synced. */
public final class NonFatals {
    private NonFatals() {
    }

    public static void reportNonFatal(Throwable error, String message) {
        InstabugSDKLogger.e("NonFatals", message, error);
        // The record is the message, a newline, then the full stack trace.
        NonFatalsManager.getInstance().add(message + "\n" + Log.getStackTraceString(error));
    }
}
