/*
 * A single-method predicate that reports whether a given TypedMarker matches.
 */
package com.instabug.library;

public interface ItemMatcher {
    boolean matches(TypedMarker typedMarker);
}
