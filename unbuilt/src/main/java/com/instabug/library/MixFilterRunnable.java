/*
 * Runnable that, when run, asks the stored fragment's view model to refresh.
 */
package com.instabug.library;

import com.eltara.k.customer.orders.create.item.mix.catalog.overview.MixFilterOverviewFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MixFilterRunnable implements Runnable {
    public final MixFilterOverviewFragment fragment;

    /**
     * Chooses the switch branch in run and is fixed at construction.
     */
    public final int action;

    public MixFilterRunnable(MixFilterOverviewFragment mixFilterOverviewFragment, int i) {
        this.action = i;
        this.fragment = mixFilterOverviewFragment;
    }

    @Override
    public final void run() {
        // Case 0 and the default branch do the same work, so every action value, for example 0 or
        // 1, ends in one refresh call.
        switch (this.action) {
            case 0: {
                MixFilterOverviewFragment fragment = this.fragment;
                KProperty[] properties = MixFilterOverviewFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "");
                fragment.getViewModel().refresh();
                return;
            }
            default: {
                MixFilterOverviewFragment fragment = this.fragment;
                KProperty[] properties = MixFilterOverviewFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "");
                fragment.getViewModel().refresh();
                return;
            }
        }
    }
}
