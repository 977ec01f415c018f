package com.instabug.library;

/** A stream of values that an {@link ObservableFactory} creates; it declares no members. */
public interface ValueStream<T> {
}
