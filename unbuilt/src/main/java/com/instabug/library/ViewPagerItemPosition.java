package com.instabug.library;

/**
 * A pager item that reports whether it is focused and its position.
 */
public abstract class ViewPagerItemPosition extends ItemList.Holder {

    /**
     * Return whether the item is currently focused.
     */
    abstract public boolean isFocused();

    /**
     * Return the associated position of the item.
     */
    abstract public int getPosition();
}
