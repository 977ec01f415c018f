/*
 * Supplies the ViewModel factory for a navigation back stack entry. It uses the parent supplier's
 * factory when that gives one, and otherwise the entry's own default factory.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackEntryViewModelFactory extends Lambda implements Function0 {
    public final Function0 parentFactory;
    public final Lazy backStackEntry;

    public BackStackEntryViewModelFactory(Function0 supplier, Lazy lazyValue, KProperty property) {
        super(0);
        this.parentFactory = supplier;
        this.backStackEntry = lazyValue;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory invoke;
        Function0 supplier = this.parentFactory;
        // A null supplier and a supplier that returns null both fall through to the back stack
        // entry. Only then is the Lazy resolved, so the entry is not looked up when the parent
        // already gives a factory.
        if (supplier == null || (invoke = (ViewModelProvider.Factory) supplier.invoke()) == null) {
            NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
            Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
            invoke = backStackEntry.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(invoke, "backStackEntry.defaultViewModelProviderFactory");
        }
        return invoke;
    }
}
