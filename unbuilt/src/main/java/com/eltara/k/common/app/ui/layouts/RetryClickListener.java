package com.eltara.k.common.app.ui.layouts;

import android.view.View;

import com.instabug.library.dj0;
import com.instabug.library.hy4;

public final class RetryClickListener extends dj0 {

    public final Runnable runnable;

    public RetryClickListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void a(View view) {
        // A null runnable turns the click into a no-op.
        hy4.i(view, "v");
        Runnable runnable = this.runnable;
        if (runnable != null) {
            runnable.run();
        }
    }

}
