/*
 * Model for the new-comment row in a list, holding its text, icon, background, optional top
 * padding and enabled flag. matches compares only the type and the text, while equals and hashCode
 * compare all five fields. The companion acts as the item factory: it claims every
 * NewCommentListItem, supplies the row layout and creates a NewCommentViewHolder for it.
 */
package com.instabug.library;

import android.text.InputFilter;
import android.view.View;

import com.eltara.k.customer.standalone.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewCommentListItem implements Matchable {
    public static final Companion companion = new Companion(null);
    /**
     * One shared filter caps comment input at 280 characters; LengthFilter holds no per-view
     * state, so sharing it is fine.
     */
    public static final InputFilter.LengthFilter maxLengthFilter = new InputFilter.LengthFilter(280);
    public final int backgroundRes;
    public final int iconRes;
    public final Integer paddingTop;
    /**
     * Unlike the other fields, text can change after construction, which changes later equals and
     * hashCode results.
     */
    public String text;
    public final boolean isEnabled;

    public NewCommentListItem(String text, int iconRes, int backgroundRes, Integer paddingTop, boolean isEnabled) {
        this.text = text;
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
        this.paddingTop = paddingTop;
        this.isEnabled = isEnabled;
    }

    @Override
    public boolean matches(Matchable matchable) {
        Intrinsics.checkNotNullParameter(matchable, "other");
        // Only the text matters here: two items that differ only in icon, background, padding or
        // enabled state still match.
        return (matchable instanceof NewCommentListItem) && Intrinsics.areEqual(((NewCommentListItem) matchable).text, this.text);
    }

    @Override
    public String toString() {
        return "NewCommentListItem(text=" + this.text + ", commentIconId=" + this.iconRes + ", backgroundId=" + this.backgroundRes + ", paddingTop=" + this.paddingTop + ", isEnabled=" + this.isEnabled + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with a factor of 31; a null paddingTop counts as 0 and
        // isEnabled as 1 or 0, and a null text throws here.
        int hash = ((((this.text.hashCode() * 31) + this.iconRes) * 31) + this.backgroundRes) * 31;
        Integer num = this.paddingTop;
        return ((hash + (num == null ? 0 : num.hashCode())) * 31) + (this.isEnabled ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewCommentListItem)) {
            return false;
        }
        NewCommentListItem newCommentListItem = (NewCommentListItem) obj;
        return Intrinsics.areEqual(this.text, newCommentListItem.text) && this.iconRes == newCommentListItem.iconRes && this.backgroundRes == newCommentListItem.backgroundRes && Intrinsics.areEqual(this.paddingTop, newCommentListItem.paddingTop) && this.isEnabled == newCommentListItem.isEnabled;
    }

    public static final class Companion implements ItemFactory<NewCommentListItem, TicketCommentsContract> {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public int getLayoutRes() {
            return R.layout.view_holder_comments_new_comment;
        }

        @Override
        public boolean isForItem(Matchable matchable) {
            Intrinsics.checkNotNullParameter(matchable, "item");
            return matchable instanceof NewCommentListItem;
        }

        @Override
        public ItemViewHolder<NewCommentListItem, TicketCommentsContract> createViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            return new NewCommentViewHolder(view);
        }
    }
}
