/*
 * List row that shows a month name as a header. The row's size is always 7. matches tells items
 * apart by month alone, while equals also compares the display name. The nested ViewHolder writes
 * monthName into the TextView whose id is month.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.Month;

public final class MonthHeaderItem implements SizedMatchable {

	public final int viewType;

    public final Month month;

    public final String monthName;

	public MonthHeaderItem(Month month, String monthName) {
        Intrinsics.checkNotNullParameter(monthName, "monthName");
        this.month = month;
        this.monthName = monthName;
        // Fixed at 7 for every header; size() returns this value.
        this.viewType = 7;
	}

	@Override
	public boolean matches(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only the month is compared, so two headers for the same month with different names match
        // here even though equals says they differ.
        return other instanceof MonthHeaderItem && this.month == ((MonthHeaderItem) other).month;
	}

	@Override
	public int size() {
		return this.viewType;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MonthHeaderItem)) {
			return false;
		}
		MonthHeaderItem monthHeaderItem = (MonthHeaderItem) obj;
		if (this.month != monthHeaderItem.month) {
			return false;
		}
		return Intrinsics.areEqual(this.monthName, monthHeaderItem.monthName);
	}

	@Override
	public int hashCode() {
        // Combines month hash × 31 with the name hash, matching the two fields that equals
        // compares.
        return this.monthName.hashCode() + (this.month.hashCode() * 31);
	}

	@Override
	public String toString() {
        return new StringBuilder("MonthHeader(month=").append(this.month).append(", monthName=").append(this.monthName).append(')').toString();
	}

	public static final class ViewHolder extends BaseViewHolder {

		public ViewHolder(View view) {
			super(view);
		}

		@Override
		public void bind(ListItem listItem, ItemActionCallback callback) {
			MonthHeaderItem item = (MonthHeaderItem) listItem;
			// The cast runs first; a null item passes the cast and then fails this check.
			Intrinsics.checkNotNullParameter(item, "item");
			bind(item);
		}

		@Override
		public void bindPayload(ListItem payLoad, ItemActionCallback callback) {
			// Payload binding reapplies the name only; the null check of bind is skipped.
			bind((MonthHeaderItem) payLoad);
		}

		public void bind(MonthHeaderItem item) {
			Intrinsics.checkNotNullParameter(item, "item");
            TextView textView = (TextView) this.itemView.findViewById(com.eltara.k.customer.standalone.R.id.month);
            // If the layout has no view with this id, the text is left untouched instead of
            // failing.
            if (textView != null) {
                textView.setText(item.monthName);
            }
		}
	}
}
