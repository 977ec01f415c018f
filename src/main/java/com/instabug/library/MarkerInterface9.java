package com.instabug.library;

/** Marker that {@link CancellableTask} extends; it declares no members. */
public interface MarkerInterface9 {
}
