/*
 * Holds the integer constant ZERO, which the static initializer sets to 0.
 */
package com.instabug.library;

import java.util.Locale;

public final class EmptyValues {
    public static final int ZERO;

    static {
        ZERO = 0;
        new Locale("", "");
    }
}
