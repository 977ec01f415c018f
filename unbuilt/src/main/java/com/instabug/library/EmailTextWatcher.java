/*
 * Watches the email field of a feature request form, updating the owner's submit button and hint
 * as the text changes.
 */
package com.instabug.library;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.SimpleTextWatcher;

public class EmailTextWatcher extends SimpleTextWatcher {
    public final com.instabug.featuresrequest.FeatureRequestFragment owner;

    public EmailTextWatcher(com.instabug.featuresrequest.FeatureRequestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing happens until the owner has a presenter, not even the hint update.
        if (owner.presenter == null) {
            return;
        }
        if (ClientConfig.getInstance().isEmailRequired()) {
            // Submit state changes only when email is required and the text differs from the
            // stored entered email: with an input value present, submit is enabled only if
            // inputField holds non-blank text, otherwise it is disabled.
            if (!s.toString().equals(InstabugCore.getEnteredEmail())) {
                if (owner.getInputValue() != null) {
                    if (owner.inputField != null &&
                            owner.inputField.getText() != null &&
                            !owner.inputField.getText().toString().trim().isEmpty()) {
                        owner.setSubmitEnabled(true);
                    }
                } else {
                    owner.setSubmitEnabled(false);
                }
            }
        }

        if (owner.hintView != null) {
            owner.hintView.setVisibility(
                    TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE
            );
        }
    }
}
