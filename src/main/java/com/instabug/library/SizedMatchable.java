package com.instabug.library;

public interface SizedMatchable extends ListItem {
    /**
     * Returns the number of elements this item stands for.
     */
    int size();
}
