/*
 * Immutable: both values are final and set only by the constructor.
 */
package com.instabug.library;

/** A point's x and y (the parent of {@link UserConfigSubcomponent}, which adds z). */
public class Coordinates {
    public final float x;
    public final float y;

    public Coordinates(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
