/*
 * Logs a throwable when run. The text is the parameters when any are given, otherwise the
 * throwable's own message. Both log outputs receive the throwable itself.
 */
package com.instabug.library;

import java.util.Arrays;

/** Writes a throwable, with the parameters given as its message, to logcat and the SDK's log. */
public class LogThrowableTask implements Runnable {
    final String tag;
    final Object[] params;
    final Throwable throwable;
    final int level;

    public LogThrowableTask(String tag, Object[] params, Throwable throwable, int level) {
        this.tag = tag;
        this.params = params;
        this.throwable = throwable;
        this.level = level;
    }

    @Override
    public void run() {
        // Without params the throwable's message is read, so a null throwable throws here and a
        // null message prints as "null". With params the text looks like "[a, 1]".
        String text = params == null || params.length == 0 ? String.valueOf(throwable.getMessage()) : Arrays.toString(params);
        Logger.logWithThrowable(tag, text, level, throwable);
        Logger.logInstabugWithThrowable(tag, text, level, throwable);
    }
}
