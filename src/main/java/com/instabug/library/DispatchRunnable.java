/*
 * One runnable with two uses, chosen by constructor: the view one requests a new layout, and the
 * search one triggers the search presenter's toolbar click.
 */
package com.instabug.library;

import android.view.View;

/** Lays the view out again (posted after its size constraints changed). */
public final class DispatchRunnable implements Runnable {
    private final View view;

    public DispatchRunnable(View view) {
        this.view = view;
        this.search = null;
    }

    // A search list's focus (SearchFragment.focusSearchDelayed): its search opens.
    private final com.eltara.k.customer.orders.create.api.SearchFragment<?, ?> search;

    public DispatchRunnable(com.eltara.k.customer.orders.create.api.SearchFragment<?, ?> search) {
        this.view = null;
        this.search = search;
    }

    @Override
    public void run() {
        // Each constructor sets exactly one of view and search, so this check picks the mode.
        if (search != null) {
            search.getPresenter().onSearchToolbarClicked();
            return;
        }
        view.requestLayout();
    }
}
