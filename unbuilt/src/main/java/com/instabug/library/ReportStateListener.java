/*
 * Handles the end of state building: it expects a State.Action event, calls b.s and then b.k on
 * the presenter, logs, and clears StateBuildingTask.pending.
 */
package com.instabug.library;

import com.instabug.library.model.State;
import com.instabug.library.util.InstabugSDKLogger;

import java.lang.ref.WeakReference;

public class ReportStateListener implements CoreEventHandler {
    public final com.instabug.bug.view.reporting.b presenter;

    public ReportStateListener(com.instabug.bug.view.reporting.b presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onStateBuilt(Object event) {
        State.Action action = (State.Action) event;
        com.instabug.bug.view.reporting.b reportPresenter = this.presenter;
        com.instabug.bug.view.reporting.b.s(reportPresenter);
        // A null reference skips b.k, while a non-null reference whose view is gone passes null to
        // it.
        WeakReference<FilterAttachmentsView> viewReference = reportPresenter.view;
        if (viewReference != null) {
            FilterAttachmentsView filterView = viewReference.get();
            com.instabug.bug.view.reporting.b.k(reportPresenter, filterView);
        }

        InstabugSDKLogger.d(this, "State Building finished action");
        // Cleared last, after the presenter calls and the log line.
        StateBuildingTask.pending = null;
    }
}
