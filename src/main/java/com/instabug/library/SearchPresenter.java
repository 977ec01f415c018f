/*
 * The presenter receives the saved Bundle on create, writes its state on save, and handles the
 * search toolbar tap.
 */
package com.instabug.library;

import android.os.Bundle;

/** A searchable list screen's presenter (SearchFragment's): started with the screen's state, saves it, the search action. */
public interface SearchPresenter<T extends ListItem> {
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onSearchToolbarClicked();
}
