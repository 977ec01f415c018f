/*
 * Binds a NewCommentListItem to its row view. It sets the top padding, the icon, the input
 * layout's enabled state and box background, a click handler that goes to the contract, and the
 * shared length filter. It then strips earlier text watchers, sets the item's text and only after
 * that attaches a new CommentInputWatcher. Each view lookup is null-checked, so a layout missing a
 * view skips that step.
 */
package com.instabug.library;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.layouts.RSMTextInputEditText;
import com.eltara.k.customer.standalone.R;

import java.util.Iterator;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class NewCommentViewHolder extends ItemViewHolder<NewCommentListItem, TicketCommentsContract> {
    public final View itemView;

    @Override
    public void bind(NewCommentListItem item, TicketCommentsContract contract, boolean z) {
        Intrinsics.checkNotNullParameter(item, "item");
        View view = this.itemView;
        // paddingTop is a dimension resource id converted to pixels; null keeps the current top
        // padding, and the other sides are always kept.
        view.setPadding(view.getPaddingStart(), item.paddingTop == null ? view.getPaddingTop() : view.getResources().getDimensionPixelSize(item.paddingTop.intValue()), view.getPaddingEnd(), view.getPaddingBottom());
        ImageView newCommentIcon = (ImageView) view.findViewById(R.id.newCommentIcon);
        if (newCommentIcon != null) {
            newCommentIcon.setImageResource(item.iconRes);
        }
        TextInputLayout newCommentInputLayout = (TextInputLayout) view.findViewById(R.id.newCommentInputLayout);
        if (newCommentInputLayout != null) {
            newCommentInputLayout.setEnabled(item.isEnabled);
        }
        TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.newCommentInputLayout);
        if (textInputLayout != null) {
            textInputLayout.setBoxBackgroundColorResource(item.backgroundRes);
        }
        RSMTextInputEditText newCommentInput = (RSMTextInputEditText) view.findViewById(R.id.newCommentInput);
        if (newCommentInput != null) {
            ExtensionKt.setOnClick(newCommentInput, new NewCommentClickListener(contract, view));
        }
        EditText editText = (RSMTextInputEditText) view.findViewById(R.id.newCommentInput);
        if (editText != null) {
            // setFilters replaces any filters already on the field, leaving only the 280-character
            // cap.
            editText.setFilters(new InputFilter.LengthFilter[]{NewCommentListItem.maxLengthFilter});
        }
        RSMTextInputEditText textInputEditText = (RSMTextInputEditText) view.findViewById(R.id.newCommentInput);
        if (textInputEditText != null) {
            // Removes each watcher listed in textWatchers and then empties that list, so the
            // setText below reaches no watcher left from an earlier bind.
            Iterator<? extends TextWatcher> iterator = textInputEditText.textWatchers.iterator();
            while (iterator.hasNext()) {
                textInputEditText.removeTextChangedListener(iterator.next());
            }
            textInputEditText.textWatchers = EmptyList.INSTANCE;
        }
        EditText editText2 = (RSMTextInputEditText) view.findViewById(R.id.newCommentInput);
        if (editText2 != null) {
            // Runs after the old watchers are gone and before the new one is added, so setting the
            // text reaches no watcher.
            editText2.setText(item.text);
        }
        RSMTextInputEditText textInputEditText2 = (RSMTextInputEditText) view.findViewById(R.id.newCommentInput);
        if (textInputEditText2 != null) {
            // Added last, so only later edits reach this watcher, which is tied to the current
            // item.
            textInputEditText2.addTextChangedListener(new CommentInputWatcher(view, item));
        }
    }

    public NewCommentViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
