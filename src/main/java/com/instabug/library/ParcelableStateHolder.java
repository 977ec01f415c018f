package com.instabug.library;

import android.os.Parcelable;

/**
 * Saves state as a Parcelable and restores it.
 */
public interface ParcelableStateHolder {

    /**
     * Returns the current state as a {@link Parcelable}.
     */
    Parcelable getState();

    /**
     * Restores the state from the given {@link Parcelable}.
     */
    void restoreState(Parcelable parcelable);
}
