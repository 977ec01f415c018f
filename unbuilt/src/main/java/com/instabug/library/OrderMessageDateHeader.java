/*
 * A list entry for order messages that carries a date label, with a nested view holder that writes
 * the label into the row's dateHeader TextView. isSameItem matches entries by id alone, while
 * equals compares id, creation time and date, so two headers with the same id and different dates
 * are the same item but not equal. hashCode and toString cover the same three fields.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.standalone.R;
import kotlin.jvm.internal.Intrinsics;

public final class OrderMessageDateHeader implements OrderMessageEntry, DiffableItem {
    public final String id;
    public final Timestamp createdAt;
    public final String date;

    /**
     * Full binds and payload binds both only reset the date text.
     */
    public static final class DateHeaderViewHolder extends ItemViewHolder {
        public DateHeaderViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindItem(ListItem listItem, ItemActionCallback itemActionCallback) {
            // The cast runs before the null check, so a non-header item throws ClassCastException.
            OrderMessageDateHeader item = (OrderMessageDateHeader) listItem;
            Intrinsics.checkNotNullParameter(item, "item");
            bindDate(item);
        }

        @Override
        public void bindItemPayload(ListItem listItem, ItemActionCallback itemActionCallback) {
            // No check here, but bindDate's own check still rejects null.
            bindDate((OrderMessageDateHeader) listItem);
        }

        public void bindDate(OrderMessageDateHeader item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The view is looked up on each bind; if the row has no dateHeader view, the bind does
            // nothing.
            TextView textView = (TextView) this.itemView.findViewById(R.id.dateHeader);
            if (textView != null) {
                textView.setText(item.date);
            }
        }
    }

    public OrderMessageDateHeader(String id, Timestamp createdAt, String date) {
        // Only createdAt must be non-null, and hashCode calls createdAt.hashCode() without a null
        // guard.
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.id = id;
        this.createdAt = createdAt;
        this.date = date;
    }

    @Override
    public boolean isSameItem(ListItem listItem) {
        Intrinsics.checkNotNullParameter(listItem, "other");
        // Another ListItem type never matches, even with an equal id, while two headers with null
        // ids do match.
        if ((listItem instanceof OrderMessageDateHeader) && Intrinsics.areEqual(this.id, ((OrderMessageDateHeader) listItem).id)) {
            return true;
        }
        return false;
    }

    @Override
    public Timestamp getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderMessageDateHeader)) {
            return false;
        }
        OrderMessageDateHeader orderMessageDateHeader = (OrderMessageDateHeader) obj;
        if (!Intrinsics.areEqual(this.id, orderMessageDateHeader.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, orderMessageDateHeader.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, orderMessageDateHeader.date)) {
            return false;
        }
        return true;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        // The hash is (id * 31 + createdAt) * 31 + date, where a null id or date adds 0.
        int hashCode = (((str == null ? 0 : str.hashCode()) * 31) + this.createdAt.hashCode()) * 31;
        String dateValue = this.date;
        if (dateValue != null) {
            i = dateValue.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OrderMessageDateHeader(id=");
        builder.append(this.id);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", date=");
        return builder.append(this.date).append(')').toString();
    }
}
