/*
 * Two no-argument callbacks, Y and h0, that return nothing.
 */
package com.instabug.library;

/** The report screen's host: its child screens close through it. */
public interface hn {
    void Y();

    void h0();
}
