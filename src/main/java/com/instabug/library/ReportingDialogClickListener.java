/*
 * Forwards a dialog button click to the reporting activity's confirmation handler.
 */
package com.instabug.library;

import android.content.DialogInterface;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

public class ReportingDialogClickListener implements DialogInterface.OnClickListener {
    public final ReportingContainerActivity activity;

    public ReportingDialogClickListener(ReportingContainerActivity reportingContainerActivity) {
        this.activity = reportingContainerActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i2) {
        // The button index i2 is never checked, so any button wired to this listener confirms the
        // dialog.
        this.activity.onDialogConfirmed();
    }
}
