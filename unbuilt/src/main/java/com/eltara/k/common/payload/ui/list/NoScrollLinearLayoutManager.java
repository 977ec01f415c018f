package com.eltara.k.common.payload.ui.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    // Reports that this layout manager cannot scroll
    @Override
    public boolean f() {
        return false;
    }

    public NoScrollLinearLayoutManager(Context context) {
        // Orientation 1 is vertical and the layout is not reversed; the context argument is not
        // used.
        super(1, false);
    }
}
