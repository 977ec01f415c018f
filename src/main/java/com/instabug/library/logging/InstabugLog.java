/*
 * Static log buffer: the level methods prefix the message with a letter and a space. add keeps at
 * most MAX_LINES entries, dropping the oldest first.
 */
package com.instabug.library.logging;

import java.util.ArrayList;
import java.util.List;

/** Log lines the app hands to the SDK; the latest ones go with each report. */
public final class InstabugLog {
    static final int MAX_LINES = 1000;
    static final List<String> lines = new ArrayList<>();

    private InstabugLog() {
    }

    public static void v(String message) {
        add("V", message);
    }

    public static void d(String message) {
        add("D", message);
    }

    public static void i(String message) {
        add("I", message);
    }

    public static void w(String message) {
        add("W", message);
    }

    public static void e(String message) {
        add("E", message);
    }

    static synchronized void add(String level, String message) {
        // Example: with 1000 lines stored, the next call removes the first line before appending,
        // so the size stays 1000.
        if (lines.size() == MAX_LINES) lines.remove(0);
        lines.add(level + " " + message);
    }

    public static synchronized List<String> getLogs() {
        // Returns a copy, so callers can read it while new lines keep arriving.
        return new ArrayList<>(lines);
    }
}
