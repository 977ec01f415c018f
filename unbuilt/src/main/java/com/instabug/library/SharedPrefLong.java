/*
 * Caches one long preference. getValue() reads key once from storage.o()'s preferences, falling
 * back to defaultValue. setValue() writes through with apply() and updates the cache.
 */
package com.instabug.library;

import android.content.SharedPreferences;

public final class SharedPrefLong {
    public final long defaultValue;
    public final String key;
    public final com.google.android.gms.measurement.internal.j storage;
    public boolean loaded;
    public long value;

    public SharedPrefLong(com.google.android.gms.measurement.internal.j storage, String key, long defaultValue) {
        this.storage = storage;
        com.google.android.gms.common.internal.i.f(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!loaded) {
            loaded = true;
            value = storage.o().getLong(key, defaultValue);
        }
        return value;
    }

    /**
     * loaded is not set here, so a later first getValue rereads the preference; apply() updates
     * the in-memory preferences at once, so that read sees the new value.
     */
    public final void setValue(long value) {
        SharedPreferences.Editor editor = storage.o().edit();
        editor.putLong(key, value);
        editor.apply();
        this.value = value;
    }
}
