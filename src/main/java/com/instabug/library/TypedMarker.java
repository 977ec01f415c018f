/*
 * An empty generic marker interface; its type parameter T declares no members.
 */
package com.instabug.library;

public interface TypedMarker<T> {
}
