package com.instabug.library;

import android.view.View;

/** Lays the view out again (posted after its size constraints changed). */
public final class DispatchRunnable implements Runnable {
    private final View view;

    public DispatchRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestLayout();
    }
}
