/*
 * Dispatches each observed change to b according to the mode a, which is fixed at construction.
 * Most modes just call b.j(). Mode 1 reads the value as a DataResource and does one of three
 * things: it calls j() when the value carries data, shows loading, or shows an error whose
 * callback and flag depend on whether b.d reports offline.
 */
package com.instabug.library;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.filter.base.FilterFragment;
import androidx.lifecycle.Observer;

/**
 * Observer that refreshes the filter presenter when the observed data changes.
 */
public final class k61 implements Observer {
    public final int a;
    public final p61 b;

    public k61(p61 b, int i) {
        this.a = i;
        this.b = b;
    }

    @Override
    public final void onChanged(Object x0) {
        // Only case 1 inspects the value; cases 0 and 2 and every other mode just call j().
        switch (this.a) {
            case 0:
                this.b.j();
                return;
            case 1: {
                p61 owner = this.b;
                DataResource resource = (DataResource) x0;
                // A null value does nothing.
                if (resource != null) {
                    // Data that has arrived refreshes the presenter, even while loading (LoadingResult) or
                    // failed (NetworkFailureResult).
                    if (resource.getData() != null) {
                        owner.j();
                    } else if (resource instanceof LoadingResult) {
                        ((FilterFragment) owner.b).getBinding().loadingIndicator.showLoading();
                    } else if (resource instanceof NetworkFailureResult) {
                        // Offline passes an n61 callback with true, and online passes an o61
                        // callback with false.
                        if (owner.d.isOffline()) {
                            FilterFragment fragment = (FilterFragment) owner.b;
                            BackgroundLoadingIndicator indicator = fragment.getBinding().loadingIndicator;
                            indicator.showError(new n61(owner), true);
                        } else {
                            FilterFragment fragment = (FilterFragment) owner.b;
                            BackgroundLoadingIndicator indicator = fragment.getBinding().loadingIndicator;
                            indicator.showError(new o61(owner), false);
                        }
                    }
                }
                return;
            }
            case 2:
                this.b.j();
                return;
            default:
                this.b.j();
                return;
        }
    }
}
