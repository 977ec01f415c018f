/*
 * Callback that captures a key, a value, a timestamp and StoreOptions, then passes them to
 * StoreEntryWriter.store once a provider arrives.
 */
package com.instabug.library;

import javax.inject.Provider;

public final class StoreEntryCallback implements AsyncResult.Callback {
    public final String key;
    public final String value;
    public final long timestamp;
    public final StoreOptions options;

    public StoreEntryCallback(String str, String str2, long j, StoreOptions storeOptions) {
        this.key = str;
        this.value = str2;
        this.timestamp = j;
        this.options = storeOptions;
    }

    @Override
    public final void onResult(Provider provider) {
        String str = this.key;
        String str2 = this.value;
        long j = this.timestamp;
        StoreOptions storeOptions = this.options;
        // The writer is taken from the provider only when the result arrives, not when the
        // callback is created.
        StoreEntryWriter storeEntryWriter = (StoreEntryWriter) provider.get();
        storeEntryWriter.store(str, str2, j, storeOptions);
    }
}
