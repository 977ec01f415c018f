/*
 * Marker interface that declares no members; implementing it adds no behavior.
 */
package com.instabug.library;

public interface EmptyMarker {}
