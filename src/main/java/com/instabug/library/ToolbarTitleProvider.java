/*
 * A plain interface with two title getters for screens to implement.
 */
package com.instabug.library;

/**
 * A screen that gives the host activity its toolbar title: a string resource id (0 for none) or
 * a ready string.
 */
public interface ToolbarTitleProvider {
    int getToolBarTitle();

    String getStringToolBarTitle();
}
