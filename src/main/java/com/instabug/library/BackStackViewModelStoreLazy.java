/*
 * Supplies a view model store on demand. invoke forces the Lazy back stack entry, requires it to
 * be non-null and returns that entry's store. The KProperty constructor argument is not kept.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackViewModelStoreLazy extends Lambda implements Function0 {
    public final Lazy backStackEntry;

    public BackStackViewModelStoreLazy(Lazy backStackEntry, KProperty host) {
        super(0);
        this.backStackEntry = backStackEntry;
    }

    @Override
    public Object invoke() {
        // getValue resolves the lazy entry, so the navigation lookup happens when the store is
        // first requested, not at construction.
        NavBackStackEntry entry = (NavBackStackEntry) backStackEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(entry, "backStackEntry");
        return entry.getViewModelStore();
    }
}
