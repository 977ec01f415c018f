/*
 * Singleton comparator that orders Comparable values by their own compareTo and rejects nulls;
 * reversed() returns ReverseNaturalOrderComparator's instance.
 */
package com.instabug.library;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public int compare(Object a, Object b) {
        // A non-Comparable argument fails here with ClassCastException, before the null checks
        // run.
        Comparable ca = (Comparable) a;
        Comparable cb = (Comparable) b;
        Intrinsics.checkNotNullParameter(ca, "a");
        Intrinsics.checkNotNullParameter(cb, "b");
        return ca.compareTo(cb);
    }

    @Override
    public final Comparator<java.lang.Comparable<java.lang.Object>> reversed() {
        return (java.util.Comparator) ReverseNaturalOrderComparator.INSTANCE;
    }
}
