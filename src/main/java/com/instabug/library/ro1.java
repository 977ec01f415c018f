/*
 * Lets a screen tell its host, via shouldHideToolbar, to hide the toolbar.
 */
package com.instabug.library;

/** A screen that tells its host whether to hide the toolbar. */
public interface ro1 {
    boolean shouldHideToolbar();
}
