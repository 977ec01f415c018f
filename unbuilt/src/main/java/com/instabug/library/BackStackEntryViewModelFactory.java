package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryViewModelFactory extends Lambda implements Function0 {
    public final Function0 parentFactory;
    public final LazyValue backStackEntry;

    public BackStackEntryViewModelFactory(Function0 supplier, LazyValue lazyValue, PropertyReference property) {
        super(0);
        this.parentFactory = supplier;
        this.backStackEntry = lazyValue;
    }

    @Override
    public Object invoke() {
        androidx.lifecycle.l.b invoke;
        Function0 supplier = this.parentFactory;
        if (supplier == null || (invoke = (androidx.lifecycle.l.b) supplier.invoke()) == null) {
            BackStackEntry backStackEntry = (BackStackEntry) this.backStackEntry.getValue();
            Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
            invoke = backStackEntry.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(invoke, "backStackEntry.defaultViewModelProviderFactory");
        }
        return invoke;
    }
}
