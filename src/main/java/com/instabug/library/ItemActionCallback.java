/*
 * Generic over the item type, so each list hands its own model to the handler.
 */
package com.instabug.library;

/**
 * Told when the user acts on a list item (taps it, or one of its buttons or map).
 */
public interface ItemActionCallback<T> {
    void onItemAction(T item);
}
