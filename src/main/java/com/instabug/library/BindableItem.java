package com.instabug.library;

/**
 * An item that can supply the {@link ItemType} it binds itself to.
 */
public interface BindableItem extends ListItem {
    /**
     * Implementations may return null, as SimpleHeaderItem does.
     */
    ItemViewFactory createHolder();
}
