/*
 * The single call a presenter makes to hide the files list and its button.
 */
package com.instabug.library;

/** The exportable files screen as its presenter sees it. */
public interface yx0 {
    void hideListAndButton();
}
