package com.instabug.library;

/**
 * An item that can supply the {@link ItemType} it binds itself to.
 */
public interface BindableItem extends Item2 {
    /**
     * Implementations may return null, as SimpleHeaderItem does.
     */
    ItemType createHolder();
}
