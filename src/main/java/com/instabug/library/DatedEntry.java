/*
 * Gives a row's calendar day, with no time part, through one getter.
 */
package com.instabug.library;

import org.threeten.bp.LocalDate;

/** A list row that belongs to one day of the order list. */
public interface DatedEntry {
    LocalDate getLocalDate();
}
