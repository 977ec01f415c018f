/*
 * Models a list header with a text resource and an optional drawable, which the nested view holder
 * binds into a title view and an image view. List diffing treats two headers as the same item when
 * their text ids match. equals and hashCode also compare the drawable, so a changed icon counts as
 * a content change.
 */
package com.instabug.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.customer.standalone.R;

public final class SubHeaderItem implements NotificationListItem {

    public final int textResId;

    public final Integer drawableResId;

    /**
     * drawableResId is set to null whatever is passed; the drawable argument and the last int are
     * not read.
     */
    public SubHeaderItem(int textResId, Integer drawableResId, int defaultsMarker) {
        this.textResId = textResId;
        this.drawableResId = null;
    }

    public SubHeaderItem(int textResId, Integer drawableResId) {
        this.textResId = textResId;
        this.drawableResId = drawableResId;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Matches on textResId alone, so headers that differ only in their icon count as one item.
        return other instanceof SubHeaderItem && ((SubHeaderItem) other).textResId == this.textResId;
    }

    @Override
    public NotificationSetting getChangePayload() {
        // Null means there is no partial payload, so an update rebinds the whole header.
        return null;
    }

    public String toString() {
        return "NotificationSettingsHeader(textResId=" + this.textResId + ", drawableResId=" + this.drawableResId + ')';
    }

    public static final class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ListItem listItem, ItemActionCallback callback) {
            // The cast throws ClassCastException if another item type reaches this holder.
            SubHeaderItem item = (SubHeaderItem) listItem;
            Intrinsics.checkNotNullParameter(item, "item");
            bindHeader(item);
        }

        @Override
        public void bindPayload(ListItem listItem, ItemActionCallback callback) {
            bindHeader((SubHeaderItem) listItem);
        }

        public void bindHeader(SubHeaderItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            TextView textView = (TextView) itemView.findViewById(R.id.title);
            // Either view may be missing from the layout, and a missing one is skipped.
            if (textView != null) {
                textView.setText(item.textResId);
            }
            ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
            if (imageView != null) {
                Integer drawableResId = item.drawableResId;
                // A null drawable becomes resource id 0, which leaves the image view with no
                // drawable.
                imageView.setImageResource(drawableResId == null ? 0 : drawableResId.intValue());
            }
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubHeaderItem)) {
            return false;
        }
        SubHeaderItem subHeaderItem = (SubHeaderItem) obj;
        if (this.textResId == subHeaderItem.textResId && Intrinsics.areEqual(this.drawableResId, subHeaderItem.drawableResId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For example, textResId 5 with no drawable gives 5 * 31 + 0 = 155.
        int result = this.textResId * 31;
        Integer drawableResId = this.drawableResId;
        return result + (drawableResId == null ? 0 : drawableResId.hashCode());
    }
}
