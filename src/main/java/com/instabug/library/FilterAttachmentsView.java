/*
 * Defines what a presenter may ask of a Fragment-backed screen that edits a message with
 * attachments. The calls fall into groups: reading the title, subject, message and typed input;
 * showing progress, toasts, warnings and the empty state; enabling sending; hiding the keyboard;
 * and showing, replacing, adding to or clearing the attachments, including opening the attachment
 * picker. Implementations also supply the host activity, a context and localized strings.
 */
package com.instabug.library;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.model.Attachment;

import java.util.List;

public interface FilterAttachmentsView extends BaseContract.View<Fragment> {
    void dismissDialog();

    void setDescription(String description);

    void showProgress();

    void hideProgress();

    void showToast(String msg);

    Activity getHostActivity();

    String getLocalizedString(int id);

    void showWarning(String warningMessage);

    void dismiss();

    String getTitle();

    String getInput();

    String getMessage();

    void clearAttachments();

    void clearSubject();

    void addAttachment(Attachment attachment);

    void showEmptyState();

    void setSendEnabled(boolean enabled);

    void hideKeyboard();

    void showAttachments();

    void showAttachmentPicker();

    void setAttachments(List<Attachment> attachmentList);

    void showMessage(String message);

    void showTitle(String title);

    void setHintWithTitle(Spanned hint, String title);

    void showDescription(Spanned description);

    void hideAttachments();

    String getSubject();

    Context getContext();
}
