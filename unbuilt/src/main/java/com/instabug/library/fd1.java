/*
 * A final gd1 subclass that adds only a constant e set to zero.
 */
package com.instabug.library;

public final class fd1 extends gd1 {
    public static final int e;

    static {
        e = 0;
    }
}
