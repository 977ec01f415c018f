/*
 * Lets an overlay view follow a list. The list is held weakly, so this holder alone does not keep
 * it in memory, and observer makes the owner redraw.
 */
package com.instabug.library;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/** The list an overlay redraws, held weakly, and the observer that redraws the overlay when the list's data changes. */
public final class VictimHolder<T extends View & ItemAnimatorListener> {
    public final T owner;
    public WeakReference<RecyclerView> reference;
    /**
     * Only whole-data changes and range changes invalidate the owner. Inserts, removes and moves
     * keep the observer's default empty handling.
     */
    public final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            owner.invalidate();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            owner.invalidate();
        }
    };

    public VictimHolder(T owner, WeakReference<RecyclerView> reference) {
        this.owner = owner;
        this.reference = reference;
    }
}
