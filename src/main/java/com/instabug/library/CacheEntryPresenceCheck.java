/*
 * Holds a key and, when run, returns a Boolean that is true when EntryCache.find gives a non-null
 * entry for it.
 */
package com.instabug.library;

import com.instabug.library.apichecker.ReturnableRunnable;

public class CacheEntryPresenceCheck implements ReturnableRunnable {
    public final long key;

    public CacheEntryPresenceCheck(long j) {
        this.key = j;
    }

    @Override
    public Object run() {
        return Boolean.valueOf(EntryCache.find(this.key) != null);
    }
}
