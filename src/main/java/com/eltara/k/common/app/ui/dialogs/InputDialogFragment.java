/*
 * Full-screen dialog whose configureWindow, run in onStart after the window is stretched, sets a
 * transparent background. Its clearViewCache, which the inherited onDestroyView also calls,
 * empties inputViewCache.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class InputDialogFragment extends FullScreenDialogFragment {
    @Override
    public void configureWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public Map<Integer, View> inputViewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        inputViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
