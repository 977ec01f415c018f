/*
 * Zero-argument Kotlin function; super(0) sets that arity. When invoked, it asks the fragment's
 * presenter to reset the filter, then returns Unit.
 */
package com.instabug.library;

import com.eltara.k.customer.orders.create.item.mix.catalog.selection.MixFilterSelectionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFilterAction extends Lambda implements Function0 {

    public final MixFilterSelectionFragment fragment;

    public ResetFilterAction(MixFilterSelectionFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.getPresenter().resetFilter();
        return Unit.INSTANCE;
    }
}
