/*
 * Holds the m40 passed to its constructor in the final field a.
 */
package com.instabug.library;

public class k21 {

    public final m40 a;

    public k21(m40 source) {
        this.a = source;
    }
}
