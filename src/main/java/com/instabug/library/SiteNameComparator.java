/*
 * Orders SiteModel values by name with compareValues, putting null names first; any other type
 * throws ClassCastException.
 */
package com.instabug.library;

import java.util.Comparator;

public final class SiteNameComparator<T> implements Comparator {

    @Override
    public final int compare(final Object a, final Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((SiteModel)a).name, ((SiteModel)b).name);
    }
}
