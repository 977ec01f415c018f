/*
 * Keeps the comment row's views in final fields that only the constructor fills: the text input
 * and its Material layout, a picture, a delete button, and the helper and time texts. Nothing here
 * looks up views or sets listeners.
 */
package com.instabug.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Views of R.layout.view_holder_ticket_item_comment, looked up by TicketListEditableTextInflater. */
public final class ViewHolderTicketItemCommentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * The edit text and its TextInputLayout are separate fields. Text is read from commentInput,
     * while layout-level state such as an error or hint goes on commentInputLayout.
     */
    public final TextInputEditText commentInput;
    public final TextInputLayout commentInputLayout;
    public final ImageView commentPicture;
    public final ImageView deleteButton;
    public final TextView ticketCommentHelperText;
    public final TextView ticketCommentTime;

    public ViewHolderTicketItemCommentBinding(ConstraintLayout rootView, TextInputEditText commentInput, TextInputLayout commentInputLayout, ImageView commentPicture, ImageView deleteButton, TextView ticketCommentHelperText, TextView ticketCommentTime) {
        this.rootView = rootView;
        this.commentInput = commentInput;
        this.commentInputLayout = commentInputLayout;
        this.commentPicture = commentPicture;
        this.deleteButton = deleteButton;
        this.ticketCommentHelperText = ticketCommentHelperText;
        this.ticketCommentTime = ticketCommentTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
