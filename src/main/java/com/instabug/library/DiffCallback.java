/*
 * Compares an old and a new list of ListItem for DiffUtil. ListItem.matches decides identity,
 * equality decides content, and a changed row gets its new item as the payload.
 */
package com.instabug.library;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final List<ListItem> newItems;
    public final List<ListItem> oldItems;

    public DiffCallback(List<ListItem> oldItems, List<ListItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        // Intrinsics.areEqual is a null-safe equals, so two null entries count as equal.
        return Intrinsics.areEqual(this.oldItems.get(i), this.newItems.get(i2));
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        // When this is true but contents differ, DiffUtil reports a change rather than a removal
        // plus an insertion.
        return this.oldItems.get(i).matches(this.newItems.get(i2));
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The whole new item is the payload, so a bound view can update in place from it.
        return this.newItems.get(newItemPosition);
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }
}
