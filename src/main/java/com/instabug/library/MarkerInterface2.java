package com.instabug.library;

/**
 * Marker interface; declares no members.
 */
public interface MarkerInterface2 {
}
