/*
 * Backs the report form's presenter interface by reading and writing the form's views directly.
 * The message and email fields carry the input, the form's attachment list and its adapter hold
 * the attachments, and the send button shows progress. Every attachment change rebinds the
 * adapter, so the list on screen matches the data. Both sending entry points hand off to the
 * form's own send. Saved state keeps only the message.
 */
package com.instabug.bug.view.reporting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.instabug.library.AttachmentPresenter;
import com.instabug.library.model.Attachment;

import java.util.Iterator;

/** The report form's presenter: its input, its attachments and its sending. */
public class ReportingPresenter implements AttachmentPresenter {
    /**
     * The form whose views every method reads or changes; its views must exist before any call.
     */
    final ReportingFragment form;

    ReportingPresenter(ReportingFragment form) {
        this.form = form;
    }

    /** The form has no extra fields. */
    @Override
    public void addField(String key, String value) {
    }

    /** Files are attached by the invocation (its screenshot) only. */
    @Override
    public void attachFile() {
    }

    @Override
    public void clearAttachments() {
        form.attachments.clear();
        form.attachmentsAdapter.bind();
    }

    @Override
    public void clearInput() {
        form.messageField.setText("");
    }

    @Override
    public String getEmail() {
        // A hidden email field counts as no email, so the result is null rather than an empty
        // string; a shown field gives its trimmed text, so " x " becomes "x".
        return form.emailField.getVisibility() == View.VISIBLE ? form.emailField.getText().toString().trim() : null;
    }

    @Override
    public String getMessage() {
        return form.messageField.getText().toString().trim();
    }

    @Override
    public boolean hasAttachments() {
        return !form.attachments.isEmpty();
    }

    @Override
    public void hideProgress() {
        form.sendButton.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void removeAttachment(Attachment attachment) {
        form.attachments.remove(attachment);
        form.attachmentsAdapter.bind();
    }

    @Override
    public void removeAttachmentByName(String name) {
        // Removing through the iterator avoids a ConcurrentModificationException, and every
        // attachment with that name is dropped, not just the first.
        for (Iterator<Attachment> it = form.attachments.iterator(); it.hasNext(); ) {
            if (it.next().getName().equals(name)) it.remove();
        }
        form.attachmentsAdapter.bind();
    }

    @Override
    public void restoreState(Bundle bundle) {
        form.messageField.setText(bundle.getString("message"));
    }

    @Override
    public void saveState(Bundle bundle) {
        // The message is stored trimmed, so leading and trailing spaces are lost across a save and
        // restore.
        bundle.putString("message", getMessage());
    }

    @Override
    public void sendReport() {
        form.send();
    }

    @Override
    public void setInput(String input) {
        form.messageField.setText(input);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(form.requireContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        // Disabling the button keeps a second send from starting while one runs; hideProgress
        // turns it back on.
        form.sendButton.setEnabled(false);
    }

    @Override
    public void submit() {
        form.send();
    }
}
