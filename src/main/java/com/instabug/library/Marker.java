/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package com.instabug.library;

public interface Marker {
}
