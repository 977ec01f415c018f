package com.instabug.library;

/** Naming of the app's log lines (the members Logger calls). */
public final class AppInitializer {
    private AppInitializer() {
    }

    /** The prefix of every logged piece: the app's process id. */
    public static String messagePrefix() {
        return "pid " + android.os.Process.myPid();
    }

    /** "APP" and "Orders" give "APP-Orders". */
    public static String joinTag(String prefix, String tag) {
        return prefix + "-" + tag;
    }
}
