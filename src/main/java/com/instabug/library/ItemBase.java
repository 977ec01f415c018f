/*
 * Subclasses report the view type an adapter uses to choose their layout.
 */
package com.instabug.library;

/** A list item of a given view type (the parent of {@link FixedTypeBase}). */
public abstract class ItemBase {
    public abstract int getViewType();
}
