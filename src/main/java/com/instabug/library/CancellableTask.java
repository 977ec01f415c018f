/*
 * Marker interface for cancellable tasks; it adds nothing to MarkerInterface9.
 */
package com.instabug.library;

public interface CancellableTask extends MarkerInterface9 {
}
