/*
 * Gives Source parameterized by EntryKey its own interface name.
 */
package com.instabug.library;

public interface ValueSource extends Source<EntryKey> { }
