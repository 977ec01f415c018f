/*
 * Declares an empty interface with no methods, serving only as a type.
 */
package com.instabug.library;

public interface Marker23 {
}
