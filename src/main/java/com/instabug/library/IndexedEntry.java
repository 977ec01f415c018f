package com.instabug.library;

/** An entry that {@link IndexedEntryProvider} gives by index; it declares no members. */
public interface IndexedEntry {
}
