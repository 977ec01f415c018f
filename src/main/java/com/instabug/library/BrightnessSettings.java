/*
 * The brightness LiveData is raw-typed, so observers get untyped values and cast them themselves.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

/** The brightness setting's contract: the current brightness, where it is taken from, and whether the app may write the system's. */
public interface BrightnessSettings {

    boolean canWriteSettings();

    LiveData getBrightnessLiveData();

    void setBrightness(int value);

    void setMode(ScopeLevel value);
}
