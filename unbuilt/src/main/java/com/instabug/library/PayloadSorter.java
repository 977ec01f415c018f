package com.instabug.library;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadSorter {

    /**
     * Sorts by the OTHER-category flag first, so false goes before true and OTHER items come last,
     * then by priority.
     */
    public static final Comparator<PayloadItem> COMPARATOR =
            ComparatorBuilder.compareBy(
                    OtherCategoryPredicate.INSTANCE
                    , PriorityKeySelector.INSTANCE
            );

    public final StringResolver strings;

    public PayloadSorter(StringResolver strings) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.strings = strings;
    }
}
