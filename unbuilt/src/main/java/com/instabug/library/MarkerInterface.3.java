/*
 * Declares an empty interface with no methods that serves only as a type tag.
 */
package com.instabug.library;

public interface MarkerInterface {
}
