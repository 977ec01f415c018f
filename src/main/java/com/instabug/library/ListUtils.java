/*
 * Reads a list element counted back from the end.
 */
package com.instabug.library;

import java.util.List;

public final class ListUtils {
    public static Object getFromEnd(List list, int index) {
        // Index 1 returns the last element; index 0 throws IndexOutOfBoundsException.
        return list.get(list.size() - index);
    }
}
