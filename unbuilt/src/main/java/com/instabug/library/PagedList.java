/*
 * Abstract list over a PagedStorage that tracks which items were accessed and forwards insert and
 * remove events to weakly held callbacks. get reads through storage and remembers the last
 * non-null item. accessItem checks an index, records its storage position, lets the subclass
 * react, and then widens the accessed range. Subclasses supply the data source, the last key and
 * the diff against an older snapshot. detach is one-way and makes isImmutable true.
 */
package com.instabug.library;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PagedList<T> extends AbstractList<T> {

    public static final int UNSET = 0;

    public final PagedStorage<T> storage;

    public final Executor notifyExecutor;
    public final Executor fetchExecutor;
    public final Config config;

    /**
     * Position in storage terms, the list index plus storage.offset, set by accessItem.
     */
    public int lastItemPosition = 0;
    public T lastItem = null;

    /**
     * Start at the extremes so the first access sets both bounds. For example, accessing 5 and
     * then 2 leaves 2 and 5.
     */
    public int lowestAccessedIndex = Integer.MAX_VALUE;
    public int highestAccessedIndex = Integer.MIN_VALUE;

    /**
     * Atomic so a detach on one thread is seen by isDetached on another.
     */
    public final AtomicBoolean detached = new AtomicBoolean(false);

    public final int maxSize;

    /**
     * Weak references let listeners be garbage collected without unregistering, so a callback held
     * only here may stop receiving events.
     */
    public final ArrayList<WeakReference<Callback>> callbacks = new ArrayList<>();

    public PagedList(
            PagedStorage<T> storage,
            Executor notifyExecutor,
            Executor fetchExecutor,
            Config config) {
        this.storage = storage;
        this.notifyExecutor = notifyExecutor;
        this.fetchExecutor = fetchExecutor;
        this.config = config;

        // For example, pageSize 20 and prefetchDistance 10 give 10*2+20 = 40.
        maxSize = config.prefetchDistance * 2 + config.pageSize;
    }

    public abstract boolean isContiguous();

    public abstract DataSource<?, T> getDataSource();

    public abstract Object getLastKey();

    public abstract void onItemAccessed(int index);

    public abstract void dispatchUpdatesSince(PagedList<T> snapshot, Callback callback);

    public void detach() {
        detached.set(true);
    }

    public abstract static class Callback {
        public abstract void onInserted(int position, int count);

        public abstract void onRemoved(int position, int count);
    }

    @Override
    public T get(int index) {
        T item = storage.get(index);
        // Null entries are still returned, but they do not replace lastItem.
        if (item != null) {
            lastItem = item;
        }
        return item;
    }

    public boolean isDetached() {
        return detached.get();
    }

    public boolean isImmutable() {
        return isDetached();
    }

    public void accessItem(int index) {
        // The bounds are list indices from 0 to size()-1. The storage offset is only added after
        // the check.
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
        }

        int localIndex = index + storage.offset;

        lastItemPosition = localIndex; // last item accessed
        // The subclass gets the list index, not the offset one, and runs before the accessed range
        // is widened.
        onItemAccessed(index);

        lowestAccessedIndex = Math.min(lowestAccessedIndex, index);
        highestAccessedIndex = Math.max(highestAccessedIndex, index);
    }

    @Override
    public int size() {
        return storage.size();
    }

    public void dispatchInserted(int position, int count) {
        // A count of 0 sends no events.
        if (count != 0) {
            // Goes from the newest registration to the oldest. Cleared references are skipped here
            // and only removed in addWeakCallback and removeWeakCallback.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                Callback callback = callbacks.get(i).get();
                if (callback != null) {
                    callback.onInserted(position, count);
                }
            }
        }
    }

    public void dispatchRemoved(int position, int count) {
        if (count != 0) {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                Callback callback = callbacks.get(i).get();
                if (callback != null) {
                    callback.onRemoved(position, count);
                }
            }
        }
    }

    /**
     * Paging parameters. pageSize and prefetchDistance also set PagedList.maxSize.
     */
    public static class Config {
        public final int initialLoadSizeHint;

        public final int pageSize;

        public final int prefetchDistance;

        public final boolean enablePlaceholders;

        public Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, int maxSize) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }
    }

    public void removeWeakCallback(Callback callback) {
        // Going backwards keeps the remaining indices valid while removing, and every registration
        // of the given callback is removed.
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            Callback currentCallback = callbacks.get(i).get();
            if (currentCallback == null || currentCallback == callback) { // drop cleared references and the given callback
                callbacks.remove(i);
            }
        }
    }

    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        // A null snapshot, or this list itself, needs no catch-up events before registering.
        if (previousSnapshot != null && previousSnapshot != this) {
            if (previousSnapshot.isEmpty()) {
                if (!storage.isEmpty()) {
                    // An empty snapshot is reported as an insertion of the whole current storage.
                    callback.onInserted(0, storage.size());
                }
            } else {
                // A non-empty snapshot must be a PagedList, or this cast throws
                // ClassCastException. The subclass then reports the changes since that snapshot to
                // this callback only.
                dispatchUpdatesSince((PagedList<T>) previousSnapshot, callback);
            }
        }

        // drop cleared references only
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).get() == null) {
                callbacks.remove(i);
            }
        }
        // Duplicates are not checked, so a callback added twice gets each event twice.
        callbacks.add(new WeakReference<>(callback));
    }
}
