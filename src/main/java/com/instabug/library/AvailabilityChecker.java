/*
 * Declares two checks: whether a service is ready and whether a connection is up.
 */
package com.instabug.library;

public interface AvailabilityChecker {
    boolean isServiceReady();

    boolean isConnected();
}
