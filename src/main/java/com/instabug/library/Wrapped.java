/*
 * Holds any object, null included, in a public final field set once.
 */
package com.instabug.library;

/** A wrapped value, which {@link ItemPropertySelector} unwraps. */
public class Wrapped {
    public final Object value;

    public Wrapped(Object value) {
        this.value = value;
    }
}
