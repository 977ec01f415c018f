/*
 * Declares one boolean check that reports whether something is available.
 */
package com.instabug.library;

public interface Availability3 {

   boolean isAvailable();
}
