/*
 * Final class with only an empty public constructor; its instances hold no state.
 */
package com.instabug.library;

public final class Placeholder {
    public Placeholder() {
    }
}
