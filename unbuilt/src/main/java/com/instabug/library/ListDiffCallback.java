/*
 * Feeds DiffUtil the comparison of two PagedStorage snapshots, translating list positions into
 * storage indexes before delegating to an ItemCallback. Both sizes come from the constructor, not
 * from the storages.
 */
package com.instabug.library;

import androidx.recyclerview.widget.DiffUtil;

public final class ListDiffCallback extends DiffUtil.Callback {
    public final PagedStorage newList;
    public final int newSize;
    public final int oldOffset;
    public final PagedStorage oldList;
    public final int oldSize;
    public final DiffUtil.ItemCallback callback;

    public ListDiffCallback(PagedStorage oldList, int oldOffset, PagedStorage newList, DiffUtil.ItemCallback callback,
            int oldSize, int newSize) {
        this.oldList = oldList;
        this.oldOffset = oldOffset;
        this.newList = newList;
        this.callback = callback;
        this.oldSize = oldSize;
        this.newSize = newSize;
    }

    @Override
    public int getNewListSize() {
        return this.newSize;
    }

    @Override
    public int getOldListSize() {
        return this.oldSize;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Old positions shift by oldOffset and new ones by the new storage's leadingNullCount:
        // with offset 5 and 3 leading nulls, old position 2 reads index 7 and new position 0 reads
        // index 3.
        Object oldItem = this.oldList.get(oldPosition + this.oldOffset);
        PagedStorage list = this.newList;
        Object newItem = list.get(newPosition + list.leadingNullCount);
        // The same reference, including two nulls, counts as equal; exactly one null counts as
        // different, so the callback never sees null.
        if (oldItem == newItem) {
            return true;
        }
        if (oldItem == null || newItem == null) {
            return false;
        }
        return this.callback.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        Object oldItem = this.oldList.get(oldPosition + this.oldOffset);
        PagedStorage list = this.newList;
        Object newItem = list.get(newPosition + list.leadingNullCount);
        if (oldItem == newItem) {
            return true;
        }
        if (oldItem == null || newItem == null) {
            return false;
        }
        return this.callback.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        Object oldItem = this.oldList.get(oldPosition + this.oldOffset);
        PagedStorage list = this.newList;
        Object newItem = list.get(newPosition + list.leadingNullCount);
        // There is no reference shortcut here: a null on either side, or on both, gives no
        // payload.
        if (oldItem == null || newItem == null) {
            return null;
        }
        return this.callback.getChangePayload(oldItem, newItem);
    }
}
