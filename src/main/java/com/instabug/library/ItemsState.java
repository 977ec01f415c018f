package com.instabug.library;

/** The state the item list screen (ItemsView) is built from. */
public class ItemsState {
}
