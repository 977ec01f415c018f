/*
 * Provides a shared yf6 that accepts an int exactly when e36.b returns non-null.
 */
package com.instabug.library;

public final class c36 implements yf6 {

    public static final yf6 a = new c36();

    @Override
    public final boolean a(int i) {
        return e36.b(i) != null;
    }
}
