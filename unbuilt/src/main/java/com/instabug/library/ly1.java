/*
 * A subclass of rl1.e that only stores an ey1.t and a tu1.j.
 */
package com.instabug.library;

public final class ly1 extends rl1.e {

    public final ey1.t b;
    public final tu1.j a;

    public ly1(ey1.t callback, tu1.j listener) {
        this.b = callback;
        this.a = listener;
    }
}
