/*
 * Shows a chooser between bug and feedback, and hides it once a type is picked and the form is
 * shown through BugFragments. With a single configured report type, the form opens at once on
 * first creation. The screenshot URI travels in the launching intent, and the form reads it back
 * through getScreenshotUri. After a send, the form calls onReportSent, and onDialogConfirmed
 * closes the screen.
 */
package com.instabug.bug.view.reporting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.instabug.bug.BugReporting;
import com.instabug.bug.R;
import com.instabug.library.BugFragments;
import com.instabug.library.ReportingDialogClickListener;

/**
 * The reporting screen: the user picks a bug report or feedback (when both are on), then fills the
 * form shown in the fragment container. The screenshot of the invoking screen comes in the intent.
 */
public class ReportingContainerActivity extends FragmentActivity {
    static final String EXTRA_SCREENSHOT = "screenshot_uri";

    public static Intent newIntent(Context context, Uri screenshotUri) {
        return new Intent(context, ReportingContainerActivity.class).putExtra(EXTRA_SCREENSHOT, screenshotUri);
    }

    View chooser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reporting_container_instabug);
        chooser = findViewById(R.id.ib_report_chooser);
        // After recreation, the fragment manager brings the form back, so the chooser stays hidden
        // only when a fragment was restored.
        if (savedInstanceState != null && !getSupportFragmentManager().getFragments().isEmpty()) {
            chooser.setVisibility(View.GONE);
        }
        findViewById(R.id.ib_choose_bug).setOnClickListener(v -> openReport(BugReporting.REPORT_TYPE_BUG));
        findViewById(R.id.ib_choose_feedback).setOnClickListener(v -> openReport(BugReporting.REPORT_TYPE_FEEDBACK));
        int[] types = BugReporting.getReportTypes();
        // Only on first creation, so a recreated screen keeps its restored state. For example,
        // types {1} opens the feedback form directly, while types {0, 1} or an empty array leave
        // the chooser up.
        if (savedInstanceState == null && types.length == 1) {
            openReport(types[0]);
        }
    }

    public Uri getScreenshotUri() {
        return getIntent().getParcelableExtra(EXTRA_SCREENSHOT);
    }

    public void openReport(int type) {
        chooser.setVisibility(View.GONE);
        if (type == BugReporting.REPORT_TYPE_FEEDBACK) {
            // The last argument is true when a screenshot came with the intent.
            BugFragments.showFeedbackFragment(getSupportFragmentManager(), null, getScreenshotUri() != null);
        } else {
            // Any type other than feedback opens the bug form.
            BugFragments.showBugReportFragment(getSupportFragmentManager(), null, getScreenshotUri() != null);
        }
    }

    /** Thanks the user unless the post-sending dialog is off; the screen closes either way. */
    public void onReportSent() {
        if (BugReporting.hasOption(BugReporting.OPTION_DISABLE_POST_SENDING_DIALOG)) {
            finish();
        } else {
            // setCancelable(false) leaves the OK button as the only way out of the dialog.
            new AlertDialog.Builder(this).setMessage(R.string.ib_report_sent)
                    .setPositiveButton(android.R.string.ok, new ReportingDialogClickListener(this))
                    .setCancelable(false).show();
        }
    }

    public void onDialogConfirmed() {
        finish();
    }
}
