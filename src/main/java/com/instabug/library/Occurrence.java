package com.instabug.library;

/** One occurrence that an {@link OccurrenceStore} keeps; it declares no members of its own here. */
public class Occurrence {
}
