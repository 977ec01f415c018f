/*
 * Runnable that pushes an item's progress-bar info into a view cast to OrderProgress, passing the
 * inverse of the stored visible flag. A view of another type throws ClassCastException when the
 * task runs.
 */
package com.instabug.library;

import android.view.View;

import com.eltara.customer.app.ui.layouts.OrderProgress;

public final class OrderProgressTask implements Runnable {
    public final View progressView;
    public final OrderItemListItem progressState;
    public final boolean visible;

    public OrderProgressTask(View progressView, OrderItemListItem progressState, boolean visible) {
        this.progressView = progressView;
        this.progressState = progressState;
        this.visible = visible;
    }

    @Override
    public final void run() {
        ((OrderProgress) progressView).setProgressBarInfo(progressState.progressBarInfo, !visible);
    }
}
