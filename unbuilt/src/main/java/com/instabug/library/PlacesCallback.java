package com.instabug.library;

/**
 * Marker type; it adds nothing beyond LifecycleOwner.
 */
public interface PlacesCallback extends LifecycleOwner {
}
