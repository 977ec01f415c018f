/*
 * Runs as the completion callback of an OrderListAdapter submission. It runs the caller's own
 * callback, marks the adapter idle, and submits any list held back while it was busy.
 */
package com.instabug.library;

import com.eltara.k.customer.orders.ui.list.OrderListAdapter;

import kotlin.Pair;

/**
 * Runs when a submitted list is applied: tells the caller, then submits the list that arrived
 * meanwhile, if any.
 */
public final class gn1 implements Runnable {
    public final Runnable commitCallback;
    public final OrderListAdapter adapter;

    public gn1(Runnable commitCallback, OrderListAdapter adapter) {
        this.commitCallback = commitCallback;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // A null commit callback is allowed and skipped.
        if (commitCallback != null) {
            commitCallback.run();
        }
        // The flag is cleared before resubmitting, so the adapter no longer counts as busy when
        // submitList runs.
        adapter.submitInProgress = false;
        Pair pending = adapter.pendingSubmit;
        if (pending != null) {
            // The pending slot is emptied before the call, so this pair is handed on once.
            adapter.pendingSubmit = null;
            // The pair holds the waiting PagedList and its own completion callback.
            adapter.submitList((androidx.paging.PagedList) pending.getFirst(), (Runnable) pending.getSecond());
        }
    }
}
