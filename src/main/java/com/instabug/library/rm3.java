/*
 * Adapts a fixed list of rows: the count is read from the held list, and each bind hands its row
 * and the shared callback to the holder.
 */
package com.instabug.library;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over fixed rows (a_4), each bound by its holder ({@link BaseViewHolder}) with the list's action
 * callback; subclasses pick the holder per row.
 */
public abstract class rm3<T extends ListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<T> a_4;
    public final ItemActionCallback<T> actionCallback;

    public rm3(List<T> items, ItemActionCallback<T> actionCallback) {
        this.a_4 = items;
        this.actionCallback = actionCallback;
    }

    /**
     * Subclasses must create BaseViewHolder instances, or this cast throws.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder<T>) holder).bind(a_4.get(position), actionCallback);
    }

    @Override
    public int getItemCount() {
        return a_4.size();
    }
}
