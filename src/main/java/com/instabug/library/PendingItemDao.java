/*
 * Declares asynchronous operations on pending items. Each method takes a Kotlin Continuation and
 * returns Object, so an implementation can suspend and later deliver its result through that
 * continuation. fetchItems takes a count and a list of ids, and its continuation receives a list
 * of PendingItem.
 */
package com.instabug.library;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class PendingItemDao {
    public abstract Object clearAll(Continuation<? super Unit> cont);

    public abstract Object clearCache(Continuation<? super Unit> cont);

    public abstract Object deleteAll(Continuation<? super Unit> cont);

    public abstract Object refresh(Continuation<? super Unit> cont);

    public abstract Object sync(Continuation<? super Unit> cont);

    public abstract Object fetchItems(int count, List<String> ids, Continuation<? super List<PendingItem>> cont);

    public abstract Object insertItem(PendingItem item, Continuation<? super Unit> cont);
}
