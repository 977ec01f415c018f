package com.eltara.k.common.payload.ui.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    // Reports that this layout manager cannot scroll
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public NoScrollLinearLayoutManager(Context context) {
        // Orientation 1 is vertical and the layout is not reversed.
        super(context, 1, false);
    }
}
