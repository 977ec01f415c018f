/*
 * Enumerates three severity levels; ordinal order is MAJOR, MINOR, then UNRATED.
 */
package com.instabug.library;

public enum Severity {
    MAJOR,
    MINOR,
    UNRATED
}
