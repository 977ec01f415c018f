/*
 * Inflates the ticket comment row layout and wraps its child views in a
 * ViewHolderTicketItemCommentBinding, offered as one shared three-argument function object. invoke
 * takes a LayoutInflater, a parent and an attach flag. It inflates without attaching, adds the
 * view to the parent by hand if asked, then looks up six required children in a fixed order. The
 * first child that is not found ends the chain, and its resource name goes into a
 * NullPointerException message. A binding is returned only when all six are found.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.customer.standalone.R;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class TicketListEditableTextInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance is enough because the object keeps no state between calls;
     * TicketListEditableText's delegate hands out this instance.
     */
    public static final TicketListEditableTextInflater INSTANCE = new TicketListEditableTextInflater();

    public TicketListEditableTextInflater() {
        // Arity 3 matches the LayoutInflater, ViewGroup and Boolean arguments that invoke takes.
        super(3, ViewHolderTicketItemCommentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemCommentBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object attach) {
        // Arguments arrive untyped through Function3, so a wrong type fails here with
        // ClassCastException, and a null attach flag fails when it is unboxed.
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        ViewGroup parent = (ViewGroup) viewGroup;
        boolean attachToParent = (Boolean) attach;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating with attach set to false returns the layout root itself rather than the
        // parent, which is the view the binding must wrap; attaching is then done separately
        // below.
        View view = inflater.inflate(R.layout.view_holder_ticket_item_comment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Each lookup records its id first, so a failed one can name the missing view
        int missingId = R.id.commentInput;
        TextInputEditText commentInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.commentInput);
        if (commentInput != null) {
            missingId = R.id.commentInputLayout;
            TextInputLayout commentInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.commentInputLayout);
            if (commentInputLayout != null) {
                missingId = R.id.commentPicture;
                ImageView commentPicture = (ImageView) ViewBindings.findChildViewById(view, R.id.commentPicture);
                if (commentPicture != null) {
                    missingId = R.id.deleteButton;
                    ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(view, R.id.deleteButton);
                    if (deleteButton != null) {
                        missingId = R.id.ticketCommentHelperText;
                        TextView ticketCommentHelperText = (TextView) ViewBindings.findChildViewById(view, R.id.ticketCommentHelperText);
                        if (ticketCommentHelperText != null) {
                            missingId = R.id.ticketCommentTime;
                            TextView ticketCommentTime = (TextView) ViewBindings.findChildViewById(view, R.id.ticketCommentTime);
                            if (ticketCommentTime != null) {
                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one or this cast throws.
                                return new ViewHolderTicketItemCommentBinding((ConstraintLayout) view, commentInput, commentInputLayout, commentPicture, deleteButton, ticketCommentHelperText, ticketCommentTime);
                            }
                        }
                    }
                }
            }
        }
        // missingId now holds the id of the lookup that returned null; for example, if
        // commentPicture is absent, the message names commentPicture's resource and not the ids
        // checked before it.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
