/*
 * RecyclerView adapter whose items and count come from a DiffListManager built from the given diff
 * callback. The constructor registers a listener so that each list change reaches
 * onCurrentListChanged, which ignores it. getItem reads from the differ's current list and falls
 * back to the pending list when none is current.
 */
package com.instabug.library;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DiffListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final DiffListManager<T> differ;
    public final DiffListManager.ListListener<T> listChangeListener;

    public DiffListAdapter(androidx.recyclerview.widget.i.e<T> diffCallback) {
        differ = new DiffListManager<>(this, diffCallback);
        // The lambda is kept in a field as well as registered, so the same instance stays
        // reachable through listChangeListener.
        listChangeListener = (previousList, currentList) -> {
            onCurrentListChanged(previousList, currentList);
        };
        differ.listeners.add(listChangeListener);
    }

    public T getItem(int position) {
        DiffListManager<T> differ = this.differ;
        PagedList<T> pagedList = differ.currentList;
        Object item;
        // With no current list, the pending list is read without calling loadAround. With neither
        // list present, the call throws instead of returning null.
        if (pagedList == null) {
            PagedList<T> snapshot = differ.pendingList;
            if (snapshot == null) {
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }
            item = snapshot.storage.get(position);
            // A null slot is returned as null and leaves lastItem unchanged.
            if (item != null) {
                snapshot.lastItem = item;
            }
        } else {
            pagedList.loadAround(position);
            // After loadAround, currentList is fetched from the differ again rather than reusing
            // pagedList.
            PagedList<T> current = differ.currentList;
            item = current.storage.get(position);
            if (item != null) {
                current.lastItem = item;
            }
        }
        return (T) item;
    }

    @Override
    public int getItemCount() {
        return differ.getItemCount();
    }

    private void onCurrentListChanged(PagedList<T> previousList, PagedList<T> currentList) {
        /* do nothing */
    }

}
