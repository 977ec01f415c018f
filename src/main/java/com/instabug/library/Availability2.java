/*
 * Declares one yes-or-no check that implementers answer about availability.
 */
package com.instabug.library;

public interface Availability2 {
    boolean isAvailable();
}
