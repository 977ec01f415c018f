package com.instabug.bug;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.Instabug;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.Report;
import com.instabug.library.networkv2.request.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The report form: message, email and the attachments to send, each one ticked to go with the report. */
public abstract class ReportFragment extends Fragment {
    EditText messageField;
    EditText emailField;
    Button sendButton;
    final List<Attachment> attachments = new ArrayList<>();
    final List<CheckBox> attachmentBoxes = new ArrayList<>();

    abstract String reportType();

    abstract int titleRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_form_instabug, container, false);
        ((TextView) view.findViewById(R.id.ib_report_title)).setText(titleRes());
        messageField = view.findViewById(R.id.ib_message);
        emailField = view.findViewById(R.id.ib_email);
        sendButton = view.findViewById(R.id.ib_send);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getString("bug_message") != null) {
            messageField.setText(arguments.getString("bug_message"));
        }
        if (BugReporting.hasOption(BugReporting.OPTION_EMAIL_FIELD_HIDDEN)) {
            emailField.setVisibility(View.GONE);
        } else if (Instabug.getUserEmail() != null) {
            emailField.setText(Instabug.getUserEmail());
        }
        Uri screenshot = ((ReportingContainerActivity) requireActivity()).getScreenshotUri();
        if (screenshot != null) {
            addAttachment((LinearLayout) view.findViewById(R.id.ib_attachments),
                    new Attachment(new File(screenshot.getPath()), Attachment.Type.MAIN_SCREENSHOT));
        }
        sendButton.setOnClickListener(v -> send());
        return view;
    }

    void addAttachment(LinearLayout list, Attachment attachment) {
        CheckBox box = new CheckBox(requireContext());
        box.setText(attachment.getName());
        box.setChecked(true);
        list.addView(box);
        attachments.add(attachment);
        attachmentBoxes.add(box);
    }

    /**
     * The message is required only with the comment option; the email is required unless it is
     * optional or hidden.
     */
    void send() {
        String message = messageField.getText().toString().trim();
        String email = emailField.getVisibility() == View.VISIBLE ? emailField.getText().toString().trim() : Instabug.getUserEmail();
        if (message.isEmpty() && BugReporting.hasOption(BugReporting.OPTION_COMMENT_FIELD_REQUIRED)) {
            messageField.setError(getString(R.string.ib_message_required));
            return;
        }
        if ((email == null || email.isEmpty()) && !BugReporting.hasOption(BugReporting.OPTION_EMAIL_FIELD_OPTIONAL)
                && !BugReporting.hasOption(BugReporting.OPTION_EMAIL_FIELD_HIDDEN)) {
            emailField.setError(getString(R.string.ib_email_required));
            return;
        }
        List<Attachment> chosen = new ArrayList<>();
        for (int i = 0; i < attachments.size(); i++) {
            if (attachmentBoxes.get(i).isChecked()) chosen.add(attachments.get(i));
        }
        Report report = new Report(reportType(), message, email, chosen);
        if (Instabug.getReportSubmitHandler() != null) {
            Instabug.getReportSubmitHandler().onReportCreated(report);
        }
        sendButton.setEnabled(false);
        new ReportSender().send(requireContext().getApplicationContext(), report, new Request.Callbacks<String, Throwable>() {
            @Override
            public void onSucceeded(String id) {
                if (isAdded()) ((ReportingContainerActivity) requireActivity()).onReportSent();
            }

            @Override
            public void onFailed(Throwable error) {
                if (!isAdded()) return;
                sendButton.setEnabled(true);
                Toast.makeText(requireContext(), R.string.ib_report_failed, Toast.LENGTH_LONG).show();
            }
        });
    }
}
