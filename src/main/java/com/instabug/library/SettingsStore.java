/*
 * Contract for a store that exposes an active flag, string writes, session state and observable
 * custom-field settings keyed by string.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

import java.util.Map;

public interface SettingsStore {

    boolean isActive();

    void putString(String metadata, String msg);

    JobsiteFieldMap getSessionState();

    LiveData<Map<String, CustomField>> getObservableSettings();
}
