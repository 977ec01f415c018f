package com.instabug.library;

/**
 * Marks an object with a name.
 */
public interface Named {

    /**
     * Returns the name.
     */
    String getName();
}
