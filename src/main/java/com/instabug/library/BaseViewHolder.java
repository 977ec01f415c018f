/*
 * The two bind overloads call each other by default, so a subclass must override one of them or
 * binding recurses until the stack overflows. The three-argument form sends a full bind to the
 * two-argument one and a payload bind to bindPayload. bindPayload falls back to a full bind unless
 * overridden.
 */
package com.instabug.library;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row's holder: binds its item and reports the user's actions on it to the callback.
 */
public abstract class BaseViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** A holder binds in this form or in the list-data form below, and overrides one of them. */
    public void bind(T item, ItemActionCallback<T> callback) {
        bind(item, callback, true);
    }

    /**
     * Binds the item with the extra data of a {@link CommonListAdapter} (its listener); bindAll is
     * false for a diff payload.
     */
    @SuppressWarnings("unchecked")
    public void bind(T item, Object extraData, boolean bindAll) {
        if (bindAll) {
            bind(item, (ItemActionCallback<T>) extraData);
        } else {
            bindPayload(item, (ItemActionCallback<T>) extraData);
        }
    }

    /** Rebinds a changed item (a diff payload); by default a full bind. */
    public void bindPayload(T item, ItemActionCallback<T> callback) {
        bind(item, callback);
    }
}
