/*
 * Holds nothing; the private constructor leaves the class object itself as the shared monitor.
 */
package com.instabug.library;

/** The bugs table's writers lock on this class. */
public final class DatabaseLock {
    private DatabaseLock() {
    }
}
