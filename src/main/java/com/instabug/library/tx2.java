/*
 * The one call the presenter makes: hiding a list that has nothing to show.
 */
package com.instabug.library;

/** The poured volume screen as its presenter sees it. */
public interface tx2 {
    void hideVolumeList();
}
