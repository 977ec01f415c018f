/*
 * Changes only the height on the view's existing layout params and sets them back so a new layout
 * follows; the view needs layout params already.
 */
package com.instabug.library;

import android.view.View;
import android.view.ViewGroup;

/** Sets a view's layout height. */
public final class ViewHeights {
    private ViewHeights() {
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
