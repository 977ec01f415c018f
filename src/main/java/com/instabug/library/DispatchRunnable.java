package com.instabug.library;

import android.view.View;

/** Lays the view out again (posted after its size constraints changed). */
public final class DispatchRunnable implements Runnable {
    private final View view;
    private final androidx.fragment.app.Fragment fragment;

    public DispatchRunnable(View view) {
        this.view = view;
        this.fragment = null;
    }

    /** The order form's search list (SearchFragment.focusSearchDelayed): focuses the form's search toolbar. */
    public DispatchRunnable(androidx.fragment.app.Fragment fragment) {
        this.view = null;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment != null) {
            View toolbar = fragment.getActivity() == null ? null
                    : fragment.getActivity().findViewById(com.eltara.k.customer.standalone.R.id.toolbarSearch);
            if (toolbar != null) {
                toolbar.requestFocus();
            }
            return;
        }
        view.requestLayout();
    }
}
