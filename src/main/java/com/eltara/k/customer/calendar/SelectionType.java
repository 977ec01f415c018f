/*
 * Selection kinds: one single day, or either end of a date range.
 */
package com.eltara.k.customer.calendar;

public enum SelectionType {
    SINGLE_DAY,
    DATE_RANGE_START,
    DATE_RANGE_END
}
