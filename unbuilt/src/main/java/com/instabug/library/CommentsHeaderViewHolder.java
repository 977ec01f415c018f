/*
 * Shows a comments header row: each bind writes the item's title into the commentsHeader TextView
 * under the kept item view.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.standalone.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the header title text on bind.
 */
public final class CommentsHeaderViewHolder extends ItemViewHolder {
	public final View view;

	public CommentsHeaderViewHolder(View view) {
		super(view);
		this.view = view;
	}

	@Override
	public void bind(Matchable item, Object payload, boolean changed) {
		// Throws ClassCastException for any other item type; the header factory only routes
		// CommentsHeaderItem instances to this holder.
		CommentsHeaderItem listItem = (CommentsHeaderItem)item;
		TicketCommentsContract comments = (TicketCommentsContract)payload;
		// The payload is cast but not used.
		Intrinsics.checkNotNullParameter(listItem, "item");
		View view = this.view;
		((TextView)view.findViewById(R.id.commentsHeader)).setText(listItem.title);
	}
}
