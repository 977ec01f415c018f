/*
 * Generic interface with no methods; its type parameter is unused inside it.
 */
package com.instabug.library;

public interface TypedMarker2<T> {
}
