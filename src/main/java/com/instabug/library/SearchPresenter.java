package com.instabug.library;

import android.os.Bundle;

/**
 * The presenter of a searchable list screen of the order form (SearchFragment): told of the screen's start (its
 * view state restored), its saved state and the search action; a tapped row comes as the list's item action.
 */
public abstract class SearchPresenter<T extends ListItem> implements ItemActionCallback<T> {
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onSearchToolbarClicked() {
    }
}
