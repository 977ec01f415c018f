package com.instabug.library;

/**
 * Interface for holding a list item that supports the {@link #matches(ListItem)} predicate.
 */
public interface ListItem {
    boolean matches(ListItem other);
}
