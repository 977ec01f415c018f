package com.instabug.library;

/** The parent of {@link StringWrapper}, typed by the wrapped value; it declares no members. */
public class ValueWrapper<T> {
}
