package com.instabug.library;

/** The callback that {@link TrackerFactory} takes; it declares no members. */
public interface TrackerCallback {
}
