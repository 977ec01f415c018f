package com.instabug.library;

/** The key type of a {@link ValueSource}; it declares no members. */
public interface EntryKey {
}
