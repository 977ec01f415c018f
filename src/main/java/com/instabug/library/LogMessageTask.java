/*
 * Builds the final text only when run, so formatting happens on whatever thread executes the task.
 * The text then goes to both log outputs at the given level.
 */
package com.instabug.library;

/** Formats a message with its parameters on the logging thread and writes it to logcat and the SDK's log. */
public class LogMessageTask implements Runnable {
    final String tag;
    final Object message;
    final Object[] params;
    final int level;

    public LogMessageTask(String tag, Object message, Object[] params, int level) {
        this.tag = tag;
        this.message = message;
        this.params = params;
        this.level = level;
    }

    @Override
    public void run() {
        // With no params the message is used as is, so a % in it is harmless. With params it is a
        // format string: "%d orders" with [3] gives "3 orders", and too few params throw.
        String text = params == null || params.length == 0 ? String.valueOf(message) : String.format(String.valueOf(message), params);
        Logger.log(tag, text, level);
        Logger.logInstabug(tag, text, level);
    }
}
