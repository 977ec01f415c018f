/*
 * Keeps a comment input and its state in step. After every edit it clears the hint of
 * newCommentInputLayout while the text is non-blank, restores the ticket-comment label as the hint
 * when the text is blank, and copies the text into commentState.text.
 */
package com.instabug.library;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.standalone.R;

public final class CommentInputWatcher implements TextWatcher {

    public final View view;
    public final NewCommentListItem commentState;

    public CommentInputWatcher(View view, NewCommentListItem commentState) {
        this.view = view;
        this.commentState = commentState;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null editable is treated as blank; the layout is looked up on each change, and if it
        // is missing the hint update is skipped.
        if(ExtensionKt.isNotNullOrBlank(editable == null ? null : editable.toString())){
            TextInputLayout input = view.findViewById(R.id.newCommentInputLayout);
            if (input != null) input.setHint("");
        }else{
            TextInputLayout input = view.findViewById(R.id.newCommentInputLayout);
            if (input != null) input.setHint(view.getResources().getString(R.string.common_deliveryTicket_label_ticketComment));
        }
        commentState.text = String.valueOf(editable);
    }
}
