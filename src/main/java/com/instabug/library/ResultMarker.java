/*
 * Marker interface with one type parameter R and no methods.
 */
package com.instabug.library;

public interface ResultMarker<R> {
}
