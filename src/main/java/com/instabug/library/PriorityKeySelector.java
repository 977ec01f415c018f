/*
 * Kotlin one-argument function returning a CountryListItem's country label, which PayloadSorter's
 * comparator uses as the second sort key after the OTHER flag.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PriorityKeySelector extends Lambda implements Function1 {
    public static final PriorityKeySelector INSTANCE = new PriorityKeySelector();

    public PriorityKeySelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CountryListItem payloadItem = (CountryListItem) obj;
        Intrinsics.checkNotNullParameter(payloadItem, "it");
        return payloadItem.getCountryLabel();
    }
}
