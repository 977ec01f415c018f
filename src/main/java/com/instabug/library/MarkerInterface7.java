package com.instabug.library;

/** Marker that {@link TrackerFactory} and {@link TargetRegistry} implement; it declares no members. */
public interface MarkerInterface7 {
}
