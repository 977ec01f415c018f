/*
 * Static wrappers over android.util.Log that prefix every tag with "IB-". v, d and addVerboseLog
 * write only while debugEnabled is set; the other levels always write.
 */
package com.instabug.library.util;

import android.util.Log;

/** The SDK's own log; debug and verbose lines are written only while debugging is on. */
public final class InstabugSDKLogger {
    /**
     * Volatile, so a switch made on one thread applies to logging on every thread; SettingsManager
     * reads it as well.
     */
    public static volatile boolean debugEnabled;

    private InstabugSDKLogger() {
    }

    /**
     * A String tag is used as is, a Class gives its simple name, and any other object gives its
     * class's simple name: SettingsManager.class gives "IB-SettingsManager".
     */
    static String tag(Object tag) {
        String name = tag instanceof String ? (String) tag
                : tag instanceof Class ? ((Class<?>) tag).getSimpleName() : tag.getClass().getSimpleName();
        return "IB-" + name;
    }

    public static void v(Object tag, String msg) {
        if (debugEnabled) Log.v(tag(tag), msg);
    }

    public static void d(Object tag, String msg) {
        if (debugEnabled) Log.d(tag(tag), msg);
    }

    public static void i(Object tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void w(Object tag, String msg) {
        Log.w(tag(tag), msg);
    }

    public static void e(Object tag, String msg) {
        Log.e(tag(tag), msg);
    }

    public static void e(Object tag, String msg, Throwable t) {
        Log.e(tag(tag), msg, t);
    }

    /** Lines of the performance-monitoring part of the SDK. */
    public static void p(Object tag, String msg) {
        // Logs at info level and is never gated by debugEnabled.
        Log.i(tag(tag), msg);
    }

    public static void addVerboseLog(Object tag, String msg) {
        v(tag, msg);
    }
}
