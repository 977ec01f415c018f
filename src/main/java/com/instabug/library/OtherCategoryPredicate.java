/*
 * Kotlin one-argument function that reports, as a boxed Boolean, whether a CountryListItem's
 * country code is OTHER; PayloadSorter's comparator uses it as the first sort key.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OtherCategoryPredicate extends Lambda implements Function1 {
    public static final OtherCategoryPredicate INSTANCE = new OtherCategoryPredicate();

    public OtherCategoryPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CountryListItem payloadItem = (CountryListItem) obj;
        // Fails fast on a null item before any field is read.
        Intrinsics.checkNotNullParameter(payloadItem, "it");
        // Identity comparison with CountryCode.OTHER; with compareBy, false sorts before true,
        // which puts OTHER items last.
        return payloadItem.getCountry().countryCode == CountryCode.OTHER;
    }
}
