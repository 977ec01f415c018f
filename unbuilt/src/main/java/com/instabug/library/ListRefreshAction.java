package com.instabug.library;

import kotlin.Unit;

public final class ListRefreshAction extends LambdaBase implements Supplier {
    public final FilterChipsPresenter holder;

    @Override
    public Object invoke() {
        this.holder.listController.refresh();
        return Unit.INSTANCE;
    }

    public ListRefreshAction(FilterChipsPresenter presenter) {
        super(0);
        this.holder = presenter;
    }
}
