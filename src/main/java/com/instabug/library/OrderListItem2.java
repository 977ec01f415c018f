/*
 * Marker subtype of ListItem with no members of its own.
 */
package com.instabug.library;

public interface OrderListItem2 extends ListItem {
}
