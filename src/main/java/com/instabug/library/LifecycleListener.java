/*
 * Receives attach, detach, pause, refresh, reset, show, hide and dismiss events.
 */
package com.instabug.library;

public interface LifecycleListener {
    void onAttach();

    void onDetach();

    void onPause();

    void onRefresh();

    void onReset();

    void onShow();

    void onHide();

    void onDismiss();
}
