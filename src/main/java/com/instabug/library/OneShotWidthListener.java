/*
 * Reports a stored view's width once: on the first layout change it unregisters itself from the
 * firing view, then hands the stored view's width to the callback.
 */
package com.instabug.library;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;

public final class OneShotWidthListener implements View.OnLayoutChangeListener {
    public final View view;
    public final WidthCallback sink;

    public OneShotWidthListener(View view, WidthCallback sink) {

        this.view = view;
        this.sink = sink;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(v, "view");
        // Removing the listener first keeps later layouts from reporting again.
        v.removeOnLayoutChangeListener((View.OnLayoutChangeListener) this);

        ShapeableImageView view1 = (ShapeableImageView) this.view;

        sink.invoke(view1.getWidth());

    }
}
