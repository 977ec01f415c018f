/*
 * Click listener that runs a stored Runnable when the debouncing base class forwards a click to
 * doClick; a null runnable makes clicks do nothing.
 */
package com.eltara.k.common.app.ui.layouts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener extends DebouncingOnClickListener {

    public final Runnable runnable;

    public RetryClickListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        Runnable runnable = this.runnable;
        if (runnable != null) {
            runnable.run();
        }
    }

}
