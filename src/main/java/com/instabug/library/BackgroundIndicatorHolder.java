/*
 * Wraps a BackgroundLoadingIndicator as a ViewBinding whose root view is that same indicator, so
 * binding-based code can host the indicator directly.
 */
package com.instabug.library;

import android.view.View;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;

public final class BackgroundIndicatorHolder implements androidx.viewbinding.ViewBinding {
    public final BackgroundLoadingIndicator indicator;

    public BackgroundIndicatorHolder(BackgroundLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public View getRoot() {
        return this.indicator;
    }
}
