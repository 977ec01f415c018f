/*
 * Orders OrderItemWrapper items by details.name exactly as NullSafeLabelComparator does, with
 * missing details read as a null name passed to ComparatorBuilder.compareStrings.
 */
package com.instabug.library;

import java.util.Comparator;

public final class NullSafeNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        OrderItemSummary details = ((OrderItemWrapper) o).details;
        String name = details == null ? null : details.name;
        OrderItemSummary otherDetails = ((OrderItemWrapper) o1).details;
        return ComparatorBuilder.compareStrings(name, otherDetails != null ? otherDetails.name : null);
    }
}
