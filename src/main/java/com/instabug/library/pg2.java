/*
 * Declares x, the back-press hook a fragment answers.
 */
package com.instabug.library;

/** A screen that handles the back press itself (PayloadDetailsActivity asks its resumed fragment): false lets the activity go back. */
public interface pg2 {
    boolean x();
}
