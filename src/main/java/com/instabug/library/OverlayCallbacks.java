/*
 * Callback contract for an overlay being shown, hidden or reset.
 */
package com.instabug.library;

public interface OverlayCallbacks {
    void onShow();

    void onHide();

    void onReset();
}
