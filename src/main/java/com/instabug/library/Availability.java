/*
 * Contract with two separate checks on one object: whether it is available and whether it is
 * enabled.
 */
package com.instabug.library;

public interface Availability {
    boolean isAvailable();

    boolean isEnabled();
}
