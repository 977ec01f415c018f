/*
 * Wraps two RecyclerViews as a ViewBinding whose root is the first one passed; the second is only
 * held in a field.
 */
package com.instabug.library;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewPair implements androidx.viewbinding.ViewBinding {

    public final RecyclerView primaryRecyclerView;
    public final RecyclerView secondaryRecyclerView;

    public RecyclerViewPair(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.primaryRecyclerView = recyclerView;
        this.secondaryRecyclerView = recyclerView2;
    }

    @Override
    public View getRoot() {
        return this.primaryRecyclerView;
    }
}
