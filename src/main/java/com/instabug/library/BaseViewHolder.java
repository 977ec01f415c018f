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

    public abstract void bind(T item, ItemActionCallback<T> callback);

    /** Rebinds a changed item (a diff payload); by default a full bind. */
    public void bindPayload(T item, ItemActionCallback<T> callback) {
        bind(item, callback);
    }
}
