/*
 * Subclasses supply only the report type and the title. onCreateView builds the form, prefills the
 * message and email, adds the intent's screenshot as the main attachment, and binds the attachment
 * rows. Attachment taps go through one main-looper Handler, with at most one pending
 * AttachmentClickHandler. send checks the fields against the BugReporting options, snapshots the
 * attachments into a Report, offers it to the submit handler, and hands it to ReportSender. It
 * reacts to the result only while the fragment is still added.
 */
package com.instabug.bug.view.reporting;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.instabug.bug.BugReporting;
import com.instabug.bug.R;
import com.instabug.bug.ReportSender;
import com.instabug.library.AttachmentClickHandler;
import com.instabug.library.AttachmentPresenter;
import com.instabug.library.Instabug;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.Report;
import com.instabug.library.networkv2.request.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The report form: message, email and the attachments to send. Tapping an image attachment (or its edit
 * button) opens the annotation screen over the form (AttachmentClickHandler); its remove button drops it.
 */
public abstract class ReportingFragment extends Fragment {
    EditText messageField;
    EditText emailField;
    Button sendButton;
    /**
     * The list belongs to the fragment instance, not its view, so it survives the view being
     * rebuilt.
     */
    final List<Attachment> attachments = new ArrayList<>();
    public AttachmentPresenter presenter;
    public AttachmentsAdapter attachmentsAdapter;
    public final Handler clickHandler = new Handler(Looper.getMainLooper());
    /**
     * While this is non-null, onAttachmentClicked ignores further taps.
     */
    public Runnable clickRunnable;

    protected abstract String reportType();

    protected abstract int titleRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_form_instabug, container, false);
        presenter = new ReportingPresenter(this);
        ((TextView) view.findViewById(R.id.ib_report_title)).setText(titleRes());
        messageField = view.findViewById(R.id.ib_message);
        emailField = view.findViewById(R.id.ib_email);
        sendButton = view.findViewById(R.id.ib_send);
        Bundle arguments = getArguments();
        // A bug_message argument prefills the message field.
        if (arguments != null && arguments.getString("bug_message") != null) {
            messageField.setText(arguments.getString("bug_message"));
        }
        // The hidden option takes precedence over the prefill: the field is gone, and send uses
        // Instabug.getUserEmail instead.
        if (BugReporting.hasOption(BugReporting.OPTION_EMAIL_FIELD_HIDDEN)) {
            emailField.setVisibility(View.GONE);
        } else if (Instabug.getUserEmail() != null) {
            emailField.setText(Instabug.getUserEmail());
        }
        // The form's view is made again when the annotation screen goes back to it: the attachments stay.
        Uri screenshot = ((ReportingContainerActivity) requireActivity()).getScreenshotUri();
        // The isEmpty check keeps a rebuilt view from adding the screenshot a second time.
        if (screenshot != null && attachments.isEmpty()) {
            attachments.add(new Attachment(new File(screenshot.getPath()), Attachment.Type.MAIN_SCREENSHOT));
        }
        attachmentsAdapter = new AttachmentsAdapter(this, (LinearLayout) view.findViewById(R.id.ib_attachments));
        attachmentsAdapter.bind();
        sendButton.setOnClickListener(v -> send());
        return view;
    }

    /** A tap on an attachment row is handled once, after the taps already queued. */
    void onAttachmentClicked(int clickedId, View itemView, Attachment attachment) {
        // A second tap while a click is pending is dropped. For example, a quick double tap on
        // edit posts only one handler.
        if (clickRunnable == null) {
            clickRunnable = new AttachmentClickHandler(this, clickedId, itemView, attachment);
            clickHandler.post(clickRunnable);
        }
    }

    public void setViewsEnabled(boolean enabled) {
        messageField.setEnabled(enabled);
        emailField.setEnabled(enabled);
        sendButton.setEnabled(enabled);
    }

    /**
     * The message is required only with the comment option; the email is required unless it is
     * optional or hidden.
     */
    void send() {
        String message = messageField.getText().toString().trim();
        // When the field is not visible, the stored user email is used, and it may be null.
        String email = emailField.getVisibility() == View.VISIBLE ? emailField.getText().toString().trim() : Instabug.getUserEmail();
        // The message is checked first, so a form missing both values shows only the message
        // error.
        if (message.isEmpty() && BugReporting.hasOption(BugReporting.OPTION_COMMENT_FIELD_REQUIRED)) {
            messageField.setError(getString(R.string.ib_message_required));
            return;
        }
        // For example, with options 0 an empty email is refused. With OPTION_EMAIL_FIELD_OPTIONAL
        // (2) or OPTION_EMAIL_FIELD_HIDDEN (4) it passes, and the email may be null or empty.
        if ((email == null || email.isEmpty()) && !BugReporting.hasOption(BugReporting.OPTION_EMAIL_FIELD_OPTIONAL)
                && !BugReporting.hasOption(BugReporting.OPTION_EMAIL_FIELD_HIDDEN)) {
            emailField.setError(getString(R.string.ib_email_required));
            return;
        }
        // The attachments are copied, so later changes to the form's list don't alter the report
        // being sent.
        Report report = new Report(reportType(), message, email, new ArrayList<>(attachments));
        // The submit handler sees the report before it is sent.
        if (Instabug.getReportSubmitHandler() != null) {
            Instabug.getReportSubmitHandler().onReportCreated(report);
        }
        // Send stays disabled while the request runs, so a second tap can't send the report twice;
        // only a failure enables it again.
        sendButton.setEnabled(false);
        // The application context is passed because the callbacks, including Replies.trackReport,
        // may run after this fragment's activity is gone.
        new ReportSender().send(requireContext().getApplicationContext(), report, new Request.Callbacks<String, Throwable>() {
            @Override
            public void onSucceeded(String id) {
                // isAdded skips a result that arrives after the form has left its activity;
                // requireActivity would throw otherwise.
                if (isAdded()) ((ReportingContainerActivity) requireActivity()).onReportSent();
            }

            @Override
            public void onFailed(Throwable error) {
                // When the form is gone, a failure is dropped without touching its views.
                if (!isAdded()) return;
                sendButton.setEnabled(true);
                Toast.makeText(requireContext(), R.string.ib_report_failed, Toast.LENGTH_LONG).show();
            }
        });
    }
}
