/*
 * Holds one eagerly created instance returned by getInstance; the private constructor allows no
 * other.
 */
package com.instabug.bug;

/** The bug-reporting part of the SDK, made once. */
public final class BugReportingRegistry {
    static final BugReportingRegistry instance = new BugReportingRegistry();

    private BugReportingRegistry() {
    }

    public static BugReportingRegistry getInstance() {
        return instance;
    }
}
