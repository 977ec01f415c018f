/*
 * No-argument callback that asks the presenter's listController to refresh and returns Unit.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListRefreshAction extends Lambda implements Function0 {
    public final FilterChipsPresenter holder;

    @Override
    public Object invoke() {
        this.holder.listController.refresh();
        return Unit.INSTANCE;
    }

    public ListRefreshAction(FilterChipsPresenter presenter) {
        // Arity 0 matches Function0.
        super(0);
        this.holder = presenter;
    }
}
