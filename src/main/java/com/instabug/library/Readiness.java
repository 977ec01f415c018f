/*
 * Two checks for an implementer: whether it is ready, and whether work is still pending.
 */
package com.instabug.library;

public interface Readiness {

    boolean isReady();

    boolean hasPendingWork();

}
