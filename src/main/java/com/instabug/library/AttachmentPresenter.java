/*
 * Declares presenter operations, on top of BaseContract.Presenter. They keep a set of Attachment
 * objects, which attachFile adds and which can be removed one at a time, by name or all at once.
 * They also hold text input with email and message getters, show progress and errors, and receive
 * activity results, back presses, destruction and Bundle state saving and restoring.
 */
package com.instabug.library;

import android.content.Intent;
import android.os.Bundle;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.model.Attachment;

public interface AttachmentPresenter extends BaseContract.Presenter {

    void addField(String s, String s1);

    void attachFile();

    void clearAttachments();

    void clearInput();

    String getEmail();

    String getMessage();

    boolean hasAttachments();

    void hideProgress();

    void onActivityResult(int i, int i2, Intent intent);

    void onBackPressed();

    void onDestroy();

    void removeAttachment(Attachment attachment);

    void removeAttachmentByName(String s);

    void restoreState(Bundle bundle);

    void saveState(Bundle bundle);

    void sendReport();

    void setInput(String s);

    void showError(String s);

    void showProgress();

    void submit();
}
