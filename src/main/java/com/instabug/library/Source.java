package com.instabug.library;

/** A source keyed by its type argument (the parent of {@link ValueSource}); it declares no members. */
public interface Source<K> {
}
