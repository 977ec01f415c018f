/*
 * Wraps a page of items together with an offset, and PagedResultCallback receives such a page
 * along with an offset. Both shared empty instances hold an empty list at offset 0.
 */
package com.instabug.library;

import java.util.Collections;
import java.util.List;

public class PagedResult<T> {

    public static final PagedResult emptyResult = new PagedResult<>(Collections.emptyList(), 0);
    public static final PagedResult emptyResultAtEnd = new PagedResult<>(Collections.emptyList(), 0);
    public final List<T> items;
    public final int offset;

    public PagedResult(List<T> items, int offset) {
        // Delegates with both keys set to 0.
        this(items, 0, 0, offset);
    }

    public PagedResult(List<T> items, int prevKey, int nextKey, int offset) {
        this.items = items;
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "Result " +
                0 +
                ", " +
                items +
                ", " +
                0 +
                ", offset " +
                offset;
    }

    /**
     * Subclasses implement onResult to receive a page and the offset reported with it.
     */
    public abstract static class PagedResultCallback<T> {
        public abstract void onResult(int offset, PagedResult<T> result);
    }
}
