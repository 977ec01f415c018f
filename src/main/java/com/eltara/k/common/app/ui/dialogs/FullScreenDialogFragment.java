package com.eltara.k.common.app.ui.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import dagger.android.support.DaggerDialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

// A fullscreen fragment without a default layout, content needs to be set externally
public abstract class FullScreenDialogFragment extends DaggerDialogFragment {

    /**
     * Cache keyed by view id, emptied whenever the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is null when none was created, so the window is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The size is set in onStart because the window exists by then. Without it the
                // dialog would wrap its content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                configureWindow(window);
            }
        }
    }

    /**
     * Hook for subclasses, run after the window is made full size.
     */
    public void configureWindow(Window window) {}

    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
