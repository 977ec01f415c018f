package com.instabug.library;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends list diffs and changes to the current list to an adapter and its listeners.
 */
public class DiffListManager<T> {
    public boolean isDiffing;
    public final AsyncDifferConfig<T> differ;
    /**
     * Copy-on-write, so listeners can be added or removed while an update is being sent.
     */
    public final List<ListListener<T>> listeners = new CopyOnWriteArrayList<>();

    /**
     * List that is checked first for the item count.
     */
    public PagedItems<T> currentList;

    /**
     * List whose size is reported while {@link #currentList} is null.
     */
    public PagedItems<T> pendingList;
    public final UpdateCallback updateCallback;
    /**
     * Highest scheduled diff generation.
     */
    public int maxScheduledGeneration;

    /**
     * Creates the manager for the given adapter.
     *
     * @param adapter      Adapter that receives the update notifications.
     * @param diffCallback The callback used to diff items.
     */
    public DiffListManager(
            RecyclerView.Adapter adapter,
            DiffUtil.ItemCallback<T> diffCallback) {
        this.updateCallback = new AdapterListUpdateCallback(adapter);
        this.differ = new AsyncDifferConfig.Builder<>(diffCallback).build();
    }

    /**
     * @return Number of items in the current list, else in the pending list, else 0.
     */
    public int getItemCount() {
        PagedItems<T> list = currentList;
        if (list != null) {
            return list.size();
        }
        return pendingList == null ? 0 : pendingList.size();
    }

    /**
     * Passes insertions and removals through to the adapter unchanged.
     */
    public PagedItems.Callback forwardingCallback = new PagedItems.Callback() {
        @Override
        public void onInserted(int position, int count) {
            updateCallback.onInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            updateCallback.onRemoved(position, count);
        }
    };

    /**
     * Notifies every listener first and runs the commit callback last; a null callback is skipped.
     */
    public final void dispatchUpdate(PagedItems<T> previousList,
                                     PagedItems<T> currentList,
                                     final Runnable commitCallback) {
        for(ListListener<T> listener: listeners) {
            listener.onCurrentListChanged(previousList, currentList);
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    /**
     * Listener for when the current list is updated.
     *
     * @param <T> Type of items in the list
     */
    public interface ListListener<T> {
        /**
         * Called after the current list has been updated.
         *
         * @param previousList The previous list, may be null.
         * @param currentList  The new current list, may be null.
         */
        void onCurrentListChanged(PagedItems<T> previousList,
                                  PagedItems<T> currentList);
    }
}
