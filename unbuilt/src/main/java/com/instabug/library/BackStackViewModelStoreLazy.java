package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The host argument is not kept.
 */
public final class BackStackViewModelStoreLazy extends Lambda implements Function0 {
    public final LazyValue backStackEntry;

    public BackStackViewModelStoreLazy(LazyValue backStackEntry, ViewModelHost host) {
        super(0);
        this.backStackEntry = backStackEntry;
    }

    @Override
    public Object invoke() {
        // Fetches the entry on each call; a null entry fails the check below.
        BackStackEntry entry = (BackStackEntry) backStackEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(entry, "backStackEntry");
        return entry.getViewModelStore();
    }
}
