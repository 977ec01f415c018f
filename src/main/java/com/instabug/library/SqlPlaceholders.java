/*
 * Appends count question marks separated by commas; for example, 3 gives "?,?,?", and zero or a
 * negative count adds nothing.
 */
package com.instabug.library;

public class SqlPlaceholders {
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int index = 0; index < count; index++) {
            sb.append("?");
            if (index < count - 1) {
                sb.append(",");
            }
        }
    }
}
