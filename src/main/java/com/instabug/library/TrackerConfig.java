package com.instabug.library;

/** The configuration that {@link TrackerFactory} takes; it declares no members. */
public class TrackerConfig {
}
