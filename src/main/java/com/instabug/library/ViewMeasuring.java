package com.instabug.library;

import android.view.View;

/** The height a view wants at a given width (mask bit 0: at its current width). */
public final class ViewMeasuring {
    private ViewMeasuring() {
    }

    public static int measureHeight(View view, int width, int mask) {
        if ((mask & 1) != 0) {
            width = view.getWidth();
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
