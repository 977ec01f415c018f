package com.instabug.library;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.filter.base.FilterFragment;

/**
 * Observer that refreshes the filter presenter when the observed data changes.
 */
public final class k61 implements qf2 {
    public final int a;
    public final p61 b;

    public k61(p61 b, int i) {
        this.a = i;
        this.b = b;
    }

    @Override
    public final void onChanged(Object x0) {
        // a picks the behaviour; every case except 1 just calls j() on the presenter.
        switch (this.a) {
            case 0:
                this.b.j();
                return;
            case 1: {
                p61 owner = this.b;
                nu1 resource = (nu1) x0;
                if (resource != null) {
                    // Data that has arrived refreshes the presenter, even when it is an lr1 or
                    // bs0.
                    if (resource.b() != null) {
                        owner.j();
                    } else if (resource instanceof lr1) {
                        ((FilterFragment) owner.b).getBinding().loadingIndicator.showLoading();
                    } else if (resource instanceof bs0) {
                        // owner.d.d() decides which retry action the error view gets and whether
                        // the error shows with true or false.
                        if (owner.d.d()) {
                            FilterFragment fragment = (FilterFragment) owner.b;
                            BackgroundLoadingIndicator indicator = fragment.getBinding().loadingIndicator;
                            indicator.showError(new jl3(new n61(owner), 4), true);
                        } else {
                            FilterFragment fragment = (FilterFragment) owner.b;
                            BackgroundLoadingIndicator indicator = fragment.getBinding().loadingIndicator;
                            indicator.showError(new jl3(new o61(owner), 5), false);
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
