/*
 * Creates LiveData seeded from a SavedStateStore entry, falling back to a default, and wraps it in
 * PersistedLiveData together with an updater tied to the same key.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PersistedStateFactory {
    public static <T> MutableLiveData<T> persistedState(SavedStateStore store, String key, T initialValue) {
        Object saved = store.values.get(key);
        // A stored null counts as absent, so initialValue is used; for example, a key saved as
        // null restarts at the default.
        MutableLiveData liveData = new MutableLiveData<>(saved != null ? saved : initialValue);

        // Writes every new value back into the store under the same key.
        final class StoreUpdater extends Lambda implements Function1 {
            public StoreUpdater() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                store.set(key, value);
                return Unit.INSTANCE;
            }
        }
        return new PersistedLiveData<>(liveData, new StoreUpdater());
    }
}
