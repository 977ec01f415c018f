/*
 * List item carrying a comments header title, with a nested Factory that recognises such items,
 * creates their CommentsHeaderViewHolder and supplies the header layout. matches treats every
 * header as the same item whatever its title, while equals and hashCode compare the title, so two
 * headers can match yet still differ in content.
 */
package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.View;

import com.eltara.k.customer.standalone.R;
import kotlin.jvm.internal.Intrinsics;

public final class CommentsHeaderItem implements Matchable {
	/**
	 * Built with a null marker because the Factory constructor ignores its argument.
	 */
	public static final Factory FACTORY = new Factory(null);
	public final String title;

	public CommentsHeaderItem(String title) {
		Intrinsics.checkNotNullParameter(title, "title");
		this.title = title;
	}

	@Override
	public boolean matches(Matchable other) {
		Intrinsics.checkNotNullParameter(other, "other");
		return other instanceof CommentsHeaderItem;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof CommentsHeaderItem)) {
			return false;
		} else {
			CommentsHeaderItem otherItem = (CommentsHeaderItem)other;
			if (!Intrinsics.areEqual(this.title, otherItem.title)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int hashCode() {
		// The title is non-null by the constructor check, so this cannot throw, and equal titles
		// give equal hashes as equals requires.
		return this.title.hashCode();
	}

	@Override
	public String toString() {
		return new StringBuilder("CommentsHeaderListItem(title=").append(this.title).append(')').toString();
	}

	public static final class Factory implements ItemFactory<CommentsHeaderItem, TicketCommentsContract> {
		public Factory(DefaultConstructorMarker marker) {
		}

		@Override
		public ItemViewHolder<CommentsHeaderItem, TicketCommentsContract> createViewHolder(View itemView) {
			Intrinsics.checkNotNullParameter(itemView, "itemView");
			return new CommentsHeaderViewHolder(itemView);
		}

		@Override
		public boolean handles(Matchable item) {
			Intrinsics.checkNotNullParameter(item, "item");
			return item instanceof CommentsHeaderItem;
		}

		@Override
		public int getLayoutId() {
			return R.layout.view_holder_comments_comment_header;
		}
	}
}
