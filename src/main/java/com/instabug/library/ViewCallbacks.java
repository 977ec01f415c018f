/*
 * Callbacks for a selected CountryItem and for the view being shown or hidden.
 */
package com.instabug.library;

public interface ViewCallbacks {
    void onSelected(CountryItem value);

    void onShown();

    void onHidden();
}
