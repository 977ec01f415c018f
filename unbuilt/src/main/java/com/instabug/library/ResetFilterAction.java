package com.instabug.library;

import com.eltara.k.customer.orders.create.item.mix.catalog.selection.MixFilterSelectionFragment;
import kotlin.Unit;

public final class ResetFilterAction extends LambdaBase implements Supplier {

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
