package com.instabug.library;

import java.util.List;

/**
 * Suspend-style DAO: every method takes a continuation and returns its result either directly or
 * through that callback.
 */
public abstract class PendingItemDao {
    public abstract Object clearAll(SuspendCallback<? super VoidResult> cont);

    public abstract Object clearCache(SuspendCallback<? super VoidResult> cont);

    public abstract Object deleteAll(SuspendCallback<? super VoidResult> cont);

    public abstract Object refresh(SuspendCallback<? super VoidResult> cont);

    public abstract Object sync(SuspendCallback<? super VoidResult> cont);

    /**
     * The count and ids arguments are passed through as given; this abstract declaration sets no
     * rule on their range or emptiness.
     */
    public abstract Object fetchItems(int count, List<String> ids, SuspendCallback<? super List<PendingItem>> cont);

    public abstract Object insertItem(PendingItem item, SuspendCallback<? super VoidResult> cont);
}
