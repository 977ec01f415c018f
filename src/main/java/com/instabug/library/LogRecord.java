/*
 * Holds one immutable log entry. toString puts tag and message on one line and adds the
 * throwable's stack trace below it when there is one.
 */
package com.instabug.library;

import android.util.Log;

/** One log line as the SDK's log keeps it: level, tag, message and the throwable's trace. */
public class LogRecord {
    public final int level;
    public final String tag;
    public final String message;
    public final Throwable throwable;

    public LogRecord(int level, String tag, String message, Throwable throwable) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        String text = tag + ": " + message;
        // For example, tag "Net", message "timeout" and no throwable give "Net: timeout".
        return throwable == null ? text : text + "\n" + Log.getStackTraceString(throwable);
    }
}
