/*
 * Marker interface with no members whose type parameter must extend TypeBound.
 */
package com.instabug.library;

public interface BoundedType2<T extends TypeBound> {
}
