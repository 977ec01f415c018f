/*
 * Marker interface that adds nothing to LifecycleOwner, so implementers only provide a Lifecycle.
 */
package com.instabug.library;

import androidx.lifecycle.LifecycleOwner;

public interface PlacesCallback extends LifecycleOwner {
}
