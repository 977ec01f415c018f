/*
 * Wraps the sink for one disk cache entry. On the first close, it lowers the entry's open count
 * under the cache lock, and removes the entry once no handles remain and removal was already
 * requested.
 */
package com.instabug.library;

import java.io.IOException;

public final class SnapshotOutputStream extends CacheSinkWrapper {
    public final DiskCache.Entry entry;
    public final StreamSource sink;
    public boolean closed;

    public SnapshotOutputStream(DiskCache.Entry entry, StreamSource sink, StreamSource filterSource) {
        super(filterSource);
        this.entry = entry;
        this.sink = sink;
    }

    @Override
    public void close() throws IOException {
        // super.close runs on every call, but the closed flag keeps the bookkeeping below to one
        // run.
        super.close();
        if (this.closed) {
            return;
        }
        this.closed = true;
        DiskCache diskCache = this.entry.cache;
        // Locking on the cache makes the count change and the removal check one step for threads
        // that share the cache.
        synchronized (diskCache) {
            DiskCache.Entry entry = this.entry;
            int remaining = entry.openCount - 1;
            entry.openCount = remaining;
            // For example, a count of 1 with pendingRemove set drops to 0 and the entry is
            // removed. A count of 2 drops to 1 and the entry stays.
            if (remaining == 0 && entry.pendingRemove) {
                diskCache.removeEntry(entry);
            }
            return;
        }
    }
}
