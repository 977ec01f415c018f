/*
 * List entry for a divider at a given month and position, plus a view holder whose bind and unbind
 * only check that the item is not null. The equals and isEqualTo methods both match on month
 * reference and position, hashCode mixes the same two values, and size reports the fixed view
 * type.
 */
package com.instabug.library;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class DividerItem implements SizedMatchable {

    public final Month month;
    public final int position;
    public final int viewType;

    public DividerItem(Month month, int i) {
        this.month = month;
        this.position = i;
        // Every divider gets view type 7, which size() also returns.
        this.viewType = 7;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DividerItem)) {
            return false;
        }
        DividerItem that = (DividerItem) other;
        // Month is compared by reference, not with equals.
        if (!(this.month == that.month)) {
            return false;
        }
        return this.position == that.position;
    }

    @Override
    public int hashCode() {
        // Example: month hash 4 and position 2 give 4 * 31 + 2 = 126.
        return (this.month.hashCode() * 31) + this.position;
    }

    @Override
    public boolean isEqualTo(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // An item of any other type never matches, whatever its fields hold.
        if (other instanceof DividerItem) {
            DividerItem dividerItem = (DividerItem) other;
            if (dividerItem.month == this.month && dividerItem.position == this.position) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int size() {
        return this.viewType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Divider(month=");
        sb.append(this.month);
        sb.append(", position=");
        return sb.append(this.position).append(')').toString();
    }

    public static final class DividerViewHolder extends BaseViewHolder {
        public DividerViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ListItem item, ItemListener listener) {
            // The cast throws ClassCastException if this holder is handed a different item type.
            DividerItem dividerItem = (DividerItem) item;
            Intrinsics.checkNotNullParameter(dividerItem, "item");
            Intrinsics.checkNotNullParameter(dividerItem, "item");
        }

        @Override
        public void unbind(ListItem item, ItemListener listener) {
            Intrinsics.checkNotNullParameter((DividerItem) item, "item");
        }
    }
}
