package com.instabug.library;

/**
 * A list item shown as a sticky header.
 */
public interface HeaderItem extends ListItem {
}
