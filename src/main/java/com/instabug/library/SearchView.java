/*
 * Lists what a searchable list screen lets its presenter do: drive the loading, empty and list
 * states, swap rows and animate the toolbar. Both loading methods take the function to run when
 * the user retries.
 */
package com.instabug.library;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A searchable list screen (SearchFragment) as its presenter sees it: the rows, the empty text, loading and the toolbar. */
public interface SearchView<T extends ListItem> {
    void showLoading(Function0<Unit> retryListener);

    void showLoadingInstant(Function0<Unit> retryListener);

    void hideLoadingIndicator();

    void resetLoadingIndicator();

    /**
     * The presenter passes the flag through, so the screen can tell an error apart from a plain
     * empty result.
     */
    void showEmptyState(boolean error);

    void hideEmptyState();

    /**
     * Gives the presenter a lifecycle to observe data against.
     */
    LifecycleOwner getLifecycleOwner();

    void setItems(List<? extends T> items);

    void showItems(List<? extends T> items);

    void showSearchList();

    void hideSearchList();

    void animateToolbar();

    void resetToolbarAnimation();

    void setupLayoutManager();

    void _$_clearFindViewByIdCache();

    View _$_findCachedViewById(int id);
}
