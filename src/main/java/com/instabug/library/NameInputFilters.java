/*
 * Holds one shared, stateless InputFilter; the private constructor means the class has no
 * instances.
 */
package com.instabug.library;

import android.text.InputFilter;

/** The input filter of typed names (ContactInputValidator): letters, spaces and the marks names hold ('-.), others dropped. */
public final class NameInputFilters {
    public static final InputFilter DEFAULT_FILTER = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetter(c) || Character.isSpaceChar(c) || Character.getType(c) == Character.NON_SPACING_MARK || "'-.".indexOf(c) >= 0) {
                kept.append(c);
            }
        }
        // Returning null accepts the typed text unchanged, spans included. Otherwise the kept
        // characters replace it, so pasting "Jo3n" inserts "Jon".
        return kept.length() == end - start ? null : kept;
    };

    private NameInputFilters() {
    }
}
