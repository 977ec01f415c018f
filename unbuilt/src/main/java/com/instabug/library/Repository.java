/*
 * Declares the data access a screen uses: session id and auth token, a LiveData stream of item
 * lists wrapped in DataResource, a measure-unit preference with getter and setter, and string
 * lookup by key.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface Repository {
    String getSessionId();

    LiveData<DataResource<List<DataItem>>> observeItems();

    void setPreferences(MeasureUnit unit);

    MeasureUnit getPreferences();

    String getToken();

    String getStringValue(String key);
}
