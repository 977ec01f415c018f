/*
 * Deferred task that shows a TextView, but only while the host's root view is still attached to a
 * window.
 */
package com.instabug.library;

import android.widget.TextView;

public final class VisibilityRunnable implements Runnable {
    public final BoundLayout host;
    public final TextView view;

    @Override
    public final void run() {
        if (host.root.isAttachedToWindow()) {
            TextView it = view;
            // 0 is View.VISIBLE.
            it.setVisibility(0);
        }
    }

    public VisibilityRunnable(BoundLayout boundLayout, TextView textView) {
        this.host = boundLayout;
        this.view = textView;
    }
}
