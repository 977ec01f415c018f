package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackEntryViewModelFactory extends LambdaBase implements Supplier {
    public final Supplier parentFactory;
    public final LazyValue backStackEntry;

    public BackStackEntryViewModelFactory(Supplier supplier, LazyValue lazyValue, PropertyReference property) {
        super(0);
        this.parentFactory = supplier;
        this.backStackEntry = lazyValue;
    }

    @Override
    public Object get() {
        androidx.lifecycle.l.b invoke;
        Supplier supplier = this.parentFactory;
        if (supplier == null || (invoke = (androidx.lifecycle.l.b) supplier.get()) == null) {
            BackStackEntry backStackEntry = (BackStackEntry) this.backStackEntry.getValue();
            Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
            invoke = backStackEntry.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(invoke, "backStackEntry.defaultViewModelProviderFactory");
        }
        return invoke;
    }
}
