/*
 * Kotlin one-argument function, with arity 1 passed to Lambda, that maps a Wrapped item to its
 * value field.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ItemPropertySelector extends Lambda implements Function1 {
    public static final ItemPropertySelector INSTANCE = new ItemPropertySelector();

    public ItemPropertySelector() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        // A null item fails this check, and a non-Wrapped item throws ClassCastException on the
        // cast below.
        Intrinsics.checkNotNullParameter(item, "it");
        return ((Wrapped)item).value;
    }
}
