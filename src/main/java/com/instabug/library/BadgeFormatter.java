/*
 * Counts above 99 read "99+", so 100 gives "99+" and 99 gives "99"; zero and negatives print as
 * plain numbers.
 */
package com.instabug.library;

/** The text of an unread-messages badge. */
public final class BadgeFormatter {
    private BadgeFormatter() {
    }

    public static String format(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
