/*
 * Runs ListChecks on an index, named by the list type, then returns the element at listOffset.
 */
package com.instabug.library;

import java.util.List;

public final class ListItemAccessor {

    public static Object getListItem(ListType listName, int lastVisibleIndex, List items, int listOffset) {
        ListChecks.checkIndex(listName.name(), lastVisibleIndex, items);
        return items.get(listOffset);
    }
}
