/*
 * Looks up an IndexedEntry by its integer position.
 */
package com.instabug.library;

public interface IndexedEntryProvider {
    IndexedEntry getEntry(int index);
}
