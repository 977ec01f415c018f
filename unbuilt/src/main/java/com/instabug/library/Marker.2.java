/*
 * Declares an empty marker interface with no methods at all.
 */
package com.instabug.library;

public interface Marker {
}
