/*
 * One static method that writes an SDK error log line.
 */
package com.instabug.library;

import com.instabug.library.util.InstabugSDKLogger;

/** Logs a failed request: the message started in the builder, then the error's own message. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    /**
     * Appends to the caller's own builder, which keeps the added text afterwards.
     */
    public static void logError(Throwable error, StringBuilder message, String tag, Throwable cause) {
        InstabugSDKLogger.e(tag, message.append(error.getMessage()).toString(), cause);
    }
}
