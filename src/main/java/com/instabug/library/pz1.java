/*
 * Keeps the view passed at construction in a, nothing more.
 */
package com.instabug.library;

/** The tickets screen's map header presenter; [a] is its view. */
public final class pz1 implements kz1 {
    public final lz1 a;

    public pz1(lz1 view) {
        this.a = view;
    }
}
