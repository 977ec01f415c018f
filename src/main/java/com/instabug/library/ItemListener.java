/*
 * Item action callback specialized to ListItem, adding no methods.
 */
package com.instabug.library;

public interface ItemListener extends ItemActionCallback<ListItem> {
}
