/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.instabug.library;

public interface ListenerMarker {
}
