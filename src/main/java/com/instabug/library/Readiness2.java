package com.instabug.library;

/**
 * An interface for checking the readiness of some system or subsystem.
 */
public interface Readiness2 {

    /**
     * Returns whether this subsystem is ready.
     */
    boolean isReady();

}
