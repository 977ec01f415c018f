package com.instabug.library;

import android.content.Context;

/**
 * Immutable holder for one Context, set once when it is constructed.
 */
public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
